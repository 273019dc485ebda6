/*
 * Drives the main Wi-Fi screen. It registers wiFiObserver with WifiHelper, and the observer's
 * callbacks switch between the Wi-Fi-off, location-denied, disconnected and connected panels and
 * fill DGWifiAdapter with scan results. showWifiOpen waits 500 ms, reads the current connection
 * from WifiConnectionHelper, lets setConnectInfo choose the visible panels, then flags the adapter
 * entry whose SSID matches the connection. wifiOpen and locationGranted are written by observer
 * callbacks and permission results and read by setConnectInfo, so nothing is drawn there until the
 * observer has reported Wi-Fi as enabled. A coroutine started during view setup fetches an update
 * config and may show UpdateDialog.
 */
package com.cytaria.wifi.dynamic.ui.main

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gzh.base.YSky
import com.gzh.luck.na_and_vi.LuckSource
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.adapter.DGWifiAdapter
import com.cytaria.wifi.dynamic.bean.MessageWrap
import com.cytaria.wifi.dynamic.bean.UpdateInfoBean
import com.cytaria.wifi.dynamic.bean.UpdateRequest
import com.cytaria.wifi.dynamic.dialog.UpdateDialog
import com.cytaria.wifi.dynamic.net.RetrofitClientDG
import com.cytaria.wifi.dynamic.ui.base.DGBaseFragment
import com.cytaria.wifi.dynamic.ui.mine.MineActivityDG
import com.cytaria.wifi.dynamic.ui.netspeed.NetSpeedActivityDG
import com.cytaria.wifi.dynamic.ui.tool.PhoneCoolingActivityDG
import com.cytaria.wifi.dynamic.util.VersionUtils
import com.cytaria.wifi.dynamic.util.AppUtils
import com.cytaria.wifi.dynamic.util.ChannelUtil
import com.cytaria.wifi.dynamic.util.RxUtils
import com.cytaria.wifi.dynamic.util.StatusBarUtil
import com.cytaria.wifi.dynamic.util.ToastUtils
import com.cytaria.wifi.dynamic.wificore.WifiInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.wifi.sdk.core.helper.WiFiObserver
import com.wifi.sdk.core.helper.WifiHelper
import com.wifi.sdk.core.helper.WifiConnectListener
import com.wifi.sdk.core.helper.GpsGuideDialog
import com.wifi.sdk.core.helper.WifiConnectionHelper
import com.wifi.sdk.core.helper.WifiSwitchHelper
import com.wifi.sdk.core.helper.WifiConnectionInfo
import com.wifi.sdk.core.helper.WifiSwitchListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbk.CheckRequestPermissionsListener
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.SoulPermission
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.jetbrains.anko.support.v4.startActivity

/**
 * The fragment passes itself to DGWifiAdapter and to WifiDetailActivityDG.actionStart, and as a
 * WifiConnectListener each connectChange call re-runs showWifiOpen to redraw the connection
 * panels.
 */
class WifiFragmentDG : DGBaseFragment(), WifiConnectListener {

    override fun setLayoutResId(): Int = R.layout.fragment_main
    private var mGpsGuideDialog: GpsGuideDialog? = null
    var adapterDG: DGWifiAdapter? = null
    val PROTECT = 2

