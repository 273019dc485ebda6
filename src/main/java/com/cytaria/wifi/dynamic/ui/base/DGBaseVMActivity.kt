/*
 * An Activity base that creates the view model with initVM and registers observers with
 * startObserve before the base class's own start-up, so anything that start-up calls can already
 * use mViewModel.
 */
package com.cytaria.wifi.dynamic.ui.base

import android.os.Bundle
import com.cytaria.wifi.dynamic.viewmodel.base.BaseViewModel

abstract class DGBaseVMActivity<VM : BaseViewModel> : DGBaseActivity() {

    lateinit var mViewModel: VM

    abstract fun initVM(): VM
    abstract fun startObserve()

    override fun initActivity(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        startObserve()
        super.initActivity(savedInstanceState)
    }
}
