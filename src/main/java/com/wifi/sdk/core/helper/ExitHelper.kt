package com.wifi.sdk.core.helper

interface ExitHelper {
    fun connectChange(status: String)
}
