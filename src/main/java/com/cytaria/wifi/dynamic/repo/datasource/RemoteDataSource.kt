/*
 * Sends feedback and requests update status from a remote service, turning each reply into
 * ResultData: code 200 gives Success with the reply's data, and any other code gives Error holding
 * an IOException with the server message. feedback and getUpdateStatus pass the inner calls
 * through safeApiCall.
 */
package com.cytaria.wifi.dynamic.repo.datasource

import com.cytaria.wifi.dynamic.bean.FeedbackBean
import com.cytaria.wifi.dynamic.bean.UpdateBean
import com.cytaria.wifi.dynamic.bean.UpdateRequest
import com.cytaria.wifi.dynamic.bean.base.ResultData
import com.cytaria.wifi.dynamic.net.RetrofitClientDG
import com.cytaria.wifi.dynamic.util.safeApiCall
import java.io.IOException

class RemoteDataSource {

    suspend fun feedback(bean: FeedbackBean): ResultData<String?> {
        return safeApiCall {
            requestFeedback(bean)
        }
    }

    suspend fun requestFeedback(
        bean: FeedbackBean
    ): ResultData<String?> {
        val apiService = RetrofitClientDG(1).service
        val result = apiService.getFeedResult(bean)
        // Only code 200 counts as success, and the data passed on may still be null, since the
        // result type allows it.
        if (result.code == 200) {
            return ResultData.Success(result.data)
        } else {
            // The message is joined without a separator, so a server message "x" gives "Failed to
            // get feedbackx".
            return ResultData.Error(IOException("Failed to get feedback" + result.message))
        }
    }

    suspend fun updateStatus(request: UpdateRequest): ResultData<UpdateBean?> {
        // A new client is built on each call; this class keeps no instance between calls.
        val apiService = RetrofitClientDG(1).service
        val result = apiService.getUpdate(request)
        return if (result.code == 200) {
            ResultData.Success(result.data)
        } else {
            ResultData.Error(IOException("Failed to " + result.message))
        }
    }

    /**
     * Routes updateStatus through safeApiCall.
     */
    suspend fun getUpdateStatus(body: UpdateRequest): ResultData<UpdateBean?> {
        return safeApiCall {
            updateStatus(body)
        }
    }
}
