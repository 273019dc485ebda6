/*
 * The main screen. It hosts WifiFragmentDG in main_container and, when started with an "intent"
 * string extra, opens the matching tool screen on top.
 */
package com.cytaria.wifi.dynamic.ui

import android.os.Bundle
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity
import com.cytaria.wifi.dynamic.ui.main.DeepCleanActivityDG
import com.cytaria.wifi.dynamic.ui.main.PowerSaveActivityDG
import com.cytaria.wifi.dynamic.ui.main.WifiFragmentDG
import com.cytaria.wifi.dynamic.ui.tool.PhoneCoolingActivityDG
import org.jetbrains.anko.startActivity

class MainActivity : DGBaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_main_dg

    override fun initView(savedInstanceState: Bundle?) {
        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_container, WifiFragmentDG()).commit()
        }
    }

    /**
     * A missing or unmatched extra opens no additional screen.
     */
    override fun initData() {
        // The launcher shortcuts that SplashActivityZs.createShortcut adds open their tool
        when (intent.getStringExtra("intent")) {
            "clear" -> startActivity<DeepCleanActivityDG>()
            "cool" -> startActivity<PhoneCoolingActivityDG>()
            "powerSaving" -> startActivity<PowerSaveActivityDG>()
        }
    }
}
