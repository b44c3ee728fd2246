// Stand-in for the VQS channel SDK (not the real SDK; sign-in and billing are not rebuilt). play()
// signs in its one account; Pay answers unpaid unless a test's own call sets another answer. What
// arrives is logged under "VqsManager", so that a run can see it.
package com.vqs.sdk;

import android.app.Activity;
import android.util.Log;

import com.vqs.sdk.http.LoginListener;
import com.vqs.sdk.http.PayListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VqsManager {
    public enum PayAnswer { UNPAID, PAID, CANCELLED }

    private static final String TAG = "VqsManager";
    private static VqsManager instance;

    private LoginListener loginListener;
    private PayListener payListener;
    private String userId = "vqs10001";
    private String userName = "vqs_player";
    private boolean failNextSignIn;
    private PayAnswer payAnswer = PayAnswer.UNPAID;

    public static VqsManager getInstance() {
        if (instance == null) {
            instance = new VqsManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        Log.i(TAG, "init");
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void setPayListener(PayListener listener) {
        payListener = listener;
    }

    /** For tests: the account that play() signs in. */
    public void setAccount(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /** For tests: the next sign-in fails, once. */
    public void failNextSignIn() {
        failNextSignIn = true;
    }

    /** For tests: how billing answers. */
    public void setPayAnswer(PayAnswer answer) {
        payAnswer = answer;
    }

    public void play() {
        Log.i(TAG, "play");
        if (failNextSignIn) {
            failNextSignIn = false;
            loginListener.LoginFailure("sign-in failed");
            return;
        }
        String loginTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = UUID.nameUUIDFromBytes((userId + loginTime).getBytes(StandardCharsets.UTF_8)).toString();
        loginListener.LoginSuccess("ok", userId, userName, loginTime, sign);
    }

    public void Pay(String money, String productname, String orderid) {
        Log.i(TAG, "Pay money=" + money + " productname=" + productname + " orderid=" + orderid);
        if (payAnswer == PayAnswer.PAID) {
            payListener.PaySuccess(orderid);
        } else if (payAnswer == PayAnswer.CANCELLED) {
            payListener.PayCanle("cancelled");
        } else {
            payListener.PayFailure("unpaid");
        }
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
