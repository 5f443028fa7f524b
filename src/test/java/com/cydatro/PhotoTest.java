package com.cydatro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cydatro.stubs.GameServer;
import com.cydatro.tool.Helper;
import com.cydatro.tool.ImagePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.net.URL;

public class PhotoTest extends StartedGame {
    @Test
    public void pickedPhotoIsUploadedAfterPermissionAndCancelGivesZero() throws Exception {
        GameServer server = new GameServer();
        try {
            Helper.agreement();
            ShadowActivity shadowActivity = shadowOf(activity);
            Helper.showPhotoDialog(server.url("upload"));
            ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                    shadowActivity.getNextStartedActivityForResult().intent.getAction());
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("0", Helper.getPhotoImageUrl());

            shadowOf(activity.getApplication()).grantPermissions(ImagePicker.PERMISSION);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            ShadowActivity.IntentForResult pick = shadowActivity.getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

            Uri photo = Uri.parse("content://media/external/images/media/7");
            byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
            shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(bytes));
            shadowActivity.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
            ImagePicker picker = Helper.getInstance().ftImagePicker;
            for (int i = 0; i < 200 && "-1".equals(picker.imageUrl); i++) {
                Thread.sleep(25);
            }
            String url = Helper.getPhotoImageUrl();
            assertArrayEquals(bytes, new URL(url).openStream().readAllBytes());
            assertEquals("-1", Helper.getPhotoImageUrl());

            Helper.showPhotoDialog(server.url("upload"));
            pick = shadowActivity.getNextStartedActivityForResult();
            shadowActivity.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
            assertEquals("0", Helper.getPhotoImageUrl());
        } finally {
            server.stop();
        }
    }
}
