/*
 * Tests library classes the app uses: the interstitial-ad load command's reply and its cached
 * parameters, DisplayUtils' density and null handling, and Properties refusing null. Each ad test
 * passes a JSON request to handleRequest and records every callback as one "command code body"
 * string.
 */
package com.cytaria.wifi.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.interstitial.AdCache;
import ad.interstitial.InterstitialAdLoadCmd;
import app.properties.Properties;
import ui.display.DisplayUtils;

public class LibraryPiecesTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();

    /**
     * adSlotParam and content are JSON strings nested inside the request.
     */
    private void run(String wallTag, JSONObject request) throws JSONException {
        // The three callback values are joined with spaces, and split(" ", 3) takes them apart
        // again while keeping any spaces in the body.
        new InterstitialAdLoadCmd().handleRequest(context, wallTag, "req1", request.toString(),
                (command, code, body) -> results.add(command + " " + code + " " + body));
    }

    @Test
    public void commandReportsTheAdsOfBothSlotsAndCachesTheParams() throws Exception {
        run("wallA", new JSONObject().put("adSlotParam", "{\"slotIds\":[\"s1\",\"s2\"]}")
                .put("content", "{\"timeout\":500}"));
        // There must be exactly one reply, with code 200 and a body holding one array per slot id
        // with one ad in each.
        assertEquals(1, results.size());
        String[] parts = results.get(0).split(" ", 3);
        assertEquals("interstitial_ad_load", parts[0]);
        assertEquals("200", parts[1]);
        JSONObject ads = new JSONObject(parts[2]);
        assertEquals(2, ads.length());
        assertEquals(1, ads.getJSONArray("s1").length());
        assertEquals(1, ads.getJSONArray("s2").length());
        // The parameters are cached under the wall tag, and 龘鷙() must give s1 then s2 in request
        // order.
        assertEquals(Arrays.asList("s1", "s2"), AdCache.cachedParams.get("wallA").龘鷙());
    }

    @Test
    public void noSlotsReportsFailureWithEmptyBody() throws Exception {
        // With no slot ids the reply is code 204 with an empty body, and the invalid content
        // string raises no exception.
        run("wallB", new JSONObject().put("adSlotParam", "{\"slotIds\":[]}").put("content", "not json"));
        assertEquals(Arrays.asList("interstitial_ad_load 204 "), results);
    }

    @Test
    public void requestWithoutContentThrowsBeforeLoading() {
        // Without content, the JSONException escapes before any callback is made and before
        // wallC's parameters are cached.
        assertThrows(JSONException.class, () ->
                run("wallC", new JSONObject().put("adSlotParam", "{\"slotIds\":[\"s1\"]}")));
        assertTrue(results.isEmpty());
        assertFalse(AdCache.cachedParams.containsKey("wallC"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void displayUtilsUseTheScreenDensity() {
        // w360dp at xhdpi gives density 2, so 16 dp is 32 px and 360 dp is 720 px.
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(2f, density, 0f);
        assertEquals(16 * density, DisplayUtils.dpToPx(context, 16), 0f);
        assertEquals(720, DisplayUtils.getScreenWidth(context));

        View overlay = DisplayUtils.createOverlayView(context);
        // The overlay fills its parent and has a fixed ColorDrawable background.
        assertEquals(0x4DFFFFFF, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
    }

    @Test
    public void displayUtilsGiveZeroAndNoViewWithoutContext() {
        // A null context gives zeros and no view instead of an exception.
        assertEquals(0, DisplayUtils.getScreenWidth(null));
        assertEquals(0f, DisplayUtils.getDisplayMetrics(null).density, 0f);
        assertEquals(0f, DisplayUtils.dpToPx(null, 16), 0f);
        assertNull(DisplayUtils.createOverlayView(null));
    }

    @Test
    public void propertiesKeepValuesAndRefuseNull() {
        Properties properties = new Properties();
        properties.put("count", 3);
        assertEquals(3, properties.getData().get("count"));
        // A null value throws and leaves the earlier value 3 in place.
        assertThrows(NullPointerException.class, () -> properties.put("count", null));
        assertEquals(3, properties.getData().get("count"));
    }
}
