/*
 * Retrofit endpoints, both POST and called from coroutines: one asks for update info and one sends
 * feedback. The argument of each is sent as the request body, and each returns the DGApiResult
 * wrapper.
 */
package com.cytaria.wifi.dynamic.net

import com.cytaria.wifi.dynamic.bean.FeedbackBean
import com.cytaria.wifi.dynamic.bean.UpdateBean
import com.cytaria.wifi.dynamic.bean.UpdateRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("api/config/update")
    suspend fun getUpdate(@Body request: UpdateRequest): DGApiResult<UpdateBean>

    @POST("api/feedback")
    suspend fun getFeedResult(@Body bean: FeedbackBean): DGApiResult<String>
}
