/*
 * An OkHttp interceptor that copies a fixed map onto the headers of every request before passing
 * the request down the chain.
 */
package com.cytaria.wifi.dynamic.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts each common parameter on the request as a header.
 */
class DGHttpCommonInterceptor(private val params: Map<String, Any>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces an existing header of the same name, so the map entry wins over one
        // the request already had; each value is sent as its toString.
        params.forEach { (key, value) -> builder.header(key, value.toString()) }
        return chain.proceed(builder.build())
    }
}
