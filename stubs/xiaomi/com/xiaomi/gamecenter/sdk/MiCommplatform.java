// Stand-in for the Xiaomi game SDK (sign-in and billing service, not rebuilt here): it answers
// at once on the calling thread. Login succeeds, billing answers unpaid and exit is confirmed
// unless a test sets another code.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;

public class MiCommplatform {
    public static final int PAY_UNPAID = -18004;
    private static MiCommplatform instance;

    public final MiAppInfo appInfo;
    public String uid = "mi-10086";
    public int loginCode = 0;
    public int exitCode = 10001;
    private int payCode = PAY_UNPAID;
    public MiBuyInfo lastBuyInfo;
    public boolean userAgreed;
    public boolean destroyed;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform(appInfo);
        listener.finishInitProcess(new ArrayList<String>(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** Only a test's own call makes billing answer paid. */
    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo(uid) : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }

    public void onMainActivityDestory() {
        destroyed = true;
    }
}
