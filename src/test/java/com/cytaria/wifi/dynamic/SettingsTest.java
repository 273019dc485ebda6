/*
 * Tests the settings screen and what its rows start: the about page, the web pages, deleting the
 * account, revoking consent, the recommendation switch and the usage sheet. confirm lets 600 ms of
 * looper time pass, clicks a row and returns the newest dialog.
 */
package com.cytaria.wifi.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaria.wifi.dynamic.ui.MainActivity;
import com.cytaria.wifi.dynamic.ui.mine.AboutUsActivityDG;
import com.cytaria.wifi.dynamic.ui.mine.MineActivityDG;
import com.cytaria.wifi.dynamic.ui.mine.UsageDialogActivityDG;
import com.cytaria.wifi.dynamic.ui.splash.AgreementDialogDG;
import com.cytaria.wifi.dynamic.ui.splash.SplashActivityZs;
import com.cytaria.wifi.dynamic.ui.web.WebActivityDG;
import com.cytaria.wifi.dynamic.util.MmkvUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sdk.common.core.store.privacy.AgreementConfig;

public class SettingsTest extends AppTestBase {

    private static Dialog confirm(MineActivityDG settings, int row) {
        idle(600);
        settings.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aboutShowsTheVersion() {
        MineActivityDG settings = start(MineActivityDG.class);
        settings.findViewById(R.id.rl_about).performClick();
        AboutUsActivityDG about = next(settings, AboutUsActivityDG.class);
        // The about page must show V1.0.0 as its version label.
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void webRowsOpenTheirStoredPages() {
        start(SplashActivityZs.class);  // stores the agreement URLs
        MineActivityDG settings = start(MineActivityDG.class);
        int[] rows = {R.id.rl_ys, R.id.rl_user, R.id.rl_sdk, R.id.rl_detailed};
        String[] keys = {"privacy_agreement", "user_agreement", "sdk_list_agreement", "detailed_list_agreement"};
        // Each row, in array order, must start the web screen with the https URL stored under the
        // key at the same index.
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent web = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebActivityDG.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").startsWith("https://"));
            assertEquals(MmkvUtil.getString(keys[i]), web.getStringExtra("url"));
        }
    }

    @Test
    public void deletingTheAccountNeedsTwoConfirmationsThenExits() {
        MainActivity main = start(MainActivity.class);
        MineActivityDG settings = start(MineActivityDG.class);
        Dialog first = confirm(settings, R.id.rl_delete);
        first.findViewById(R.id.tv_sure).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // The first confirmation only opens a second dialog. Even 3.5 s later the main screen is
        // still open.
        assertTrue(second != first && second.isShowing());
        idle(3500);
        assertFalse(main.isFinishing());

        second.findViewById(R.id.tv_sure).performClick();
        // The second confirmation finishes both the main and the settings screen.
        idle(3500);
        assertTrue(main.isFinishing() && settings.isFinishing());
    }

    @Test
    public void revokingTheAgreementExitsAndAsksForConsentOnTheNextStart() {
        // Consent is stored first so revoking it has something to clear. Afterwards a launcher
        // start must show the agreement dialog again.
        AgreementConfig.Companion.setAgreed(true);
        MainActivity main = start(MainActivity.class);
        MineActivityDG settings = start(MineActivityDG.class);
        confirm(settings, R.id.rl_delete_user).findViewById(R.id.tv_sure).performClick();
        idle(3500);
        assertTrue(main.isFinishing() && settings.isFinishing());

        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivityZs.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialogDG && dialog.isShowing());
    }

    @Test
    public void recommendationSwitchSurvivesARestart() {
        MineActivityDG settings = start(MineActivityDG.class);
        CheckBox box = settings.findViewById(R.id.cb_switch);
        // The switch starts checked. After one click a new settings screen reads it unchecked, so
        // the value outlives the screen.
        assertTrue(box.isChecked());
        box.performClick();
        MineActivityDG again = start(MineActivityDG.class);
        assertFalse(((CheckBox) again.findViewById(R.id.cb_switch)).isChecked());
    }

    @Test
    public void usageSheetOpensAtTheBottomAnimating() {
        UsageDialogActivityDG sheet = Robolectric.buildActivity(UsageDialogActivityDG.class).setup().get();
        // After setup the sheet's window sits at the bottom and its frame animation is already
        // running.
        assertEquals(Gravity.BOTTOM, sheet.getWindow().getAttributes().gravity);
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) sheet.findViewById(R.id.iv_usage_anim)).getDrawable();
        assertTrue(animation.isRunning());
    }
}
