/*
 * Binds each WifiInfo in the list to one item_wifi_dg row. The row shows the network name, a
 * signal icon picked from its level, an encrypted or open label and a connected marker. Tapping
 * the row opens the detail screen for that network, passing along the listener given at
 * construction.
 */
package com.cytaria.wifi.dynamic.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.ui.main.WifiDetailActivityDG
import com.cytaria.wifi.dynamic.wificore.WifiInfo
import com.wifi.sdk.core.helper.WifiConnectListener

class DGWifiAdapter(private val activity: Activity, private val listener: WifiConnectListener) :
    BaseQuickAdapter<WifiInfo, BaseViewHolder>(R.layout.item_wifi_dg) {

    override fun convert(holder: BaseViewHolder, item: WifiInfo) {
        // 与首页相同：level 1 对应 icon_signal4
        val icon = when (item.level) {
            // Levels 1 to 3 pick icons 4 down to 2; any other level, 0 and negative values
            // included, gets icon_signal1.
            1 -> R.mipmap.icon_signal4
            2 -> R.mipmap.icon_signal3
            3 -> R.mipmap.icon_signal2
            else -> R.mipmap.icon_signal1
        }
        // A null security or exactly "OPEN" reads as open and any other value as encrypted; the
        // state label is hidden unless the network is connected.
        holder.setText(R.id.tv_item_ssid, item.ssid)
            .setImageResource(R.id.iv_item_signal, icon)
            .setText(R.id.tv_item_security, if (item.security != null && item.security != "OPEN") "已加密" else "开放")
            .setGone(R.id.tv_item_state, !item.connected)
        // The listener is set again on every bind because rows are recycled, and it captures this
        // item, so a reused row opens the network it now shows.
        holder.itemView.setOnClickListener {
            WifiDetailActivityDG.actionStart(activity, item, listener)
        }
    }
}
