/*
 * Bridges the game's pay interface to the Xiaomi game SDK for login, purchase, exit and teardown.
 * toPay needs a logged-in uid; without one it logs in, and a successful login with a positive pid
 * calls toPay again, so the purchase resumes after login. The payment result is passed to
 * Helper.notifyPay as 1 or -1 together with the pid.
 */
package com.cydatro.adapter;

import com.cydatro.tool.Helper;
import com.cydatro.tool.Pay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public abstract class PayAdapter extends Pay {
    @Override
    public void init() {
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    @Override
    public void toLogin() {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                switch (code) {
                    case 0:
                        uid = accountInfo.getUid();
                        // pid 0 means a login with no pending purchase, so the uid is kept in
                        // thirdName2. Codes other than 0 and -18006 set thirdName2 to "1".
                        if (pid == 0) {
                            thirdName2 = uid;
                        } else if (pid > 0)
                            toPay();
                        break;
                    case -18006:
                        // 此结果码不做处理
                        break;
                    default:
                        thirdName2 = "1";
                        break;

                }
            }

        });
    }

    @Override
    public void toExit() {
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {

            @Override
            public void onExit(int code) {
                // 退出回调
                if (code == 10001) {
                    // Only code 10001 finishes the activity and ends the process; any other code
                    // leaves the app running.
                    activity.finish();
                    System.exit(0);
                }
            }
        });
    }

    @Override
    public void toPay() {
        if (uid == "") {
            toLogin();
            return;
        }
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(js_order);
        miBuyInfo.setProductCode(getPayId());
        miBuyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                // SDK code 0 becomes 1, for success; every other code becomes -1.
                Helper.notifyPay(code == 0 ? 1 : -1, pid, "");
            }

        });
    }

    @Override
    public void loginWX() {

    }

    /**
     * Called from Manager.finish so the SDK can release its main-activity state.
     */
    public void finish() {
        MiCommplatform.getInstance().onMainActivityDestory();
    }

}
