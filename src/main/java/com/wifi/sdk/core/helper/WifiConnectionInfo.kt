/*
 * Immutable pair of a connected flag and an SSID, as WifiConnectionHelper returns it.
 */
package com.wifi.sdk.core.helper

class WifiConnectionInfo(val isConnected: Boolean, val ssid: String?)
