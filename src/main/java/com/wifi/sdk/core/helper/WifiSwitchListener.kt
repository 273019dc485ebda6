/*
 * Callback that WifiSwitchHelper calls once, when Wi-Fi has turned on.
 */
package com.wifi.sdk.core.helper

interface WifiSwitchListener {
    fun wifiSwitchOpen()
}
