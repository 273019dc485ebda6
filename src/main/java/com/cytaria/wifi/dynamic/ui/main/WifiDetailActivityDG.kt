/*
 * The screen for one network from the list. It shows the network's name, strength, security and
 * state, plus one button that either drops the current Wi-Fi connection or adds this network with
 * the typed password and connects. The WifiInfo arrives serialized in the intent, while the
 * listener to notify travels through a companion field set by actionStart. The screen must
 * therefore be opened through actionStart for the callback to fire. The button closes the screen
 * after acting.
 */
package com.cytaria.wifi.dynamic.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.ui.base.DGBaseActivity
import com.cytaria.wifi.dynamic.wificore.WifiInfo
import com.wifi.sdk.core.helper.WifiConnectListener

class WifiDetailActivityDG : DGBaseActivity() {

    companion object {
        /**
         * One slot shared by all instances, and each actionStart overwrites it, so the most recent
         * caller's listener receives every later callback.
         */
        private var listener: WifiConnectListener? = null

        fun actionStart(activity: Activity, wifiInfo: WifiInfo, listener: WifiConnectListener) {
            this.listener = listener
            activity.startActivity(Intent(activity, WifiDetailActivityDG::class.java).putExtra("wifiInfo", wifiInfo))
        }
    }

    private lateinit var wifiInfo: WifiInfo

    override fun setLayoutId(): Int = R.layout.activity_wifi_detail_dg

    override fun initView(savedInstanceState: Bundle?) {
        // Assigned here and read by initData, so initView has to run first.
        wifiInfo = intent.getSerializableExtra("wifiInfo") as WifiInfo
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // The same open test as the list row: null or "OPEN" counts as open, and any other value
        // as secured.
        val secured = wifiInfo.security != null && wifiInfo.security != "OPEN"
        findViewById<TextView>(R.id.tv_detail_ssid).text = wifiInfo.ssid
        // strength is shown unchanged with a percent sign, so 72 gives "信号强度：72%".
        findViewById<TextView>(R.id.tv_detail_strength).text = "信号强度：" + wifiInfo.strength + "%"
        findViewById<TextView>(R.id.tv_detail_security).text = "安全性：" + if (secured) wifiInfo.security else "开放"
        findViewById<TextView>(R.id.tv_detail_state).text = "状态：" + if (wifiInfo.connected) "已连接" else "未连接"
        val etPassword = findViewById<EditText>(R.id.et_password)
        // The password field appears only for a secured network that is not connected, which is
        // the only case that reads it.
        etPassword.visibility = if (secured && !wifiInfo.connected) View.VISIBLE else View.GONE
        val btn = findViewById<TextView>(R.id.tv_connect)
        btn.text = if (wifiInfo.connected) "断开连接" else "连接"
        btn.setOnClickListener {
            val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (wifiInfo.connected) {
                // disconnect drops the current Wi-Fi connection, whichever network that is.
                wm.disconnect()
                // The listener hears the new state at once, without waiting for the system to
                // report it.
                listener?.connectChange("disconnected")
            } else {
                val config = WifiConfiguration()
                // WifiConfiguration expects the SSID and passphrase in double quotes; unquoted
                // values are read as hex.
                config.SSID = "\"" + wifiInfo.ssid + "\""
                if (secured) {
                    config.preSharedKey = "\"" + etPassword.text.toString() + "\""
                } else {
                    // With no password, key management NONE marks the network as open.
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                }
                // addNetwork returns the new network id, or -1 when it fails; enableNetwork with
                // true asks the system to connect to that id.
                wm.enableNetwork(wm.addNetwork(config), true)
                wm.reconnect()
                // Sent as soon as the request is made, before the system reports any outcome.
                listener?.connectChange("connected")
            }
            finish()
        }
    }
}
