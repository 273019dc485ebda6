/*
 * Calls the listener once, when Wi-Fi reaches the enabled state. The receiver is registered at
 * construction, and on the first enabled broadcast it marks itself done, unregisters and then
 * notifies. With a null context nothing is registered and the listener is never called.
 */
package com.wifi.sdk.core.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager

// WiFi打开后回调一次
class WifiSwitchHelper(context: Context?, listener: WifiSwitchListener) {
    init {
        val app = context?.applicationContext
        app?.registerReceiver(object : BroadcastReceiver() {
            var done = false

            override fun onReceive(c: Context, intent: Intent) {
                // The Wi-Fi state broadcast is sticky, so if Wi-Fi is already on the listener
                // fires right after registration. A missing extra reads as -1, which is not
                // enabled.
                if (!done && intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1) == WifiManager.WIFI_STATE_ENABLED) {
                    done = true
                    app.unregisterReceiver(this)
                    listener.wifiSwitchOpen()
                }
            }
        }, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
    }
}
