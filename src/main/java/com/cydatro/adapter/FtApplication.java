/*
 * Sets the app ids and SDK credentials, then runs the parent's SDK initialisation.
 */
package com.cydatro.adapter;

public class FtApplication extends ApplicationAdapter {
    @Override
    public void onCreate() {
        APPID = "1";
        WX_APP_ID = "YOUR_WX_APP_ID";
        miAppId = "YOUR_MI_APP_ID";
        miAppKey = "YOUR_MI_APP_KEY";
        super.onCreate();
    }
}
