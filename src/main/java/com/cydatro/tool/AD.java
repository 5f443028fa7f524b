/*
 * Abstract ad provider; Helper reads the string state fields, and its end-state getters return
 * fullAdSte or unionAdEndSte and then reset that field to "0".
 */
package com.cydatro.tool;

import android.app.Activity;

public abstract class AD {
    public Activity activity;
    public String isShowfullAdSte = "1";
    public String fullAdSte = "0";
    public String isUnionStateAdSte = "1";
    public String unionAdEndSte = "0";

    //显示横幅广告
    abstract public String showBanner(String isFloatAd);

    //隐藏横幅广告
    abstract public String hideBanner();

    //请求全屏广告
    abstract public String requestFull();

    //显示全屏广告
    abstract public String showFull(String adLocation);

    //显示统一全屏广告
    abstract public String showUnionFull();

    abstract public void init();
}
