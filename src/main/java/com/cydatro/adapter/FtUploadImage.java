/*
 * Routes the image picker's permission hooks through ActivityCompat, so checks, rationale queries
 * and requests use the support library's handling across platform versions.
 */
package com.cydatro.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.cydatro.tool.ImagePicker;

public class FtUploadImage extends ImagePicker {
    @Override
    public void requestPermissions(Activity activity, String []PERMISSIONS, int permissionsRequestCode){
        // Results come back through the activity's onRequestPermissionsResult, tagged with
        // permissionsRequestCode.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, permissionsRequestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(Activity activity, String permission){
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    @Override
    public int checkSelfPermission(Context context, String permission){
        return ActivityCompat.checkSelfPermission(context, permission);
    }
}
