/*
 * Builds Retrofit service proxies whose OkHttp client adds the common parameters, basic logging
 * and a body-buffering step, and parses JSON with Gson. Each getService call reads the client
 * getter, which builds a new OkHttpClient. That getter computes commonHeadParams once for that
 * client, then passes the builder to the subclass's handleBuilder before building it. The base URL
 * comes from the api_host string resource, and both timeouts come from TIME_OUT.
 */
package com.cytaria.wifi.dynamic.net

import android.annotation.SuppressLint
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.app.MyApplication
import com.cytaria.wifi.dynamic.util.AppUtils
import com.cytaria.wifi.dynamic.util.DeviceUtils
import com.cytaria.wifi.dynamic.util.MmkvUtil
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @Description: 加载网络请求对象基类
 */
abstract class DGBaseRetrofitClient {
    @SuppressLint("BinaryOperationInTimber")
    private val mLoggingInterceptor = Interceptor { chain ->
        val request = chain.request()
        val t1 = System.nanoTime()
        val response = chain.proceed(chain.request())
        val t2 = System.nanoTime()
        val mediaType = response.body?.contentType()
        // Reading the body consumes its one-shot stream, so the response is rebuilt with the
        // buffered text and its original media type.
        val content = response.body?.string()
        response.newBuilder()
            .body(content?.toResponseBody(mediaType)).build()
    }
    private val client: OkHttpClient
        get() {
            // A new client is built on every access, so each getService call gets its own client
            // and its own parameter map.
            val build = OkHttpClient.Builder()
            val logInterceptor = HttpLoggingInterceptor()
            logInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            // The common-parameter interceptor runs first, then BASIC logging, then body
            // buffering.
            build.addInterceptor(DGHttpCommonInterceptor(commonHeadParams))
                .addInterceptor(logInterceptor)
                .addInterceptor(mLoggingInterceptor)
                .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            // Called after the defaults are set, so a subclass can add interceptors or override
            // the timeouts.
            handleBuilder(build)
            return build.build()
        }

    /**
     * 获取头部参数
     */
    open val commonHeadParams: Map<String, Any>
        get() {
            // The map is computed when the client is built, so reqtime records build time rather
            // than the time of each request.
            val params: MutableMap<String, Any> = HashMap()
            //手机品牌
            // 获取手机品牌
            val brand = DeviceUtils.getManufacturer().toLowerCase()

            // 获取当前时间戳
            val timeMillis = System.currentTimeMillis()

            // 获取应用版本名称
            val appVersionName = AppUtils.getAppVersionName()
            // 解析为整数（去掉点号）
            val appVersionCode =
                Integer.parseInt(appVersionName.replace(".", ""))
            params["brand"] = brand
            params["reqtime"] = timeMillis
            params["reqAppSource"] = "dgwf"
            // For example, version name "1.2.3" becomes 123; a name with non-digit characters
            // makes parseInt throw NumberFormatException.
            params["appver"] = appVersionCode
            params["reqimei"] = ""
            // Falls back to an empty string when MMKV holds no dst_chl value.
            params["channel"] = MmkvUtil.getString("dst_chl") ?: ""

            return params
        }


    fun <S> getService(serviceClass: Class<S>, modeFlag: Int): S {
        val builder = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(getHost(modeFlag))
        // create returns a proxy that implements serviceClass's declared endpoints on top of this
        // client.
        return builder.build().create(serviceClass)
    }

    /**
     * The API's base URL: a setting (api_host) that points at the backend, whatever the mode.
     */
    fun getHost(modeFlag: Int): String = MyApplication.getContext().getString(R.string.api_host)

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    companion object {
        // In seconds, and used for both the connect timeout and the read timeout.
        const val TIME_OUT = 5
    }
}
