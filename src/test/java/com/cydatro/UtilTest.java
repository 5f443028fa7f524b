package com.cydatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.cydatro.stubs.GameServer;
import com.cydatro.tool.Helper;
import com.cydatro.tool.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public class UtilTest extends StartedGame {
    @Test
    public void payRecordsSurviveANewInitAndCanBeCleaned() {
        assertEquals("", Helper.readPayData());
        assertEquals("1", Helper.writePayData("1", "order-1", "3", "6"));
        Helper.writePayData("2", "order-2", "5", "30");
        assertEquals("1", Helper.cleanPayData("1"));
        Util.init(activity, Helper.getInstance());
        assertEquals("2,order-2,5,30", Helper.readPayData());
    }

    @Test
    public void downloadSavesTheFileAndOffersInstallOrToastsOnFailure() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        GameServer server = new GameServer();
        byte[] apk = "update-package".getBytes("UTF-8");
        server.files.put("game.apk", apk);
        try {
            assertEquals("0", Helper.isFileExit("game.apk"));
            assertEquals("1", Helper.download(server.url("game.apk")));
            ShadowLooper.idleMainLooper();
            assertEquals("1", Helper.isFileExit("game.apk"));
            File saved = new File(activity.getExternalCacheDir(), "game.apk");
            assertEquals("update-package", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
            assertEquals(apk.length + "," + apk.length, Helper.getDownloadProgress());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

            Helper.download(server.url("missing.apk"));
            ShadowLooper.idleMainLooper();
            assertEquals("更新失败 请检查网络后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void deviceAndAppFacts() {
        assertEquals("2.3.04", Helper.getVersion());
        assertEquals("2304", Helper.getBuild());
        assertEquals("100", Helper.getSourceId());
        assertEquals("en", Helper.getLanguage());
        assertEquals("0", Helper.getRt());
        String device = Helper.getDevice();
        assertFalse(device.isEmpty());
        assertEquals(device, Helper.getDevice());
    }

    @Test
    public void clipboardBrowserAndMarket() {
        assertEquals("1", Helper.setClipboardData("invite-code"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("1", Helper.showBrowser("https://example.invalid/news"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.invalid/news", browser.getDataString());

        assertEquals("1", Helper.openMarket());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.cydatro.games", market.getDataString());
    }
}
