/*
 * Asks RemoteDataSource.getUpdateStatus for update information built from an UpdateRequest and
 * hands the resulting ResultData back to the caller.
 */
package com.cytaria.wifi.dynamic.repo

import com.cytaria.wifi.dynamic.bean.UpdateBean
import com.cytaria.wifi.dynamic.bean.UpdateRequest
import com.cytaria.wifi.dynamic.bean.base.ResultData
import com.cytaria.wifi.dynamic.repo.datasource.RemoteDataSource

class MainRepository(private val mainDatasource: RemoteDataSource) {
    suspend fun getUpdate(request: UpdateRequest): ResultData<UpdateBean?> {
        val result = mainDatasource.getUpdateStatus(request)
        if(result is ResultData.Success){
        }
        // Success and failure results both pass through as the same object the data source
        // returned.
        return result
    }
}
