// Stand-in for the channel aggregator SDK (not the real SDK): the base of a channel plug-in. Its
// notify calls reach the game's IEventHandler; tokenVerify and createOrder stand in for the
// aggregator's server.
package com.zenvoza.usdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zenvoza.usdk.api.IEventHandler;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Forwards channel plug-in results to the registered IEventHandler: each notify method builds a
 * Bundle and sendEvent passes it on with its event code, or drops it if no handler is set.
 * createOrder stores the order id that later pay notifications attach under "key_out_order_id", so
 * it must run first. tokenVerify answers locally with a name-based UUID of the user id, and the
 * lifecycle hooks do nothing.
 */
public abstract class AbsSDKPlugin {
    public static final int EVENT_LOGIN_SUCCESS = 17;
    public static final int EVENT_LOGIN_FAILED = 19;
    public static final int EVENT_PAY_SUCCESS = 20;
    public static final int EVENT_PAY_FAILED = 21;
    public static final int EVENT_PAY_CANCEL = 22;
    public static final int EVENT_LOGOUT = 23;

    private IEventHandler eventHandler;
    private Activity currentActivity;
    private UserInfo currentUser;
    private String payingOrderId;

    public AbsSDKPlugin(Context context) {
    }

    public void onApplicationCreate(Application app) {
    }

    public void setEventHandler(IEventHandler handler) {
        eventHandler = handler;
    }

    public void onCreate(Activity activity) {
        currentActivity = activity;
    }

    public abstract void login(Activity activity);

    public void logout(Activity activity) {
        currentUser = null;
        sendEvent(EVENT_LOGOUT, null);
    }

    public abstract void pay(Activity activity, PayParams payParams);

    /** The server's part of a payment: it keeps the order and gives the plug-in its pay data. */
    public void createOrder(PayParams payParams) {
        payingOrderId = payParams.getOrderId();
        try {
            payParams.setServerPayData(new JSONObject()
                    .put("money", payParams.getPrice())
                    .put("orderid", payParams.getOrderId())
                    .put("productname", payParams.getExt1())
                    .toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String createUSDKUserId(String channelUserId) {
        return "usdk_" + channelUserId;
    }

    /** The server's token check: a user id gets a token made from it, an empty one is refused. */
    public TokenVerifyResponse tokenVerify(Activity activity, String userId, String extension) {
        TokenVerifyResponse resp = new TokenVerifyResponse();
        if (userId == null || userId.isEmpty()) {
            resp.respMsg = "no user id";
            return resp;
        }
        resp.success = true;
        resp.uSdkToken = UUID.nameUUIDFromBytes(userId.getBytes(StandardCharsets.UTF_8)).toString();
        return resp;
    }

    public void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public void sendEvent(int eventCode, Bundle extra) {
        if (eventHandler != null) {
            eventHandler.handleEvent(eventCode, extra);
        }
    }

    public Bundle toMsgBundle(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("key_msg", msg);
        return bundle;
    }

    public void notifyLoginSuccess(UserInfo user) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_user", user);
        sendEvent(EVENT_LOGIN_SUCCESS, bundle);
    }

    public void notifyLoginFailed(String msg) {
        sendEvent(EVENT_LOGIN_FAILED, toMsgBundle(msg));
    }

    public void notifyPaySuccess() {
        sendEvent(EVENT_PAY_SUCCESS, orderBundle(null));
    }

    public void notifyPayFailed(String msg) {
        sendEvent(EVENT_PAY_FAILED, orderBundle(msg));
    }

    public void notifyPayCancel() {
        sendEvent(EVENT_PAY_CANCEL, orderBundle(null));
    }

    private Bundle orderBundle(String msg) {
        Bundle bundle = toMsgBundle(msg);
        bundle.putString("key_out_order_id", payingOrderId);
        return bundle;
    }

    public static class TokenVerifyResponse {
        private boolean success;
        private String respMsg;
        public String uSdkToken;

        public boolean isSuccess() {
            return success;
        }

        public String getRespMsg() {
            return respMsg;
        }
    }
}
