/*
 * Serializable holder that WifiHelper fills for one scanned network: its name, a level from 1 to
 * 4, a percent strength, a security label and a connected flag.
 */
package com.cytaria.wifi.dynamic.wificore

import java.io.Serializable

class WifiInfo : Serializable {
    var ssid: String? = null
    // 1..4
    var level: Int = 0
    // 百分比
    var strength: Int = 0
    // "WPA/WPA2"、"WEP" 或 "OPEN"
    var security: String? = null
    var connected: Boolean = false
}
