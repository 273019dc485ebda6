/*
 * Prints every visible text of two launcher starts in one app and storage. On the first start it
 * taps 同意 if the consent dialog shows. It asserts nothing: it fails only if a start throws, such
 * as following an activity that was never started.
 */
package com.cytaria.wifi.dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the app as the launcher would, agrees to the dialog the first
 * time, then starts it a second time, printing what shows each time.
 */
public class LaunchTest extends AppTestBase {

    /**
     * Walks the view tree depth first and adds one line per non-empty TextView.
     */
    private static void texts(View view, StringBuilder out) {
        // A view that isn't shown is skipped along with all its children.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  | ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static Activity show(Intent intent) throws Exception {
        // The class comes from the intent's component, so only explicit intents work; launcher and
        // started intents have one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Three seconds of looper time let delayed steps run before the text is read.
        idle(3000);
        StringBuilder out = new StringBuilder("showing " + type.getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        // ShadowDialog remembers the last dialog of the run, so it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append(" dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.print(out);
        return activity;
    }

    @Test
    public void startTwice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== first start");
        Activity splash = show(launcher);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("tapping 同意");
            dialog.findViewById(R.id.tv_agree).performClick();
            idle(3000);
        }
        show(shadowOf(splash).getNextStartedActivity());
        // Clearing the record keeps the second start from seeing the first start's dialog.
        ShadowDialog.reset();
        System.out.println("== second start");
        splash = show(launcher);
        show(shadowOf(splash).getNextStartedActivity());
    }
}
