/*
 * Callbacks WifiHelper sends to its one registered screen: Wi-Fi switched on or off, fine-location
 * permission missing, location switched off, location toggled, and the sorted list of scanned
 * networks.
 */
package com.wifi.sdk.core.helper

import com.cytaria.wifi.dynamic.wificore.WifiInfo

interface WiFiObserver {
    fun onLocationPermissionDeny()
    fun onGpsPermissionDeny()
    fun onWifiStateChange(enable: Boolean)
    fun onGpsStateChange(enable: Boolean)
    fun onWiFiListChange(wifiInfos: MutableList<WifiInfo>?)
}
