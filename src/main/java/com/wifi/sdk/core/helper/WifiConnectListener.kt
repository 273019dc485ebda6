/*
 * Callback that receives a connection status as a string.
 */
package com.wifi.sdk.core.helper

interface WifiConnectListener {
    fun connectChange(status: String)
}
