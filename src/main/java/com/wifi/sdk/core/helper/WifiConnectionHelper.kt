/*
 * Reads the current Wi-Fi connection from the system services on each call and keeps no state
 * between calls. It returns the connected flag and the SSID with its surrounding quotes removed.
 */
package com.wifi.sdk.core.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.cytaria.wifi.dynamic.app.MyApplication

// 当前WiFi连接
object WifiConnectionHelper {
    @JvmStatic
    fun getCurrentConnectionInfo(): WifiConnectionInfo {
        val context = MyApplication.getContext()
        val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = wm.connectionInfo
        val net = cm.activeNetworkInfo
        // Either a network id other than -1 or an active, connected Wi-Fi network counts as
        // connected, but only while Wi-Fi is enabled.
        val connected = wm.isWifiEnabled && ((info != null && info.networkId != -1)
                || (net != null && net.isConnected && net.type == ConnectivityManager.TYPE_WIFI))
        var ssid = info?.ssid?.removeSurrounding("\"")
        // A missing SSID and the system's "<unknown ssid>" both become "unknown ssid", so the
        // returned ssid is never null despite its String? type.
        if (ssid == null || ssid == "<unknown ssid>") ssid = "unknown ssid"
        return WifiConnectionInfo(connected, ssid)
    }
}
