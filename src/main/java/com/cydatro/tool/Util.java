package com.cydatro.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Util {
    private static Activity activity;
    private static Helper helper;
    public static boolean isAgreement = false;

    public static void init(Activity _activity, Helper _helper) {
        activity = _activity;
        helper = _helper;
    }

    // The SDKs start only once the player has accepted the privacy agreement.
    public static String agreement() {
        if (!isAgreement) {
            isAgreement = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    helper.init();
                }
            });
        }
        return "1";
    }

    private static SharedPreferences payData() {
        return activity.getSharedPreferences("pay_data", Context.MODE_PRIVATE);
    }

    public static String writePayData(String place, String first, String second, String third) {
        payData().edit().putString(place, first + "," + second + "," + third).commit();
        return "1";
    }

    public static String readPayData() {
        ArrayList<String> records = new ArrayList<String>();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(payData().getAll()).entrySet()) {
            records.add(entry.getKey() + "," + entry.getValue());
        }
        return String.join(";", records);
    }

    public static String cleanPayData(String place) {
        payData().edit().remove(place).commit();
        return "1";
    }

    private static boolean startView(String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String openMarket(String sourceId) {
        return startView("market://details?id=" + activity.getPackageName()) ? "1" : "0";
    }

    public static String showBrowser(String url) {
        startView(url);
        return "1";
    }

    public static String setClipboardData(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            }
        });
        return "1";
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isRoot() {
        String[] folders = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/", "/su/bin/"};
        for (String folder : folders) {
            if (new File(folder + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static String download(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new DownloadHelp(activity, url, Uri.parse(url).getLastPathSegment(), true).execute(url);
            }
        });
        return "1";
    }

    public static String isFileExit(String fileName) {
        DownloadHelp.getPath(activity);
        return DownloadHelp.fileIsExists(fileName) ? "1" : "0";
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
