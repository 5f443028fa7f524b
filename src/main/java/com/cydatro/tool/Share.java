package com.cydatro.tool;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.HashMap;

public abstract class Share {
    public Activity activity;
    public String shareUrl;
    public String shareText;
    public HashMap<String, String> miniappIds = new HashMap<String, String>();

    abstract public void init();

    abstract public void toShare();

    abstract public void toInvite(String sid);

    abstract public void toMiniProgram(String appId);

    abstract public void toForum();

    public void setShareText(String type, String url) {
        shareText = url;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toShare();
            }
        });
    }

    public void setInviteSid(final String sid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toInvite(sid);
            }
        });
    }

    public void setNavigateToMiniProgram(final String appId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toMiniProgram(appId);
            }
        });
    }

    public void forum() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toForum();
            }
        });
    }

    public void startShare(String appId) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        activity.startActivity(Intent.createChooser(intent, "分享"));
        Helper.notifyShare(1);
    }

    public void qqGroup() {
        openApp("com.tencent.mobileqq", "未安装QQ");
    }

    public void wxAccount() {
        openApp("com.tencent.mm", "未安装微信");
    }

    private void openApp(final String packageName, final String notInstalled) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    Toast.makeText(activity, notInstalled, Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.startActivity(intent);
            }
        });
    }
}
