/*
 * Keeps one WiFiObserver and one broadcast receiver on the application context, which listens for
 * Wi-Fi state, scan results and location-provider changes. registerObserver swaps in the observer
 * and, when the context is a LifecycleOwner, ties clearing the observer to that screen's
 * ON_DESTROY. It registers the receiver once per application context and then reports straight
 * away. Each report runs a chain of checks: Wi-Fi off, missing fine-location permission or
 * location off each end it with a single callback. Otherwise it may start a scan and sends the
 * deduplicated, sorted network list. The receiver stays registered, and broadcasts that arrive
 * with no current observer end at report's first line.
 */
package com.wifi.sdk.core.helper

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cytaria.wifi.dynamic.wificore.WifiInfo

// WiFi状态、定位和扫描结果的监听；再次注册只替换观察者，注册它的页面销毁后不再回调它
object WifiHelper {
    /**
     * Holds one observer at a time, and a new registration replaces the old one without telling
     * it.
     */
    private var observer: WiFiObserver? = null
    /**
     * This is compared by identity, so registrations from several screens of the same app register
     * the receiver only once.
     */
    private var registeredOn: Context? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            // Location toggles get their own callback first, and the report that follows checks
            // location again.
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                observer?.onGpsStateChange(isLocationOn(c))
            }
            // Only a scan-results broadcast reports without starting a scan, since the scan's own
            // result would otherwise request another scan endlessly.
            report(c, intent.action != WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
    }

    fun registerObserver(context: Context, observer: WiFiObserver) {
        // The hook is added only for a new observer, so repeat registrations don't stack hooks.
        // The hook clears the field only if it still holds this observer, so a destroyed screen
        // never removes a newer registration.
        if (this.observer !== observer) {
            (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && this.observer === observer) this.observer = null
            })
        }
        this.observer = observer
        val app = context.applicationContext
        // registeredOn starts as null, so the first call always registers.
        if (registeredOn !== app) {
            registeredOn = app
            val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            app.registerReceiver(receiver, filter)
        }
        // This report starts a scan, so a new observer gets its state and list without waiting for
        // a broadcast.
        report(app, true)
    }

    /**
     * The compat call also covers API levels before LocationManager.isLocationEnabled existed.
     */
    private fun isLocationOn(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private fun report(context: Context, scan: Boolean) {
        // With no observer nothing is read, not even the Wi-Fi state.
        val ob = observer ?: return
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val enabled = wm.isWifiEnabled
        ob.onWifiStateChange(enabled)
        if (!enabled) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ob.onLocationPermissionDeny()
            return
        }
        if (!isLocationOn(context)) {
            ob.onGpsPermissionDeny()
            return
        }
        // startScan only requests a scan. The list below comes from the last completed scan, and
        // new results arrive later as a scan-results broadcast.
        if (scan) wm.startScan()
        // The quotes are removed so the SSID can be compared with ScanResult.SSID.
        val current = wm.connectionInfo?.ssid?.removeSurrounding("\"")
        // Entries with an empty SSID are dropped, the connected SSID sorts first and stronger
        // signals come next. distinctBy keeps the first entry per name, so -50 dBm wins over -70
        // dBm.
        val list = wm.scanResults.orEmpty()
            .filter { !it.SSID.isNullOrEmpty() }
            .sortedWith(compareByDescending<ScanResult> { it.SSID == current }.thenByDescending { it.level })
            .distinctBy { it.SSID }
            .map { r ->
                WifiInfo().apply {
                    ssid = r.SSID
                    // calculateSignalLevel gives 0 to 3 for 4 levels, and adding 1 maps that to 1
                    // to 4. For example, -100 dBm gives 0 and becomes 1.
                    level = (WifiManager.calculateSignalLevel(r.level, 4) + 1).coerceIn(1, 4)
                    // -100 dBm maps to 0, -75 dBm to 50, and -50 dBm or stronger is capped at 100.
                    strength = ((r.level + 100) * 2).coerceIn(0, 100)
                    val cap = r.capabilities ?: ""
                    // WEP is checked first, so a string naming both WEP and WPA counts as WEP.
                    // PSK, EAP or SAE without WPA still count as WPA/WPA2.
                    security = when {
                        cap.contains("WEP") -> "WEP"
                        cap.contains("WPA") || cap.contains("PSK") || cap.contains("EAP") || cap.contains("SAE") -> "WPA/WPA2"
                        else -> "OPEN"
                    }
                    // Names are unique after distinctBy, so at most one entry is marked connected.
                    connected = r.SSID == current
                }
            }
        // Each report sends a new mutable list.
        ob.onWiFiListChange(list.toMutableList())
    }
}
