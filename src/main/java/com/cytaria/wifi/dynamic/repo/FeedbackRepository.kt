/*
 * Forwards a FeedbackBean to RemoteDataSource.feedback and hands the ResultData it gets back to
 * the caller.
 */
package com.cytaria.wifi.dynamic.repo

import com.cytaria.wifi.dynamic.bean.FeedbackBean
import com.cytaria.wifi.dynamic.bean.base.ResultData
import com.cytaria.wifi.dynamic.repo.datasource.RemoteDataSource

class FeedbackRepository(private val feedbackRemoteDataSource: RemoteDataSource) {
    suspend fun feedback(bean: FeedbackBean): ResultData<String?> {
        val result =  feedbackRemoteDataSource.feedback(bean)
        if(result is ResultData.Success){
        }
        // Success and failure both return the data source's result object itself, not a copy or a
        // wrapper.
        return result
    }
}
