/*
 * A test helper with two roles. Its static calls relaunch the app with fresh singletons and read
 * Robolectric's captured log messages. Its instances are ISDKListeners that collect login and pay
 * results for a test to check. Logins go into a blocking queue, so a test can wait for one that
 * arrives later. Pays go into a plain list that is read right after the call.
 */
package com.zalbefen.sdk;

import com.vqs.sdk.VqsManager;
import com.zalbefen.sdk.core.ComponentFactory;
import com.zalbefen.sdk.core.ISDKListener;
import com.zalbefen.sdk.core.LoginResult;
import com.zalbefen.sdk.core.PayResult;
import com.zalbefen.sdk.core.SDKCore;
import com.zalbefen.sdk.myapplication.SplashActivity;
import com.zalbefen.sdk.zenvoza.ZenvozaSdk;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Starts the app afresh for each test and records what reaches the game's listener. */
class TestSupport implements ISDKListener {
    final BlockingQueue<LoginResult> logins = new LinkedBlockingQueue<>();
    final List<PayResult> pays = new ArrayList<>();

    /** Drops the singletons that an earlier test left, then launches SplashActivity. */
    static ActivityController<SplashActivity> start() throws Exception {
        // Each of these classes keeps its single instance in a private static field named
        // instance. Nulling it makes the next getInstance build a new one, so settings such as a
        // pay answer or a pending pay from an earlier test do not carry over. A class without such
        // a field makes start throw.
        for (Class<?> type : new Class<?>[] {SDKCore.class, ZenvozaSdk.class, ComponentFactory.class, VqsManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The receiver is null because the field is static.
            instance.set(null, null);
        }
        // setup() takes the activity through create, start and resume, so SDKCore is started and
        // resumed before the test continues.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // A new list is built, so callers can remove entries from it, as LoginPayTest does.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    LoginResult awaitLogin() throws InterruptedException {
        // Gives null if no login arrives within 10 seconds.
        return logins.poll(10, TimeUnit.SECONDS);
    }

    @Override
    public void onResult(int action, String result) {
    }

    @Override
    public void onLoginResult(LoginResult result) {
        logins.add(result);
    }

    @Override
    public void onSwithAccountResult(LoginResult result) {
    }

    @Override
    public void onPayResult(PayResult result) {
        pays.add(result);
    }
}
