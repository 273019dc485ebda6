/*
 * Checks the main screen's Wi-Fi panel under Robolectric, with a shadow WifiManager holding two
 * scan results: Office, encrypted at -80 dBm, and open Home at -50 dBm. main() sets Wi-Fi on or
 * off, grants fine location when asked, turns location on, then starts MainActivity and idles past
 * the screen's delayed re-read. The other helpers read the panel's views and the RecyclerView's
 * rows. The tests cover the row order, the Wi-Fi-off and no-permission panels and how they clear,
 * a connected network taking the top row, a state broadcast after the screen is destroyed, and
 * connecting then disconnecting through WifiDetailActivityDG.
 */
package com.cytaria.wifi.dynamic;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaria.wifi.dynamic.adapter.DGWifiAdapter;
import com.cytaria.wifi.dynamic.ui.MainActivity;
import com.cytaria.wifi.dynamic.ui.main.WifiDetailActivityDG;

import com.qw.soul.permission.PermissionRequestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

// tall, so that every row is laid out
@Config(qualifiers = "h1000dp")
public class WifiScreenTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every helper and test works on this one WifiManager, so its shadow's scan results,
     * connection info and saved networks are what the screen reads.
     */
    private final WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private Activity main(boolean wifiOn, boolean permitted) {
        wm.setWifiEnabled(wifiOn);
        // Without the grant the permission stays denied, which produces the no-location panel that
        // locationButtonAsksAndroidAndShowsTheListOnceAllowed starts from.
        if (permitted) shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // Location is always on, so permission alone decides whether the list shows.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(wm).setScanResults(Arrays.asList(net("Office", -80, "[WPA2-PSK-CCMP][ESS]"), net("Home", -50, "[ESS]")));
        Activity main = start(MainActivity.class);
        // 600 ms covers the 500 ms the screen waits before it re-reads the connection, as
        // wifiChangeAfterLeavingRaisesNothing notes.
        idle(600);
        return main;
    }

    private static ScanResult net(String ssid, int level, String caps) {
        ScanResult r = new ScanResult();
        // A capabilities string holding WPA2-PSK marks the network as encrypted; ESS alone marks
        // it as open.
        r.SSID = ssid; r.level = level; r.capabilities = caps;
        return r;
    }

    private static int shown(Activity v, int id) {
        return v.findViewById(id).getVisibility();
    }

    private static String text(Activity v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(Activity main, int pos) {
        // Unbound positions give a null holder here, which is why the class asks for a tall
        // screen.
        return ((RecyclerView) main.findViewById(R.id.rv_wifi_list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static DGWifiAdapter list(Activity main) {
        return (DGWifiAdapter) ((RecyclerView) main.findViewById(R.id.rv_wifi_list)).getAdapter();
    }

    private static Activity tapRow(Activity main, int pos) {
        row(main, pos).performClick();
        return next(main, WifiDetailActivityDG.class);
    }

    @Test
    public void listsNearbyNetworksStrongestFirst() {
        Activity main = main(true, true);
        assertEquals(2, list(main).getItemCount());
        // The scan lists Office first, yet Home at -50 dBm leads the list because it is stronger.
        assertEquals("Home", ((TextView) row(main, 0).findViewById(R.id.tv_item_ssid)).getText().toString());
        assertEquals("已加密", ((TextView) row(main, 1).findViewById(R.id.tv_item_security)).getText().toString());
        assertEquals("Home", text(main, R.id.tv_wifi_name));
        // With no connection set, the header shows Home, the strongest network; -50 dBm shows as
        // 100%.
        assertEquals("100%", text(main, R.id.tv_wifi_strength));
    }

    @Test
    public void wifiOffShowsOpenPanelUntilSwitchedOn() {
        Activity main = main(false, true);
        assertEquals(VISIBLE, shown(main, R.id.ll_wifi_no_open));
        main.findViewById(R.id.tv_wifi_open).performClick();
        assertTrue(wm.isWifiEnabled());
        // The click only turns Wi-Fi on; the test sends the state broadcast itself, and the panel
        // must hide after it.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        idle(600);
        assertEquals(GONE, shown(main, R.id.ll_wifi_no_open));
        assertEquals(2, list(main).getItemCount());
    }

    private static void answer(Activity main, boolean allow) {
        main.findViewById(R.id.tv_wifi_loca).performClick();
        PermissionRequestActivity ask = next(main, PermissionRequestActivity.class);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, shadowOf(ask).getLastRequestedPermission().requestedPermissions);
        // The grant is set before the result is delivered, so any later permission check already
        // sees it.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // The results 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED.
        ask.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION}, new int[]{allow ? 0 : -1});
        assertTrue(ask.isFinishing());
        idle(600);
    }

    @Test
    public void locationButtonAsksAndroidAndShowsTheListOnceAllowed() {
        Activity main = main(true, false);
        assertEquals(VISIBLE, shown(main, R.id.ll_wifi_no_loca));
        assertEquals(GONE, shown(main, R.id.ll_wifi_list));
        answer(main, false);
        // A denial must raise the toast and leave the location panel showing until a later request
        // is allowed.
        assertEquals("App需要授予定位权限扫描附近WiFi", ShadowToast.getTextOfLatestToast());
        assertEquals(VISIBLE, shown(main, R.id.ll_wifi_no_loca));
        answer(main, true);
        assertEquals(GONE, shown(main, R.id.ll_wifi_no_loca));
        assertEquals(2, list(main).getItemCount());
    }

    @Test
    public void connectedNetworkLeadsTheListAndTheHeader() {
        WifiInfo office = ShadowWifiInfo.newInstance();
        shadowOf(office).setSSID("Office");
        shadowOf(office).setNetworkId(1);
        shadowOf(wm).setConnectionInfo(office);
        Activity main = main(true, true);
        // Office is connected, so it leads the list even though it is weaker than Home.
        assertEquals("Office", ((TextView) row(main, 0).findViewById(R.id.tv_item_ssid)).getText().toString());
        assertEquals("Office", text(main, R.id.tv_wifi_name));
        // In the header, -80 dBm shows as 40%, against 100% for -50 dBm.
        assertEquals("40%", text(main, R.id.tv_wifi_strength));
    }

    @Test
    public void wifiChangeAfterLeavingRaisesNothing() {
        // The controller is kept so the test can pause, stop and destroy the screen itself.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        idle(600);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        idle(100);  // leaving within the 500 ms before the screen re-reads the connection
        // The screen is destroyed while its re-read is still pending.
        left.pause().stop().destroy();
        wm.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // The test makes no assertion: it passes only if the pending re-read and the second
        // broadcast reach no destroyed views and throw nothing.
        idle(600);
    }

    @Test
    public void rowTapConnectsThenDisconnectsThroughDetail() {
        Activity main = main(true, true);
        // Row 1 is Office, because Home leads the list.
        Activity detail = tapRow(main, 1);
        assertEquals("Office", text(detail, R.id.tv_detail_ssid));
        ((EditText) detail.findViewById(R.id.et_password)).setText("secret88");
        detail.findViewById(R.id.tv_connect).performClick();
        // The saved network's preSharedKey holds the password wrapped in quotes, the form
        // WifiConfiguration uses for a text passphrase; getLastEnabledNetwork().first is the id of
        // the network just enabled.
        assertEquals("\"secret88\"", shadowOf(wm).getWifiConfiguration(shadowOf(wm).getLastEnabledNetwork().first).preSharedKey);
        idle(600);
        assertEquals(VISIBLE, shown(main, R.id.rl_wifi_connected));
        assertEquals("Office", text(main, R.id.tv_wifi_name));
        // Row 1's state marker must show once the connection is read back.
        assertEquals(VISIBLE, row(main, 1).findViewById(R.id.tv_item_state).getVisibility());

        detail = tapRow(main, 1);
        // With the network connected, the detail screen's button changes to disconnect.
        assertEquals("断开连接", text(detail, R.id.tv_connect));
        detail.findViewById(R.id.tv_connect).performClick();
        assertTrue(detail.isFinishing());
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance());
        // The shadows do not drop the connection on their own, so the test clears the connection
        // info and the active network before the screen re-reads them.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        idle(600);
        assertEquals(VISIBLE, shown(main, R.id.rl_wifi_disconnect));
        // After the re-read, the header switches to the disconnected panel and row 1's marker
        // hides.
        assertEquals(GONE, row(main, 1).findViewById(R.id.tv_item_state).getVisibility());
    }
}
