// Stand-in for the Xiaomi game SDK (sign-in and billing service, not rebuilt here).
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> userNameList, int resultCode);

    void onMiSplashEnd();
}
