/*
 * Tests the way into the app: the consent dialog on first start, declining it, skipping it when
 * consent is stored, a launcher shortcut extra, and the browser screen. Tests let 2.5 s of looper
 * time pass before following the activity the splash started.
 */
package com.cytaria.wifi.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.widget.TextView;

import com.cytaria.wifi.dynamic.ui.MainActivity;
import com.cytaria.wifi.dynamic.ui.main.BrowserActivityDG;
import com.cytaria.wifi.dynamic.ui.main.DeepCleanActivityDG;
import com.cytaria.wifi.dynamic.ui.splash.SplashActivityZs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import sdk.common.core.store.privacy.AgreementConfig;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentThenOpensMain() {
        SplashActivityZs splash = start(SplashActivityZs.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().startsWith("欢迎使用"));

        // Agreeing stores consent and closes the dialog at once. Main opens only after idling, and
        // the splash then finishes.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(AgreementConfig.Companion.isAgreed());
        assertFalse(dialog.isShowing());
        idle(2500);
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // The main screen's layout must contain the Wi-Fi list.
        assertTrue(main.findViewById(R.id.rv_wifi_list) != null);
    }

    @Test
    public void decliningFinishesTheSplash() {
        SplashActivityZs splash = start(SplashActivityZs.class);
        // Declining finishes the splash and stores no consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AgreementConfig.Companion.isAgreed());
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        AgreementConfig.Companion.setAgreed(true);
        SplashActivityZs splash = start(SplashActivityZs.class);
        // With consent already stored, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        idle(2500);
        next(splash, MainActivity.class);
    }

    @Test
    public void launcherShortcutOpensItsTool() {
        // The "intent" extra set to "clear" makes the main screen start the deep-clean screen
        // during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intent", "clear");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(DeepCleanActivityDG.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browserScreenOpensTheBrowserAndFinishes() throws Exception {
        // With no matching launcher activity installed, the screen starts nothing and still
        // finishes.
        BrowserActivityDG without = start(BrowserActivityDG.class);
        assertNull(shadowOf(without).getNextStartedActivity());
        assertTrue(without.isFinishing());

        ComponentName browser = new ComponentName("com.heytap.browser", "com.heytap.browser.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers an activity with a main launcher filter in the shadow package manager, so the
        // screen finds that package and starts exactly that component.
        packages.addActivityIfNotPresent(browser);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(browser, launcher);
        BrowserActivityDG with = start(BrowserActivityDG.class);
        assertEquals(browser, shadowOf(with).getNextStartedActivity().getComponent());
        assertTrue(with.isFinishing());
    }
}
