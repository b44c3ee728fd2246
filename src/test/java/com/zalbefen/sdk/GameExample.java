/*
 * Runs the whole game flow once under Robolectric as a printed walkthrough rather than a checked
 * test. It launches SplashActivity, registers a listener that prints every callback, logs in,
 * submits a role, pays, switches the launcher icon alias and exits. Login answers arrive through
 * the listener, so a latch waits for the first one before the role is sent. Nothing is asserted,
 * so the test fails only if something throws.
 */
package com.zalbefen.sdk;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.zalbefen.croods.AliasIcon;
import com.zalbefen.croods.IconState;
import com.zalbefen.sdk.core.ComponentFactory;
import com.zalbefen.sdk.core.ISDKListener;
import com.zalbefen.sdk.core.IUser;
import com.zalbefen.sdk.core.LoginResult;
import com.zalbefen.sdk.core.PayParams;
import com.zalbefen.sdk.core.PayResult;
import com.zalbefen.sdk.core.RoleParams;
import com.zalbefen.sdk.core.SDKCore;
import com.zalbefen.sdk.myapplication.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The README's start: launches SplashActivity and plays the game's part (the Unity host is not
 * rebuilt here), printing what comes back. Run with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        // The activity is built directly instead of through TestSupport.start, so singletons are
        // not reset here.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started " + activity.getClass().getSimpleName());

        // A count of one means only the first login answer is awaited. Further answers just print,
        // and extra countDown calls do nothing.
        CountDownLatch loggedIn = new CountDownLatch(1);
        SDKCore.getInstance().setSDKListener(new ISDKListener() {
            @Override
            public void onResult(int action, String result) {
                System.out.println("result " + action + ": " + result);
            }

            @Override
            public void onLoginResult(LoginResult result) {
                System.out.println("login: channel " + result.channelId + ", user " + result.userId + ", token " + result.token);
                loggedIn.countDown();
            }

            @Override
            public void onSwithAccountResult(LoginResult result) {
                System.out.println("switched account: user " + result.userId);
            }

            @Override
            public void onPayResult(PayResult result) {
                System.out.println("pay: success " + result.success + ", user " + result.userId + ", order " + result.orderId);
            }
        });

        IUser user = (IUser) ComponentFactory.getInstance().getComponent(SDKCore.TYPE_LOGIN);
        user.login();
        // await gives false after 10 seconds with no answer. The flow then goes on anyway and
        // still submits the role and pays.
        if (!loggedIn.await(10, TimeUnit.SECONDS)) {
            System.out.println("login: no answer");
        }

        RoleParams role = new RoleParams();
        role.roleId = "r1";
        role.roleName = "Eep";
        // roleLevel and serverId keep their default values.
        role.serverName = "Cave";
        user.submitRoleData(role);
        System.out.println("role submitted: " + role.roleName);

        PayParams order = new PayParams();
        order.orderId = "order-1";
        order.productId = "gems_60";
        // With the conversion that LoginPayTest checks (650 reaches VqsManager as money=6), this
        // price also becomes money=6.
        order.price = 600;
        // Paid through SDKCore, not through the pay component, and the listener prints the answer.
        SDKCore.getInstance().pay(order);

        AliasIcon.SetIcon(IconState.Activity);
        PackageManager pm = activity.getPackageManager();
        System.out.println("icon_activity enabled: " + (pm.getComponentEnabledSetting(new ComponentName(activity,
                "com.zalbefen.sdk.myapplication.icon_activity")) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED));

        // exit finishes the activity, as GameCallsTest checks, so the last line prints true.
        SDKCore.getInstance().exit();
        System.out.println("exited, activity finishing: " + activity.isFinishing());
    }
}
