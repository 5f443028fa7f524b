package com.cydatro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.cydatro.tool.Helper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends StartedGame {
    @Test
    public void shareStartsTheChooserWithTheLinkAndTellsTheGame() {
        assertEquals("0", Helper.openShare());
        Helper.agreement();
        assertEquals("1", Helper.openShare());
        Helper.showShare("1", "https://example.invalid/s");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.invalid/s", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("notifyShare(1)", lastReceived());
    }

    @Test
    public void inviteAndMiniProgramGoToTheWeChatSdk() {
        Helper.agreement();
        Helper.openInvite("42");
        Helper.navigateToMiniProgram("1");
        // Without the WeChat app the SDK refuses to send: both requests reach it.
        int refused = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            refused += item.msg.startsWith("sendReq failed") ? 1 : 0;
        }
        assertEquals(2, refused);
    }

    @Test
    public void qqGroupToastsWhenQqIsAbsentAndWeChatAccountOpensWeChat() {
        Helper.agreement();
        Helper.showQQGroup();
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());

        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(weChat, launcher);
        Helper.showWXAccount();
        assertEquals(weChat, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
