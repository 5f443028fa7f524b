// Stand-in for the Xiaomi game SDK (sign-in and billing service, not rebuilt here).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final String uid;

    public MiAccountInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
