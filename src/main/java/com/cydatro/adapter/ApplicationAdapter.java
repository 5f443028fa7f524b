/*
 * Initialises the Xiaomi game SDK once per process with an app info built from miAppId and
 * miAppKey; both init callbacks only log. Subclasses must set these two fields before calling
 * super.onCreate, because they are read there. The static APPID and WX_APP_ID are read later by
 * the share code.
 */
package com.cydatro.adapter;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class ApplicationAdapter extends Application {
    public static String APPID;
    public static String WX_APP_ID;
    protected String miAppId;
    protected String miAppKey;

    public static MiAppInfo appInfo;
    @Override
    public void onCreate() {
        super.onCreate();
        appInfo = new MiAppInfo();
        appInfo.setAppId(miAppId);
        appInfo.setAppKey(miAppKey);

        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> userNameList, int resultCode) {
                Log.d("xiaomi_sdk", "init_success");
            }

            @Override
            public void onMiSplashEnd() {
                Log.d("xiaomi_sdk", "onMiSplashEnd");
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Placed in attachBaseContext so that secondary dex files are loaded before onCreate runs.
        MultiDex.install(this);
    }
}
