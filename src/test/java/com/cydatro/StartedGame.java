package com.cydatro;

import com.cydatro.adapter.FtLogo;
import com.cydatro.games.AppActivity;
import com.cydatro.stubs.ShadowHelper;
import com.cydatro.tool.Pay;
import com.cydatro.tool.Util;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Starts the app as Android does: the Application from the manifest, then the game's activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedGame {
    protected AppActivity activity;
    protected MiCommplatform sdk;

    @Before
    public void startGame() throws Exception {
        // The game's statics outlive one test in Robolectric's class loader; a new process starts clean.
        Field logo = FtLogo.class.getDeclaredField("instance");
        logo.setAccessible(true);
        logo.set(null, null);
        Util.isAgreement = false;
        Pay.thirdName2 = "";
        ShadowHelper.received.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        sdk = MiCommplatform.getInstance();
    }

    protected static String lastReceived() {
        return ShadowHelper.received.get(ShadowHelper.received.size() - 1);
    }
}
