// Stand-in for the channel aggregator SDK (not the real SDK). It loads the channel plug-in named in
// assets/zenvoza_usdk.properties, hands it login, logout, pay and the lifecycle, and logs under
// "ZenvoZaSDK" what arrives, so that a run can see it.
package com.zenvoza.usdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenvoza.usdk.bridge.AbsSDKPlugin;

import java.io.InputStream;
import java.util.Properties;

/**
 * Keeps one plug-in, built by reflection in onApplicationCreate, in a static field that most later
 * calls forward to, so onApplicationCreate must run first; submitGameInfo and the last four hooks
 * only log.
 */
public class ZenvoZaSDK {
    private static final String TAG = "ZenvoZaSDK";
    private static AbsSDKPlugin plugin;

    public static void onApplicationCreate(Application app) {
        try (InputStream in = app.getAssets().open("zenvoza_usdk.properties")) {
            Properties settings = new Properties();
            settings.load(in);
            plugin = (AbsSDKPlugin) Class.forName(settings.getProperty("plugin"))
                    .getConstructor(Context.class).newInstance(app);
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the channel plug-in", e);
        }
        plugin.onApplicationCreate(app);
    }

    public static void init(SDKConfig config, IEventHandler handler) {
        Log.i(TAG, "init appId=" + config.appId + " appKey=" + config.appKey + " orientation=" + config.orientation);
        plugin.setEventHandler(handler);
    }

    public static void onCreate(Activity activity) {
        plugin.onCreate(activity);
    }

    public static void login(Activity activity) {
        plugin.login(activity);
    }

    public static void logout(Activity activity) {
        plugin.logout(activity);
    }

    public static void pay(Activity activity, PayParams params) {
        // The plug-in gets createOrder with these params before pay.
        plugin.createOrder(params);
        plugin.pay(activity, params);
    }

    public static void submitGameInfo(GameInfo info) {
        Log.i(TAG, "submitGameInfo " + info);
    }

    /** Ends the game: tells the listener, then finishes the activity. */
    public static void exit(Activity activity, GameInfo info, IExitGameListener listener) {
        Log.i(TAG, "exit " + info);
        listener.onSdkExit();
        activity.finish();
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
        plugin.onPause(activity);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
        plugin.onResume(activity);
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
        plugin.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
        plugin.onDestroy(activity);
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onBackPressed(Activity activity) {
        Log.i(TAG, "onBackPressed");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
