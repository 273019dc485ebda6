/*
 * Sets up the process. It stores the application context for the static getters used across the
 * app, then starts Koin with one module: a shared RemoteDataSource, a shared MainRepository built
 * on it, and a MainViewModel factory. If consent was already recorded, it then turns on the
 * consent-gated part. initAfterAgreement can also be called later from elsewhere; calling it again
 * only sets the same flag again.
 */
package com.cytaria.wifi.dynamic.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import adsdk.source.common.common.config.AToutiaoUtils
import com.cytaria.wifi.dynamic.repo.MainRepository
import com.cytaria.wifi.dynamic.repo.datasource.RemoteDataSource
import com.cytaria.wifi.dynamic.viewmodel.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import sdk.common.core.store.privacy.AgreementConfig

class MyApplication : Application() {

    /**
     * Each get() resolves from the entries above, so every MainViewModel receives the one
     * MainRepository, which holds the one RemoteDataSource.
     */
    private val appModule = module {
        single { RemoteDataSource() }
        single { MainRepository(get()) }
        viewModel { MainViewModel(get()) }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, since getContext throws UninitializedPropertyAccessException if it is
        // read before this line.
        context = this
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
        // Consent given on an earlier start: run the consent-gated part at once
        if (AgreementConfig.isAgreed()) {
            initAfterAgreement()
        }
    }

    /**
     * The part of the start that waits for the user's consent: the ad SDK may work from here on.
     */
    fun initAfterAgreement() {
        AToutiaoUtils.isAgreedProtocol = true
    }

    companion object {
        /**
         * The object held here is the Application itself, which lives as long as the process, not
         * an Activity.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        fun getContext(): Context = context
    }
}
