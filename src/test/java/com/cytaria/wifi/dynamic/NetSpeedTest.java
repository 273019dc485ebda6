/*
 * Tests for the speed-test screen: a run against a local API server, how a speed below one
 * megabyte is shown, and a run with nothing listening. runTest starts the screen and waits, in
 * both real and looper time, until the screen has started its next activity, which ends the
 * measurement.
 */
package com.cytaria.wifi.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cytaria.wifi.dynamic.ui.main.FinishActivity;
import com.cytaria.wifi.dynamic.ui.netspeed.NetSpeedActivityDG;
import com.sun.net.httpserver.HttpServer;
import com.wifi.source.config.DGSourceConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;

import server.ApiServer;
import speedtest.library.network.speed.tester.SpeedResult;

public class NetSpeedTest extends AppTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static NetSpeedActivityDG runTest() throws InterruptedException {
        NetSpeedActivityDG screen = start(NetSpeedActivityDG.class);
        // peek leaves the intent queued, so next() can still follow it. The wait gives up after
        // about 5 s.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }

    @Test
    public void measuresTheDownloadAndShowsTheResult() throws Exception {
        // Serves the API on port 18080 from an empty temporary directory. The finally block stops
        // it whatever the outcome.
        HttpServer server = ApiServer.start(18080, Files.createTempDirectory("api"));
        try {
            NetSpeedActivityDG screen = runTest();
            // Ping, peak and download speed must all be positive, and a speed must be stored for
            // the result screen.
            assertTrue(screen.mSpeedInfo.getPingValue() > 0);
            assertTrue(screen.mSpeedInfo.getMaxSpeed() > 0);
            assertTrue(screen.mSpeedInfo.getDownloadSpeed() > 0);
            float speed = DGSourceConfig.getInstance().getNetSpeed();
            assertTrue(speed > 0);
            idle(2000);  // past the placeholder counts
            // Once the counts finish, the latency view shows the ping unchanged and both speed
            // views show the same text.
            assertEquals(String.valueOf(screen.mSpeedInfo.getPingValue()), text(screen, R.id.tv_nds));
            assertEquals(text(screen, R.id.tv_speed), text(screen, R.id.tv_up_speed));

            FinishActivity result = next(screen, FinishActivity.class);
            // from_statu 6 selects the speed result, whose text is the stored speed followed by
            // "MB/S".
            assertEquals(6, result.getIntent().getIntExtra("from_statu", 0));
            assertEquals(speed + "MB/S", ((TextView) result.findViewById(R.id.tv_finish_context)).getText().toString());
            assertTrue(((TextView) result.findViewById(R.id.tv_style_ok)).getText().toString().matches("相当于\\d+MB带宽"));

            // within five minutes a second start goes straight to the result
            NetSpeedActivityDG again = start(NetSpeedActivityDG.class);
            // The second screen finishes at once and starts the result with the same from_statu.
            assertTrue(again.isFinishing());
            assertEquals(6, shadowOf(again).getNextStartedActivity().getIntExtra("from_statu", 0));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void speedUnderOneMegabyteIsShownInMegabytes() {
        NetSpeedActivityDG screen = start(NetSpeedActivityDG.class);
        // Posting a SpeedResult directly skips the network. The screen must show 0.91, and a
        // result screen built afterwards must read 0.91 as well.
        screen.mSpeedViewModel.getSpeedLiveData().setValue(new SpeedResult(5, 932));
        assertEquals("0.91", text(screen, R.id.tv_speed));
        FinishActivity result = Robolectric.buildActivity(FinishActivity.class,
                new Intent().putExtra("from_statu", 6)).setup().get();
        assertEquals("0.91MB/S", text(result, R.id.tv_finish_context));
        assertEquals("相当于50MB带宽", text(result, R.id.tv_style_ok));
    }

    @Test
    public void unreachableHostStillFinishes() throws Exception {
        NetSpeedActivityDG screen = runTest();
        // With no server the ping is -1 and the download 0, yet the screen still starts the
        // result.
        assertEquals(-1, screen.mSpeedInfo.getPingValue());
        assertEquals(0, screen.mSpeedInfo.getDownloadSpeed());
        next(screen, FinishActivity.class);
    }
}
