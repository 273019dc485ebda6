/*
 * Wraps an API reply; apiData throws DGApiException unless code is 200, otherwise it returns the
 * possibly null data.
 */
package com.cytaria.wifi.dynamic.net

/**
 * @Description: 网络请求统一封装的DTO
 */
data class DGApiResult<T>(
    val code: Int,
    val message: String,
    var data: T?
) {
    fun apiData(): T? {
        if(code != 200){
            throw DGApiException(code, message)
        }
        return data
    }

}
