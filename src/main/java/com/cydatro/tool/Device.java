package com.cydatro.tool;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class Device {
    public static String getID(Activity activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        // No ANDROID_ID: make a UUID once and keep it.
        SharedPreferences preferences = activity.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = preferences.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", id).commit();
        }
        return id;
    }
}
