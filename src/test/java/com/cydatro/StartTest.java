package com.cydatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydatro.adapter.FtApplication;
import com.cydatro.adapter.Manager;
import com.cydatro.games.R;
import com.cydatro.tool.Helper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StartTest extends StartedGame {
    @Test
    public void appStartsWithLaunchImageThenLogoAndDeleteRemovesBoth() {
        assertTrue(activity.getApplication() instanceof FtApplication);
        assertFalse(ShadowLog.getLogsForTag("MultiDex").isEmpty());
        assertEquals("YOUR_MI_APP_ID", sdk.appInfo.getAppId());
        assertTrue(Helper.getInstance() instanceof Manager);

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        ImageView launchImage = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.loadingbg, shadowOf(launchImage.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, content.getChildCount());
        assertEquals(0xFFFFC107, ((ColorDrawable) content.getChildAt(1).getBackground()).getColor());

        assertEquals("1", Helper.deleteLaunchImage());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, launchImage.getVisibility());
        assertNull(launchImage.getDrawable());
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void logoStaysAwayWhenLaunchImageIsDeletedFirst() {
        Helper.deleteLaunchImage();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
