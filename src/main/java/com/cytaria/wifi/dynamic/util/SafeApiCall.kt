/*
 * Lets suspend callers receive a ResultData instead of handling exceptions themselves.
 */
package com.cytaria.wifi.dynamic.util

import com.cytaria.wifi.dynamic.bean.base.ResultData

/**
 * Runs the call; any exception it throws comes back as ResultData.Error.
 */
suspend fun <T> safeApiCall(call: suspend () -> ResultData<T>): ResultData<T> {
    return try {
        call()
    } catch (e: Exception) {
        ResultData.Error(e)
    }
}