    /**
     * The LuckSource is built and loaded into fl_container with preloading on only when
     * YSky.getYIsShow() and YSky.isYTagApp() both return true.
     */
    override fun initData() {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            val yConfig = LuckSource.Builder(context as Activity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE)))
                .setViewGroup(requireView().findViewById<FrameLayout>(R.id.fl_container))
                .setPreload(true)
                .builder()
            yConfig.load()
        }
        getNetSpeedData()
    }

    /**
     * Mirrors the last onWifiStateChange value and starts false, so setConnectInfo returns without
     * drawing until the observer reports Wi-Fi enabled.
     */
    var wifiOpen: Boolean = false
    /**
     * Starts true, so the location-denied panel appears only after the observer calls
     * onLocationPermissionDeny.
     */
    var locationGranted: Boolean = true

    /**
     * Every view lookup goes through requireView, so this must run once the fragment's view
     * exists; it also registers the fragment on EventBus so onEvent receives MessageWrap posts.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        StatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById<LinearLayout>(R.id.rl_main_top))
        // Created before the observer is registered because onWiFiListChange dereferences
        // adapterDG with !! as soon as a list arrives.
        adapterDG = DGWifiAdapter(requireActivity(), this)

        // 注册wifi监听
        WifiHelper.registerObserver(context!!, wiFiObserver)

        val lm = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_wifi_list).layoutManager = lm
        requireView().findViewById<RecyclerView>(R.id.rv_wifi_list).adapter = adapterDG
        requireView().findViewById<LinearLayout>(R.id.ll_app_clear).setOnClickListener {
            startActivity<NowSpeedActivityDG>()
        }
        RxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_setting), object : RxUtils.OnEvent {
            override fun onEventClick() {
                startActivity<MineActivityDG>()
            }
        })

        requireView().findViewById<LinearLayout>(R.id.ll_net_speed).setOnClickListener {
            startActivity<NetSpeedActivityDG>()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_rubbing_net).setOnClickListener {
            startActivity<SafeSpeedActivityDG>()

        }
        requireView().findViewById<LinearLayout>(R.id.ll_deep_clear).setOnClickListener {
            startActivity<DeepCleanActivityDG>()

        }
        requireView().findViewById<LinearLayout>(R.id.ll_phone_cooling).setOnClickListener {
            startActivity<PhoneCoolingActivityDG>()

        }
        requireView().findViewById<LinearLayout>(R.id.ll_battery_opt).setOnClickListener {
            startActivity<PowerSaveActivityDG>()

        }

        updateVersion()

        // Pull-to-refresh only re-registers the observer and ends the refresh indicator at once;
        // new results arrive later through onWiFiListChange.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getWifiList()
                refreshLayout.finishRefresh()
            }
        })

        // The rescan starts only in onAnimationEnd, so the length of anim_rotate sets how long a
        // tap on the refresh icon waits before getWifiList runs.
        RxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_wifi_refresh), object : RxUtils.OnEvent {
            override fun onEventClick() {
                val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
                rotateAnimation.interpolator = LinearInterpolator() //  不停顿
                requireView().findViewById<ImageView>(R.id.iv_wifi_refresh).startAnimation(rotateAnimation)
                rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        Log.e("wifi list ", "animation end")
                        getWifiList()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        })
    }


    /**
     * One observer instance is created with the fragment and handed to WifiHelper.registerObserver
     * in both initView and getWifiList.
     */
    private val wiFiObserver: WiFiObserver = object : WiFiObserver {
        override fun onLocationPermissionDeny() {
            // locationGranted stays false until a location request is granted. setConnectInfo checks
            // it on every update.
            locationGranted = false
            // Skips the panel changes when ll_wifi_list is not found in the current view.
            if (requireView().findViewById<LinearLayout>(R.id.ll_wifi_list) == null) {
                return
            }
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_open).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_list).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_loca).visibility = View.VISIBLE

            // While location is denied, taps on the signal area open the detail screen with the
            // placeholder from clickWifiNull rather than a scanned network.
            requireView().findViewById<LinearLayout>(R.id.ll_xh).setOnClickListener {
                clickWifiNull()
            }
            requireView().findViewById<ImageView>(R.id.iv_wifi_now).setOnClickListener {
                clickWifiNull()
            }
            requireView().findViewById<TextView>(R.id.tv_wifi_loca).setOnClickListener {
                // A grant restores locationGranted and rescans; a denial only shows the toast from
                // toSetting.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    object : CheckRequestPermissionsListener {
                        override fun onPermissionDenied(permissions: Array<Permission>) {
                            toSetting()
                        }

                        override fun onAllPermissionOk(permissions: Array<Permission>) {
                            locationGranted = true
                            getWifiList()
                        }
                    })
            }
        }

        override fun onGpsPermissionDeny() {
            showGpsGuideDialog()
        }

        // wifiOpen is stored first so the setConnectInfo check inside showWifiOpen's delayed task
        // sees the new state.
        override fun onWifiStateChange(enable: Boolean) {
            wifiOpen = enable
            if (enable) {
                showWifiOpen()
            } else {
                showWifiClose()
            }
        }

        // Dismisses the GPS guide dialog only if it exists and is showing when GPS turns on.
        override fun onGpsStateChange(enable: Boolean) {
            if (enable && mGpsGuideDialog != null && mGpsGuideDialog!!.isShowing) {
                mGpsGuideDialog!!.dismiss()
            }
        }

        @Suppress("INVISIBLE_SETTER")
        override fun onWiFiListChange(wifiInfos: MutableList<WifiInfo>?) {
            // An empty or null list changes nothing, so the previous results and header stay on
            // screen.
            if (wifiInfos != null && wifiInfos.isEmpty()) {

            } else if (wifiInfos != null) {
                adapterDG!!.data = wifiInfos
                adapterDG!!.notifyDataSetChanged()
                if (requireView().findViewById<TextView>(R.id.tv_wifi_strength) == null) {
                    return
                }
                // The header shows the first entry of the list, whatever its position in the scan
                // order.
                requireView().findViewById<TextView>(R.id.tv_wifi_name).text = wifiInfos[0].ssid

                requireView().findViewById<TextView>(R.id.tv_wifi_strength).text = wifiInfos[0].strength.toString() + "%"
                // Levels map to icons in reverse order: level 1 loads icon_signal4 and level 4
                // loads icon_signal1. Any other value, such as 0 or 99, leaves the previous icon
                // in place.
                when (wifiInfos[0].level) {
                    1 -> {
                        Glide.with(requireActivity()).load(R.mipmap.icon_signal4).into(requireView().findViewById<ImageView>(R.id.iv_wifi_now))
                    }

                    2 -> {
                        Glide.with(requireActivity()).load(R.mipmap.icon_signal3).into(requireView().findViewById<ImageView>(R.id.iv_wifi_now))
                    }

                    3 -> {
                        Glide.with(requireActivity()).load(R.mipmap.icon_signal2).into(requireView().findViewById<ImageView>(R.id.iv_wifi_now))
                    }

                    4 -> {
                        Glide.with(requireActivity()).load(R.mipmap.icon_signal1).into(requireView().findViewById<ImageView>(R.id.iv_wifi_now))
                    }
                }
                // The click handlers capture wifiInfos[0] from this callback and are rebound on
                // every non-empty list.
                requireView().findViewById<ImageView>(R.id.iv_wifi_now).setOnClickListener {
                    clickWifi(wifiInfos[0])
                }
                requireView().findViewById<LinearLayout>(R.id.ll_xh).setOnClickListener {
                    clickWifi(wifiInfos[0])
                }
            }
        }
    }

    fun clickWifi(wifiInfo: WifiInfo) {
        WifiDetailActivityDG.actionStart(requireActivity(), wifiInfo, this);
    }

    /**
     * The "unknown ssid" placeholder uses the same string that setConnectInfo treats as having no
     * name. It is marked connected with level 99, which lies outside the 1 to 4 range mapped to
     * signal icons.
     */
    fun clickWifiNull() {
        var tapWifi = WifiInfo();
        tapWifi.ssid = "unknown ssid"
        tapWifi.level = 99
        tapWifi.security = "WPA/WPA2"
        tapWifi.connected = true
        clickWifi(tapWifi)
    }

    /**
     * Runs on the main thread. Only the "update_net_speed" message is acted on, and any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageWrap: MessageWrap) {
        when (messageWrap.message) {
            "update_net_speed" -> {
                getNetSpeedData()
            }

        }
    }

    /**
     * Cancelling updateJob stops the update coroutine from reaching requireActivity after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateJob?.cancel()
    }

    /**
     * A single dialog is created lazily and shown only if it is not already showing, so repeated
     * GPS denials do not stack dialogs.
     */
    fun showGpsGuideDialog() {
        if (mGpsGuideDialog == null) {
            // 第二个参数为对话框主题
            mGpsGuideDialog = GpsGuideDialog(requireActivity(), R.style.GpsGuideDialog)
        }
        if (!mGpsGuideDialog!!.isShowing) {
            mGpsGuideDialog!!.show()
        }
    }

   /**
    * Pull-to-refresh, the refresh icon, a location grant and the Wi-Fi switch callback all rescan
    * through this call, which re-registers the same observer.
    */
   fun getWifiList() {
       WifiHelper.registerObserver(context!!, wiFiObserver)
    }

    /**
     * The steps run in order: view check, Wi-Fi check, the connected or disconnected panels, then
     * the location override last, so a denied location wins. For example, if connected while
     * locationGranted is false, rl_wifi_connected stays visible, ll_wifi_list is hidden and
     * ll_wifi_no_loca is shown.
     */
    private fun setConnectInfo(connectionInfo: WifiConnectionInfo) {
        // Uses the nullable view rather than requireView, so a delayed call from showWifiOpen
        // after the view is gone returns quietly.
        if (view?.findViewById<RelativeLayout>(R.id.rl_no_wifi) == null) {
            return
        }
        if (!wifiOpen) {
            return
        }
        if (connectionInfo.isConnected) {
            requireView().findViewById<RelativeLayout>(R.id.rl_no_wifi).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_open).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_loca).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_wifi_disconnect).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_list).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rl_wifi_connected).visibility = View.VISIBLE
            if (connectionInfo.ssid != "unknown ssid") {
                requireView().findViewById<TextView>(R.id.tv_wifi_name).text = connectionInfo.ssid
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_no_wifi).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_wifi_connected).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_open).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_loca).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_list).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rl_wifi_disconnect).visibility = View.VISIBLE
        }
        // Applied after both branches so it overrides their ll_wifi_list and ll_wifi_no_open
        // visibility.
        if (!locationGranted) {
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_open).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_list).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_loca).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_wifi_loca).setOnClickListener {
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    object : CheckRequestPermissionsListener {
                        override fun onAllPermissionOk(permissions: Array<Permission>) {
                            locationGranted = true
                            getWifiList()
                        }

                        override fun onPermissionDenied(permissions: Array<Permission>) {
                            toSetting()
                        }
                    })
            }
        }
    }

    /**
     * Only shows a long toast; it opens no settings screen.
     */
    fun toSetting() {
        ToastUtils.showLong("App需要授予定位权限扫描附近WiFi")
    }

    /**
     * Shows the no-Wi-Fi and Wi-Fi-off panels, hides the rest and binds both open buttons to the
     * same action.
     */
    fun showWifiClose() {

        if (requireView().findViewById<RelativeLayout>(R.id.rl_wifi_connected) == null) {
            return
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_wifi_connected).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_wifi_disconnect).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_wifi_list).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_no_wifi).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_open).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_wifi_no_loca).visibility = View.GONE

        // The switch listener is set up before Wi-Fi is enabled, so its wifiSwitchOpen callback
        // can trigger the rescan once Wi-Fi is on.
        RxUtils.doubleClick(requireView().findViewById<TextView>(R.id.tv_wifi_open), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // 代开wifi
                wifiSwitchListener()
                (context?.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled = true
            }
        })
        RxUtils.doubleClick(requireView().findViewById<TextView>(R.id.tv_wifi_open2), object : RxUtils.OnEvent {
            override fun onEventClick() {
                wifiSwitchListener()
                (context?.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled = true
            }
        })
    }

    /**
     * Each tap creates a new WifiSwitchHelper whose only callback rescans the list.
     */
    private fun wifiSwitchListener(){
        WifiSwitchHelper(context, object: WifiSwitchListener{
            override fun wifiSwitchOpen() {
                getWifiList()
            }
        })
    }

    /**
     * The status string is only logged; every change re-reads the connection through showWifiOpen.
     */
    override fun connectChange(status: String) {
        Log.e("wifi connect status = ", status)
        showWifiOpen()
    }

    fun showWifiOpen() {
        // 延迟500ms刷新，否则wifi状态更新会有延迟
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                // Runs on the main looper, so it may touch views and the adapter directly.
                val wifiConnInfo = WifiConnectionHelper.getCurrentConnectionInfo()
                setConnectInfo(wifiConnInfo)
                // With no connection every entry is unmarked. Otherwise an entry is marked only
                // when the connection SSID is non-empty and equals the entry's ssid after double
                // quotes are stripped, so a quoted "Home" matches an entry Home.
                adapterDG?.let { list ->
                    list.data.forEach { wf ->
                        if (!wifiConnInfo.isConnected) {
                            wf.connected = false
                        } else {
                            wf.connected = !wifiConnInfo.ssid.isNullOrEmpty() && wifiConnInfo.ssid!!.replace("\"", "") == wf.ssid
                        }
                    }
                    list.notifyDataSetChanged()
                }
            }
        }, 500)

    }

    /**
     * Sends appSource, the channel from ChannelUtil and the config key, then checks the returned
     * config before any dialog is built.
     */
    fun updateVersion() {
        var req = UpdateRequest()
        req.appSource = "dgwf"
        req.channelName = ChannelUtil.getChannel(requireActivity())
        req.configKey = "version_message_info"
        // The job is kept in updateJob and cancelled in onDestroy. If the request throws, the
        // coroutine returns without showing anything.
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            val result = try {
                // Any exception from the request ends the coroutine with no UI change.
                RetrofitClientDG(1).service.getUpdate(req)
            } catch (e: Exception) {
                return@launch
            }
            try {
                // Needs code 200 and a non-empty configValue, which holds the JSON text parsed
                // into UpdateInfoBean.
                if (result.code == 200 && result.data?.configValue?.isNotEmpty() == true) {
                    if (result.data == null) {
                        return@launch
                    }
                    // A JSON parse failure throws into the outer catch, which swallows it, so no
                    // dialog appears.
                    val updateInfoBean = Gson().fromJson(result.data!!.configValue, UpdateInfoBean::class.java)
                    // The dialog appears only when status is 1, versionId is non-null, and
                    // VersionUtils.isNewer accepts the current version name against versionId.
                    if (result.data!!.status != 1) {
                        // 未开启更新
                    } else if (updateInfoBean == null || updateInfoBean.versionId == null) {
                        // null
                    } else if (VersionUtils.isNewer(AppUtils.getAppVersionName(), updateInfoBean.versionId!!)) {
                        // The dialog is kept in versionDialog and shown at once with the version,
                        // body, download URL and the mustUpdate flag.
                        versionDialog = UpdateDialog(
                            requireActivity(),
                            updateInfoBean.versionId,
                            updateInfoBean.versionBody,
                            updateInfoBean.downloadUrl,
                            updateInfoBean.mustUpdate
                        )
                        versionDialog!!.show()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun getNetSpeedData() {


    }

    /**
     * Set by updateVersion and cancelled in onDestroy.
     */
    var updateJob: Job? = null
    var versionDialog: UpdateDialog? = null
}
