/*
 * Fetches update data for the main screen: a coroutine started by the base view model's launch
 * runs the repository call on the IO dispatcher, then publishes successful data to LiveData or
 * shows a short toast.
 */
package com.cytaria.wifi.dynamic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cytaria.wifi.dynamic.bean.UpdateBean
import com.cytaria.wifi.dynamic.bean.UpdateRequest
import com.cytaria.wifi.dynamic.bean.base.ResultData
import com.cytaria.wifi.dynamic.repo.MainRepository
import com.cytaria.wifi.dynamic.util.ToastUtils
import com.cytaria.wifi.dynamic.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MainViewModel(private val mainRepository: MainRepository) : BaseViewModel() {
    /**
     * Written only on success, so a failed check leaves the previous value in place.
     */
    val updateLiveData = MutableLiveData<UpdateBean?>()
    /**
     * The returned Job lets callers cancel or await the check.
     */
    fun getMainUpdate(body: UpdateRequest): Job {
        return launch {
            val result = withContext(Dispatchers.IO) { mainRepository.getUpdate(body) }
            if (result is ResultData.Success) updateLiveData.value = result.data
            else ToastUtils.showShort("您已是最新版本")
        }
    }
}
