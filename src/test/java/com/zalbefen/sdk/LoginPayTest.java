/*
 * Drives login and payment from the game's side through SDKCore and checks what reaches the
 * listener and VqsManager. Before each test the app starts afresh, TestSupport is registered as
 * the listener, and the login component is looked up. logIn then waits up to 10 seconds for the
 * listener's answer. Each test sets VqsManager's answers through setAccount, failNextSignIn and
 * setPayAnswer, and its "Pay " messages show what billing received.
 */
package com.zalbefen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vqs.sdk.VqsManager;
import com.zalbefen.sdk.core.ComponentFactory;
import com.zalbefen.sdk.core.IUser;
import com.zalbefen.sdk.core.LoginResult;
import com.zalbefen.sdk.core.PayParams;
import com.zalbefen.sdk.core.PayResult;
import com.zalbefen.sdk.core.SDKCore;
import com.zalbefen.sdk.myapplication.SplashActivity;
import com.zenvoza.usdk.plugin.QishiSDKPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginPayTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with empty login and pay
     * records.
     */
    private final TestSupport game = new TestSupport();
    private ActivityController<SplashActivity> controller;
    private IUser user;

    @Before
    public void startGame() throws Exception {
        controller = TestSupport.start();
        // Only callbacks made after this line reach the recorded queue and list.
        SDKCore.getInstance().setSDKListener(game);
        user = (IUser) ComponentFactory.getInstance().getComponent(SDKCore.TYPE_LOGIN);
    }

    private LoginResult logIn() throws InterruptedException {
        user.login();
        LoginResult result = game.awaitLogin();
        // poll gives null when no login arrived within the wait, and this message then names the
        // failure.
        assertNotNull("no login result", result);
        return result;
    }

    private static PayParams order(String orderId, int price) {
        PayParams params = new PayParams();
        params.orderId = orderId;
        params.productId = "gems_60";
        params.price = price;
        return params;
    }

    private static List<String> vqsPays() {
        List<String> logs = TestSupport.logs("VqsManager");
        // Keeps only billing requests, dropping init, play and lifecycle messages.
        logs.removeIf(msg -> !msg.startsWith("Pay "));
        return logs;
    }

    @Test
    public void loginReachesTheListenerWithTheAggregatorUserAndToken() throws Exception {
        VqsManager.getInstance().setAccount("vqs42", "Tester");

        LoginResult result = logIn();

        assertEquals("qishi", result.channelId);
        // The VQS account vqs42 comes back as user usdk_vqs42, under channel qishi.
        assertEquals("usdk_vqs42", result.userId);
        assertFalse(result.token.isEmpty());
    }

    @Test
    public void aFailedSignInIsFollowedByANewLogin() throws Exception {
        VqsManager.getInstance().failNextSignIn();

        logIn();

        // The failed sign-in is retried on its own: play runs twice and the second attempt gives
        // the login that logIn waited for.
        assertEquals(2, TestSupport.logs("VqsManager").stream().filter("play"::equals).count());
    }

    @Test
    public void logoutLogsInAgain() throws Exception {
        logIn();

        user.logout();

        // After logout, a second login result arrives without the test calling login again.
        assertNotNull("no second login", game.awaitLogin());
    }

    @Test
    public void payReportsUnpaidThenPaidWithPriceInWholeUnits() throws Exception {
        String userId = logIn().userId;

        // The first pay meets VqsManager's default unpaid answer, so it is reported as a failure.
        // The answer is switched to paid before the second pay.
        SDKCore.getInstance().pay(order("order-1", 650));
        VqsManager.getInstance().setPayAnswer(VqsManager.PayAnswer.PAID);
        SDKCore.getInstance().pay(order("order-2", 650));

        // This shows the price in whole units: 650 reaches VqsManager as money=6, with the
        // fraction dropped.
        assertEquals("Pay money=6 productname=gems_60 orderid=order-1", vqsPays().get(0));
        // Both results are already recorded when read, with no waiting, so pay answers reach the
        // listener during the pay call.
        assertEquals(2, game.pays.size());
        assertFalse(game.pays.get(0).success);
        assertEquals("order-1", game.pays.get(0).orderId);
        PayResult paid = game.pays.get(1);
        assertTrue(paid.success);
        assertEquals("qishi", paid.channelId);
        assertEquals(userId, paid.userId);
        assertEquals("order-2", paid.orderId);
    }

    @Test
    public void aPendingPayBlocksTheNextUntilResume() throws Exception {
        logIn();
        VqsManager.getInstance().setPayAnswer(VqsManager.PayAnswer.CANCELLED);

        // A cancelled pay reports nothing to the listener and leaves the pay pending. The second
        // call therefore never reaches VqsManager.
        SDKCore.getInstance().pay(order("order-1", 100));
        SDKCore.getInstance().pay(order("order-2", 100));
        assertEquals(1, vqsPays().size());
        assertTrue(game.pays.isEmpty());

        // Pausing and resuming the activity releases the pending pay, after which one more pay
        // reaches VqsManager.
        controller.pause().resume();
        SDKCore.getInstance().pay(order("order-3", 100));
        assertEquals(2, vqsPays().size());
    }

    @Test
    public void nullParamsReportFailure() {
        // No login first. A null order is still answered, with a failure that carries the channel
        // id and a null order id.
        SDKCore.getInstance().pay(null);

        assertEquals(1, game.pays.size());
        assertFalse(game.pays.get(0).success);
        assertEquals("qishi", game.pays.get(0).channelId);
        assertNull(game.pays.get(0).orderId);
    }

    @Test
    public void payDataThatIsNotJsonShowsTheToastAndPaysNothing() {
        SplashActivity activity = controller.get();
        // The plug-in is built and set up directly, bypassing ZenvoZaSDK, so its pay runs without
        // a createOrder call first.
        QishiSDKPlugin plugin = new QishiSDKPlugin(activity);
        plugin.onApplicationCreate(activity.getApplication());
        com.zenvoza.usdk.api.PayParams params = new com.zenvoza.usdk.api.PayParams();
        // Server pay data that is not JSON makes the plug-in show its error toast and call no
        // billing.
        params.setServerPayData("money=6");

        plugin.pay(activity, params);

        assertEquals("充值异常.", ShadowToast.getTextOfLatestToast());
        assertTrue(vqsPays().isEmpty());
    }
}
