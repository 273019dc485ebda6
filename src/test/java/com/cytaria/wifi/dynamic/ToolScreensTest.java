/*
 * Drives each of the five tool screens from its main-screen entry through to the result screen
 * under Robolectric, and checks the headline each result screen shows against the value the tool
 * left in DGSourceConfig or SPUtils. runFromMain is the shared path: click the entry, let the tool
 * run on the idle clock, check that the tool finishes and hands a from_statu code to
 * FinishActivity, then start the tool again to check that a repeat skips straight to the result.
 * The tests read those singletons only after runFromMain returns, so they see what the run wrote.
 * The last test checks the result screen's list of other tools, the order it stores, and that a
 * row's button opens that tool.
 */
package com.cytaria.wifi.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytaria.wifi.dynamic.adapter.DGFinishAdapter;
import com.cytaria.wifi.dynamic.bean.FinishBean;
import com.cytaria.wifi.dynamic.ui.MainActivity;
import com.cytaria.wifi.dynamic.ui.main.DeepCleanActivityDG;
import com.cytaria.wifi.dynamic.ui.main.FinishActivity;
import com.cytaria.wifi.dynamic.ui.main.NowSpeedActivityDG;
import com.cytaria.wifi.dynamic.ui.main.PowerSaveActivityDG;
import com.cytaria.wifi.dynamic.ui.main.SafeSpeedActivityDG;
import com.cytaria.wifi.dynamic.ui.tool.PhoneCoolingActivityDG;
import com.cytaria.wifi.dynamic.util.SPUtils;
import com.wifi.source.config.DGSourceConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The from_statu codes run 1 to 5 in this order: deep clean, cooling, speed-up, power saving and
 * the security check. Each test uses these codes through runFromMain.
 */
public class ToolScreensTest extends AppTestBase {

    /** Opens the tool from its main-screen entry, lets it run, and returns its result screen's headline. */
    private static String runFromMain(int entry, Class<? extends Activity> type, int fromStatu) throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        main.findViewById(entry).performClick();
        Activity tool = next(main, type);
        // The clock moves 7 s first, then idleUntil keeps idling until the tool has queued its
        // next activity, so a run longer than 7 s still passes; peekNextStartedActivity leaves the
        // intent queued for next to take.
        idle(7000);
        idleUntil(() -> shadowOf(tool).peekNextStartedActivity() != null);
        // The tool must finish itself as it opens the result screen.
        assertTrue(tool.isFinishing());
        FinishActivity result = next(tool, FinishActivity.class);
        // The default of 0 matches no tool, so a missing extra fails here instead of passing by
        // chance.
        assertEquals(fromStatu, result.getIntent().getIntExtra("from_statu", 0));

        // a second start within five minutes goes straight to the result
        Activity again = start(type);
        assertTrue(again.isFinishing());
        // getNextStartedActivity takes the intent off the queue, unlike the peek above; the repeat
        // must start only FinishActivity, with the same code as the first run.
        Intent direct = shadowOf(again).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(fromStatu, direct.getIntExtra("from_statu", 0));
        // The headline comes from the first run's result screen, not from the repeat.
        return ((TextView) result.findViewById(R.id.tv_style_ok)).getText().toString();
    }

    @Test
    public void deepCleanReportsTheJunkItCounted() throws Exception {
        String text = runFromMain(R.id.ll_deep_clear, DeepCleanActivityDG.class, 1);
        double junk = DGSourceConfig.getInstance().getJunkSize();
        assertTrue(junk > 0);
        // The expected text joins the double as Double.toString prints it, so a junk size of 2.0
        // must show as 2.0, not 2 or 2.00.
        assertEquals("共清理了" + junk + "GB垃圾", text);
    }

    @Test
    public void coolingReportsTheTemperature() throws Exception {
        String text = runFromMain(R.id.ll_phone_cooling, PhoneCoolingActivityDG.class, 2);
        double temperature = DGSourceConfig.getInstance().getTemperature();
        // The bounds are inclusive; a stored 23.4 must appear as 23.4 followed by °C in the
        // headline.
        assertTrue(temperature >= 21.8 && temperature <= 26.8);
        assertEquals("当前电池温度" + temperature + "°C", text);
    }

    @Test
    public void coolingCountsDownFromTheLastTemperature() {
        DGSourceConfig.getInstance().setTemp(30.0);
        ShadowChoreographer.setPaused(true);  // frames follow the clock, so the count's first value shows
        PhoneCoolingActivityDG cooling = start(PhoneCoolingActivityDG.class);
        // The counter's first shown value must be exactly the stored 30.0, with one decimal.
        assertEquals("30.0", ((TextView) cooling.findViewById(R.id.ntv_tem)).getText().toString());
    }

    @Test
    public void speedUpReportsTheGain() throws Exception {
        String text = runFromMain(R.id.ll_app_clear, NowSpeedActivityDG.class, 3);
        int gain = SPUtils.getInstance().getInt("net_speed");
        // The gain is read from SPUtils under net_speed after the run, and it must fall between 15
        // and 24 inclusive; a gain of 20 must appear as +20%.
        assertTrue(gain >= 15 && gain <= 24);
        assertEquals("优化后速度+" + gain + "%", text);
    }

    @Test
    public void powerSavingReportsTheMinutes() throws Exception {
        // The regex needs one or more digits and nothing else around them; the minute count is not
        // compared with any stored value.
        assertTrue(runFromMain(R.id.ll_battery_opt, PowerSaveActivityDG.class, 4).matches("续航时间已延长\\d+分钟"));
    }

    @Test
    public void securityCheckReportsNoRisk() throws Exception {
        // The security check's headline is fixed text, whatever the run found.
        assertEquals("该网络未发生安全隐患", runFromMain(R.id.ll_rubbing_net, SafeSpeedActivityDG.class, 5));
    }

    @Test
    public void resultListOffersTheOtherToolsAndOpensThem() {
        FinishActivity result = start(FinishActivity.class);  // from_statu defaults to deep clean
        // The stored id order and the adapter's order below must agree: ids 2, 3 and 4 come first
        // and 1 comes last.
        assertEquals("2,3,4,1", SPUtils.getInstance().getString("finishitemIds", ""));
        RecyclerView list = result.findViewById(R.id.recycle_view);
        DGFinishAdapter adapter = (DGFinishAdapter) list.getAdapter();
        StringBuilder ids = new StringBuilder();
        for (FinishBean bean : adapter.getData()) {
            // The separator is left out before the first id, so the joined string has no leading
            // comma.
            ids.append(ids.length() == 0 ? "" : ",").append(bean.getItemId());
        }
        assertEquals("2,3,4,1", ids.toString());

        // This gives the list a layout pass; without one, findViewHolderForAdapterPosition(0)
        // returns null and the click throws.
        idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn).performClick();
        // Row 0 holds id 2, and its button must open the cooling screen and finish the result
        // screen.
        assertEquals(PhoneCoolingActivityDG.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
