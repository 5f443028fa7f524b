package com.cydatro.tool;

import android.app.Activity;

public abstract class Pay {
    public Activity activity;
    // PayAdapter.toPay compares uid with "" by reference: it must start as this literal.
    public String uid = "";
    public int pid;
    public static String thirdName2 = "";
    public static String switchLogin = "0";
    public String js_order;
    public String js_sid;
    public String js_host;
    public String js_attach;
    public String js_price;
    public String js_name;
    public String payPrices = "";
    public String thirdAge = "-1";

    abstract public void init();

    abstract public void toLogin();

    abstract public void toExit();

    abstract public void toPay();

    abstract public void loginWX();

    abstract public String getPayId();

    public void login() {
        pid = 0;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toLogin();
            }
        });
    }

    public String pay(int index) {
        pid = index;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toPay();
            }
        });
        return "1";
    }

    public void exit() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toExit();
            }
        });
    }

    public static String getName2() {
        return thirdName2;
    }

    public static String isSwitchLogin() {
        return switchLogin;
    }

    public void loginQQ() {
    }

    public void loginGooglePlay() {
    }

    public void loginFacebook() {
    }

    public void openVerified() {
    }
}
