package com.cydatro.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cydatro.adapter.Manager;
import com.cydatro.tool.Helper;

/**
 * Stand-in for the game's activity: it creates the flavour's Helper and forwards its lifecycle;
 * the game's scripts call Helper's static methods themselves.
 */
public class AppActivity extends Activity {
    private Helper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Manager(this);
        Helper.setInstance(helper);
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        helper.finish();
        super.onDestroy();
    }
}
