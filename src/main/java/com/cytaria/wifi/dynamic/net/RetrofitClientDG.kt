/*
 * The service is built by the base class for the given modeFlag, and this client adds nothing to
 * the OkHttp builder.
 */
package com.cytaria.wifi.dynamic.net

import okhttp3.OkHttpClient

class RetrofitClientDG(modeFlag: Int) : DGBaseRetrofitClient() {

    val service: ApiService = getService(ApiService::class.java, modeFlag)

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }
}
