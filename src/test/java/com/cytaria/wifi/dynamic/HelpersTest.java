/*
 * Tests for small helpers used across the screens: the links on the consent dialog, version
 * comparison, the animated number view and the span builder's click handling.
 */
package com.cytaria.wifi.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytaria.wifi.dynamic.ui.splash.SplashActivityZs;
import com.cytaria.wifi.dynamic.ui.web.WebActivityDG;
import com.cytaria.wifi.dynamic.util.VersionUtils;
import com.cytaria.wifi.dynamic.util.MmkvUtil;
import com.cytaria.wifi.dynamic.util.SpanUtils;
import com.cytaria.wifi.dynamic.view.NumberAnimTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HelpersTest extends AppTestBase {

    @Test
    public void agreementLinksAreColouredAndOpenTheStoredPage() {
        // With no stored consent the splash shows the agreement dialog, which holds two coloured
        // titles.
        SplashActivityZs splash = start(SplashActivityZs.class);
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        // colourOf also checks that the span covers exactly the title, so a span shifted by one
        // character fails.
        assertEquals(Color.parseColor("#48C9E6"), colourOf(text, "《隐私政策》"));
        assertEquals(Color.parseColor("#48C9E6"), colourOf(text, "《用户服务协议》"));

        int at = text.toString().indexOf("《隐私政策》");
        // Clicking the privacy title must open the web screen titled 隐私协议, loading the URL stored
        // under privacy_agreement.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(agreement);
        WebActivityDG web = next(splash, WebActivityDG.class);
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        String url = MmkvUtil.getString("privacy_agreement");
        assertTrue(url.startsWith("https://"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * If no colour span overlaps the part, the [0] index throws and the test fails.
     */
    private static int colourOf(Spanned text, String part) {
        int at = text.toString().indexOf(part);
        ForegroundColorSpan span = text.getSpans(at, at + part.length(), ForegroundColorSpan.class)[0];
        assertEquals(at, text.getSpanStart(span));
        assertEquals(at + part.length(), text.getSpanEnd(span));
        return span.getForegroundColor();
    }

    @Test
    public void isNewerComparesVersionsPartByPartAsNumbers() {
        // Parts are compared as numbers, so 1.9 is older than 1.10. A missing part counts as 0, so
        // 1.0 equals 1.0.0 but is older than 1.0.1.
        assertTrue(VersionUtils.isNewer("1.2.3", "1.2.4"));
        assertFalse(VersionUtils.isNewer("1.2.3", "1.2.3"));
        assertFalse(VersionUtils.isNewer("1.2.4", "1.2.3"));
        assertTrue(VersionUtils.isNewer("1.0", "1.0.1"));
        assertFalse(VersionUtils.isNewer("1.0.1", "1.0"));
        assertFalse(VersionUtils.isNewer("1.0", "1.0.0"));
        assertTrue(VersionUtils.isNewer("1.9", "1.10"));
        assertFalse(VersionUtils.isNewer("1.10", "1.9"));
    }

    @Test
    public void numberAnimationEndsOnceWithTheInputsDecimals() {
        // Animates from "0" to "12.50" over 800 ms. After 1000 ms of looper time the text must
        // show the end value with the input's two decimals plus "MB". A further 2000 ms proves the
        // end listener ran only once.
        NumberAnimTextView view = new NumberAnimTextView(RuntimeEnvironment.getApplication());
        int[] ends = {0};
        view.setDuration(800);
        view.setPostfixString("MB");
        view.setOnEndListener(() -> ends[0]++);
        view.setNumberString("0", "12.50");
        idle(1000);
        assertEquals("12.50MB", view.getText().toString());
        idle(2000);
        assertEquals(1, ends[0]);
    }

    @Test
    public void clickSpanMakesTheTextClickable() {
        TextView plain = new TextView(RuntimeEnvironment.getApplication());
        // Without a click span the builder must leave the movement method unset.
        SpanUtils.with(plain).append("abc").setBold().create();
        assertNull(plain.getMovementMethod());

        TextView view = new TextView(RuntimeEnvironment.getApplication());
        boolean[] clicked = {false};
        SpanUtils.with(view).append("read ").append("terms").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked[0] = true;
            }
        }).create();
        // A click span requires LinkMovementMethod, which passes taps on the text to the span.
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);

        Spanned text = (Spanned) view.getText();
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        // The span covers only the appended "terms" and not the "read " before it.
        assertEquals("terms", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        span.onClick(view);
        assertTrue(clicked[0]);
    }
}
