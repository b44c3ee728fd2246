/*
 * The host activity. On creation it records itself for Instance() and starts SDKCore with settings
 * read from the assets. It then forwards each lifecycle callback it overrides to SDKCore, after
 * the framework's own handling. Back presses are the one exception: SDKCore sees them before the
 * activity handles them.
 */
package com.zalbefen.sdk.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalbefen.sdk.core.SDKConfigData;
import com.zalbefen.sdk.core.SDKCore;

/**
 * The launcher activity: starts SDKCore with the channel settings and forwards its lifecycle to it.
 */
public class SplashActivity extends Activity {
    private static SplashActivity instance;

    /**
     * Gives null until the first onCreate. Afterwards it holds the most recently created activity,
     * and nothing here clears it on destroy.
     */
    public static SplashActivity Instance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before SDKCore.init, so Instance() already returns this activity while that call
        // runs.
        instance = this;
        // Each onCreate reads a new SDKConfigData and calls SDKCore.init again, so a recreated
        // activity starts SDKCore anew.
        SDKCore.getInstance().init(this, new SDKConfigData(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKCore.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKCore.getInstance().onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKCore.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKCore.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKCore.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKCore.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKCore.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // SDKCore hears of the press first. super.onBackPressed() then by default finishes the
        // activity.
        SDKCore.getInstance().onBackPressed();
        super.onBackPressed();
    }
}
