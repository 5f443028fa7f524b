/*
 * Helper subclass that shows the launch image on construction and, in initSdk, installs the pay,
 * share and image picker adapters.
 */
package com.cydatro.adapter;

import android.app.Activity;

import com.cydatro.tool.Helper;

public class Manager extends Helper {
    public Manager(Activity activity) {
        super(activity);
        FtLogo.showLogo(activity, com.cydatro.games.R.drawable.loadingbg, 0);
    }

    @Override
    public void initSdk() {

        setPay(new FtPay());

        setShare(new FtShare());

        setUploadImage(new FtUploadImage());
    }

    public static String isExit() {
        return "1";
    }

    public static String isLogin() {
        return "1";
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * The cast assumes that ftPay holds the FtPay installed by initSdk.
     */
    @Override
    public void finish() {

        ((FtPay) ftPay).finish();
    }
}
