/*
 * Dialog that sends the user to the system location-source settings screen when they tap its open
 * button.
 */
package com.wifi.sdk.core.helper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import com.cytaria.wifi.dynamic.R

// 打开GPS的引导弹窗
class GpsGuideDialog(private val activity: Activity, themeResId: Int) : Dialog(activity, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gps_guide_dg)
        // The layout must contain tv_gps_open, or the lookup yields null and setting the listener
        // throws.
        findViewById<TextView>(R.id.tv_gps_open).setOnClickListener {
            // The settings screen is started through the owning activity.
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
