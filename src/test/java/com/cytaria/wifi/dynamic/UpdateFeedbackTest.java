/*
 * Runs the update check and the feedback form against a local HTTP server that ApiServer starts on
 * port 18080 over a new temp directory. The tests place update.json in that directory for the
 * check to read, and they read feedback.jsonl back from it after a submit. storeInfo wraps a
 * config value in the one-element JSON array the check expects. storeVersion fills that value with
 * a version, release notes, download link and mustUpdate flag. The tests cover four cases: a newer
 * version opens UpdateDialog from settings and from the main screen; an equal version, a missing
 * file and a stopped server all end in the same up-to-date toast; empty feedback is refused; and
 * filled-in feedback is stored with the app's identity fields.
 */
package com.cytaria.wifi.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaria.wifi.dynamic.dialog.UpdateDialog;
import com.cytaria.wifi.dynamic.ui.MainActivity;
import com.cytaria.wifi.dynamic.ui.mine.FeedbackActivityDG;
import com.cytaria.wifi.dynamic.ui.mine.MineActivityDG;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import server.ApiServer;

public class UpdateFeedbackTest extends AppTestBase {
    /**
     * Each test gets a fresh temp directory, so update.json or feedback.jsonl from one test never
     * reaches another.
     */
    private Path data;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempDirectory("api");
        // The fixed port 18080 is also the one the downloadUrl in storeVersion names.
        server = ApiServer.start(18080, data);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void storeVersion(String versionId) throws Exception {
        // The Java escapes write backslash-quote into the file, so the outer JSON reads
        // configValue as one string; for version 9.9.9 that string decodes to an object with
        // versionId 9.9.9, versionBody, downloadUrl and mustUpdate "0".
        String info = "{\\\"versionId\\\":\\\"" + versionId + "\\\",\\\"versionBody\\\":\\\"修复已知问题\\\","
                + "\\\"downloadUrl\\\":\\\"http://127.0.0.1:18080/app.apk\\\",\\\"mustUpdate\\\":\\\"0\\\"}";
        storeInfo(info);
    }

    private void storeInfo(String info) throws Exception {
        // info is pasted between quotes with no further escaping, so callers must pass it already
        // escaped for a JSON string, as storeVersion and
        // newerVersionWithoutDetailsStillShowsTheDialog do.
        Files.write(data.resolve("update.json"), ("[{\"appSource\":\"dgwf\",\"channelName\":\"official\","
                + "\"configKey\":\"version_message_info\",\"status\":1,\"configValue\":\"" + info + "\"}]")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static Dialog checkFromSettings(MineActivityDG settings) throws InterruptedException {
        idle(600);
        settings.findViewById(R.id.rl_update).performClick();
        // The wait ends on either outcome, a dialog or a toast; the method returns null when only
        // a toast appeared.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null || ShadowToast.getTextOfLatestToast() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        storeVersion("9.9.9");
        Dialog dialog = checkFromSettings(start(MineActivityDG.class));
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString().contains("修复已知问题"));

        // Without the reset the settings dialog would already satisfy the wait below, and the
        // check would not prove that the main screen opens its own dialog.
        ShadowDialog.reset();
        start(MainActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void newerVersionWithoutDetailsStillShowsTheDialog() throws Exception {
        // The inner JSON carries only versionId, so the dialog must cope with no notes, link or
        // mustUpdate flag.
        storeInfo("{\\\"versionId\\\":\\\"9.9.9\\\"}");
        Dialog dialog = checkFromSettings(start(MineActivityDG.class));
        assertTrue(dialog instanceof UpdateDialog);
        dialog.findViewById(R.id.tv_sure).performClick();  // no download link: nothing to open
    }

    @Test
    public void noNewerVersionEndsInTheUpToDateToast() throws Exception {
        // 1.0.0 equals the appVersion the feedback record reports, so an equal version must count
        // as not newer.
        storeVersion("1.0.0");
        MineActivityDG settings = start(MineActivityDG.class);
        assertNull(checkFromSettings(settings));
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());

        Files.delete(data.resolve("update.json"));  // the server answers 404: no config stored
        // Without the reset, the previous toast would end idleUntil at once, and the assertion
        // would read the old text.
        ShadowToast.reset();
        assertNull(checkFromSettings(settings));
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());

        server.stop(0);  // unreachable
        ShadowToast.reset();
        assertNull(checkFromSettings(settings));
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());

        // The server is stopped by now, so within 3 s the main screen must show no dialog; no
        // dialog was ever shown in this test, so getLatestDialog stays null.
        start(MainActivity.class);
        idle(3000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedbackActivityDG form = start(FeedbackActivityDG.class);
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // With no feedback.jsonl in the directory, the empty form cannot have reached the server.
        assertFalse(Files.exists(data.resolve("feedback.jsonl")));

        ((EditText) form.findViewById(R.id.et_content)).setText("列表刷新太慢");
        ((EditText) form.findViewById(R.id.et_contact)).setText("qq 12345");
        form.findViewById(R.id.tv_submit).performClick();
        // The record is read only once the form has finished, so the test relies on it being
        // written by then.
        idleUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        String stored = new String(Files.readAllBytes(data.resolve("feedback.jsonl")), StandardCharsets.UTF_8);
        for (String part : new String[] {"\"content\":\"列表刷新太慢\"", "\"contactInformation\":\"qq 12345\"",
                "\"appSource\":\"dgwf\"", "\"appVersion\":\"1.0.0\"", "\"reqAppSource\":\"dgwf\"", "\"appver\":\"100\"", "\"brand\":"}) {
            // brand is checked only for its key, since its value depends on the device; passing
            // stored as the message prints the whole record on failure.
            assertTrue(stored, stored.contains(part));
        }
    }
}
