/*
 * Adapts the VqsManager SDK to the AbsSDKPlugin bridge. Login, pay and activity lifecycle calls
 * are forwarded to the SDK, and its callbacks become the bridge's notify calls. The manager is
 * fetched in onApplicationCreate, so that must run before the other methods. The SDK is
 * initialised on the first login, which also installs both listeners, so pay results only reach
 * the bridge after a login. A successful SDK login is checked through tokenVerify on a worker
 * thread before the user is stored and success reported.
 */
package com.zenvoza.usdk.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zenvoza.usdk.bridge.AbsSDKPlugin;
import com.vqs.sdk.VqsManager;
import com.vqs.sdk.http.LoginListener;
import com.vqs.sdk.http.PayListener;

import org.json.JSONObject;

public class QishiSDKPlugin extends AbsSDKPlugin {
    /**
     * Set once the first login has initialised the SDK and registered the listeners, so later
     * logins only call play().
     */
    private boolean mIsInited;
    private VqsManager mVqsManager;

    public QishiSDKPlugin(Context context) {
        super(context);
    }

    @Override
    public void onApplicationCreate(Application app) {
        // Only the singleton is fetched here; init waits for login because it needs an Activity.
        mVqsManager = VqsManager.getInstance();
    }

    @Override
    public void login(Activity activity) {
        if(!mIsInited)
        {
            mVqsManager.init(activity);
            mVqsManager.setLoginListener(mLoginListener);
            mVqsManager.setPayListener(new PayListenerImpl());
            mIsInited = true;
        }
        // Runs on every login, including the first one right after init.
        mVqsManager.play();
    }

    @Override
    public void pay(final Activity activity, PayParams payParams) {

        //支付数据包含金额、订单号和商品名
        String serverPayData = payParams.getServerPayData();
        // A null or empty payload makes pay do nothing and report no result.
        if(!TextUtils.isEmpty(serverPayData))
        {
            try {
                JSONObject job = new JSONObject(serverPayData);
                // Missing keys become empty strings rather than failing, so only malformed JSON
                // reaches the catch block.
                String money = job.optString("money","");
                String orderid = job.optString("orderid","");
                String productname = job.optString("productname","");
                // The arguments go in the order money, product name, order id, not the order in
                // which they were parsed.
                mVqsManager.Pay(money,productname,orderid);
            } catch (Exception e) {
                e.printStackTrace();
                // The toast is posted to the UI thread so that it can show even when pay is not
                // called on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity,"充值异常.",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    @Override
    public void onPause(Activity activity) {
        // The SDK is told first, then the base plugin; the other lifecycle methods keep the same
        // order.
        mVqsManager.onPause();
        super.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        mVqsManager.onStop();
        super.onStop(activity);
    }

    @Override
    public void onResume(Activity activity) {
        mVqsManager.onResume();
        super.onResume(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        mVqsManager.onDestroy();
        super.onDestroy(activity);
    }

    private LoginListener mLoginListener = new LoginListener() {
        @Override
        public void LoginSuccess(String result, String userID, String userName, String logintime, String sign) {
            // The SDK user id is converted by createUSDKUserId before it is verified and stored.
            final String userid = createUSDKUserId(userID);
            // Verification runs on a new thread, so the notify calls below happen off the SDK
            // callback thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Activity activity = getCurrentActivity();
                        // A null response counts as a failure and keeps the default message set
                        // below.
                        TokenVerifyResponse resp = tokenVerify(activity,userid,null);
                        String msg = "登录失败.";
                        if(null != resp)
                        {
                            if(resp.isSuccess())
                            {
                                UserInfo ui = new UserInfo(userid,resp.uSdkToken);
                                // The user is stored before listeners are notified, so they can
                                // read it.
                                setCurrentUser(ui);
                                notifyLoginSuccess(ui);
                            }
                            else
                            {
                                msg = resp.getRespMsg();
                                notifyLoginFailed(msg);
                            }
                        }
                        else
                        {
                            notifyLoginFailed(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception during verification is also reported as a login failure.
                        notifyLoginFailed("登录异常");
                    }
                }
            }).start();

        }

        @Override
        public void LoginFailure(String errorID) {
            // Unlike the other failures, this sends event 18 with the SDK error id instead of
            // calling notifyLoginFailed.
            sendEvent(18, toMsgBundle(errorID));
        }

        // A cancelled login is ignored, so no result reaches the bridge.
        @Override
        public void LoginCanle(String errorID) {
        }
    };

    /**
     * Maps each SDK pay outcome to the matching bridge notification; the success result string and
     * the failure and cancel ids other than the failure id are dropped.
     */
    class PayListenerImpl implements PayListener {

        @Override
        public void PaySuccess(String result) {
            notifyPaySuccess();
        }

        @Override
        public void PayFailure(String errorID) {
            notifyPayFailed(errorID);
        }

        @Override
        public void PayCanle(String errorID) {
            notifyPayCancel();
        }
    }
}
