/*
 * Adapts ZenvoZaSDK to the SDKCore contract. initSDK takes the Activity and config from SDKCore,
 * registers lifecycle forwarding, picks the screen orientation, and initializes ZenvoZaSDK with an
 * event handler that turns its login, logout and pay events into SDKCore callbacks. login, logout,
 * pay, submitRoleData and exitGame then call ZenvoZaSDK with the stored Activity. The logged-in
 * UserInfo and the last submitted GameInfo are kept between calls, linking login events to pay
 * events and role submission to exit.
 */
package com.zalbefen.sdk.zenvoza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.IEventHandler;
import com.zenvoza.usdk.api.IExitGameListener;
import com.zenvoza.usdk.api.SDKConfig;
import com.zenvoza.usdk.api.UserInfo;
import com.zalbefen.sdk.core.IActivityListener;
import com.zalbefen.sdk.core.LoginResult;
import com.zalbefen.sdk.core.PayParams;
import com.zalbefen.sdk.core.PayResult;
import com.zalbefen.sdk.core.RoleParams;
import com.zalbefen.sdk.core.SDKConfigData;
import com.zalbefen.sdk.core.SDKCore;
import com.zalbefen.sdk.util.Utils;

/**
 * Singleton wrapper around ZenvoZaSDK. initSDK must run first, because every call passes the
 * mContext it sets.
 */
public class ZenvozaSdk {
    /**
     * Lazily created; ZenvozaPay and ZenvozaUser reach this same object through getInstance.
     */
    private static ZenvozaSdk instance;
    private Activity mContext;
    /**
     * Last role data from submitRoleData; exitGame passes it to ZenvoZaSDK.exit, or an empty
     * GameInfo if none was submitted.
     */
    GameInfo gameInfo = null;
    public static ZenvozaSdk getInstance() {
        if (instance == null) {
            instance = new ZenvozaSdk();
        }

        return instance;
    }
    public void initSDK() {
        // Read from SDKCore, so SDKCore.init must already have stored the Activity and config;
        // with a null Activity, getApplication below throws.
        mContext = SDKCore.getInstance().getContext();
        SDKConfigData params = SDKCore.getInstance().getSDKParams();
        // Registered before the channel init so that SDKCore's lifecycle forwarding reaches
        // ZenvoZaSDK. Every hook passes the mContext assigned above.
        SDKCore.getInstance().setActivityCallback(new IActivityListener() {
            @Override
            public void onExit() {
                // Routes the lifecycle exit through the same exitGame that ZenvozaUser.exit uses.
                getInstance().exitGame();
            }

            @Override
            public void onPause() {
                ZenvoZaSDK.onPause(mContext);
            }

            @Override
            public void onResume() {
                ZenvoZaSDK.onResume(mContext);
            }

            @Override
            public void onRestart() {
                ZenvoZaSDK.onRestart(mContext);
            }

            @Override
            public void onBackPressed() {
                ZenvoZaSDK.onBackPressed(mContext);
            }

            @Override
            public void onNewIntent(Intent newIntent) {
                ZenvoZaSDK.onNewIntent(mContext, newIntent);
            }

            @Override
            public void onStop() {
                ZenvoZaSDK.onStop(mContext);
            }

            @Override
            public void onDestroy() {
                ZenvoZaSDK.onDestroy(mContext);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                ZenvoZaSDK.onActivityResult(mContext, requestCode, resultCode, data);
            }
        });

        // 0 = landscape, 1 = portrait
        int screenType = 0;
        Utils.Orientation orientation = Utils.getOrientation(mContext);
        // Only PORTRAIT sets 1; any other orientation keeps the landscape value 0.
        if (orientation == Utils.Orientation.PORTRAIT) {
            screenType = 1;
        }

        // The application hook runs before init, and ZenvoZaSDK.onCreate runs last, after the
        // event handler is in place.
        ZenvoZaSDK.onApplicationCreate(mContext.getApplication());
        // 初始化

        SDKConfig sdkConfig = new SDKConfig();

        sdkConfig.setAppId(Long.valueOf(params.getAppId()));
        sdkConfig.setAppKey(params.getAppKey());
        sdkConfig.setOrientation(screenType);
        ZenvoZaSDK.init(sdkConfig, new IEventHandler() {
            @Override
            public void handleEvent(int eventCode, Bundle extra) {
                switch (eventCode) {
                    case 17: // login success
                    {
                        // Stored for later pay events, which take the user ID from it; the token
                        // is passed on in LoginResult.
                        mUser = (UserInfo) extra
                                .getSerializable("key_user");
                        String uid = mUser.getUserId();
                        Log.d("ContentValues", "登录成功. userid=" + uid);
                        SDKCore.getInstance().onLoginResult(new LoginResult(SDKCore.getInstance().getSDKParams().getChannelId(), uid, mUser.getUserName(), mUser.getToken()));
                    }
                    break;
                    case 18: // not logged in
                        // Not being logged in starts the login flow again instead of reporting a
                        // failure.
                        login();
                        break;
                    case 20: // pay success
                    {
                        String orderId = extra.getString("key_out_order_id");
                        Log.d("ContentValues", "支付成功，orderid=" + orderId);
                        // Order ID comes from the event extras under key_out_order_id; the user ID
                        // comes from the UserInfo stored by an earlier login event.
                        SDKCore.getInstance().onPayResult(new PayResult(true, SDKCore.getInstance().getSDKParams().getChannelId(), mUser.getUserId(), orderId));
                    }
                    break;
                    case 21: // pay failed
                        // Failure is reported in the same shape, and either path makes SDKCore
                        // clear its pay lock.
                        SDKCore.getInstance().onPayResult(new PayResult(false, SDKCore.getInstance().getSDKParams().getChannelId(), mUser.getUserId(), extra.getString("key_out_order_id")));
                        break;
                    case 23: // logout
                        Log.d("ContentValues", "注销账号");
                        // After a logout the login flow is started again directly, without the
                        // try/catch in sdkLogin.
                        ZenvoZaSDK.login(mContext);
                        break;
                    default:
                        break;
                }
            }
        });

        ZenvoZaSDK.onCreate(mContext);
    }

    private UserInfo mUser;
    public void login() {
        sdkLogin();
    }

    public void logout() {
        ZenvoZaSDK.logout(mContext);
    }

    public void pay(PayParams data) {
        sdkPay(data);
    }

    private void sdkLogin() {
        // Exceptions from the login call are printed and swallowed; no result reaches the
        // listener.
        try {
            ZenvoZaSDK.login(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sdkPay(PayParams data) {

        try {
            com.zenvoza.usdk.api.PayParams payParams = new com.zenvoza.usdk.api.PayParams();
            // price is in cents and is passed in whole units: 600 becomes 6, and integer division
            // drops any remainder, so 650 also becomes 6.
            payParams.setPrice(data.price/100);
            payParams.setOrderId(data.orderId);
            payParams.setRoleId(data.roleId);
            payParams.setRoleName(data.roleName);
            // Product ID and extension travel in the two generic ext fields.
            payParams.setExt1(data.productId);
            payParams.setExt2(data.extension);
            payParams.setServerId(data.serverId);
            ZenvoZaSDK.pay(mContext, payParams);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the request is reported as a failed payment,
            // which also clears SDKCore's pay lock.
            SDKCore.getInstance().onPayResult(new PayResult(false, SDKCore.getInstance().getSDKParams().getChannelId(), data.userId, data.orderId));
        }
    }

    public void submitRoleData(RoleParams params) {
        gameInfo = new GameInfo();
        gameInfo.setRoleId(params.roleId);
        gameInfo.setRoldName(params.roleName);
        // Level and server ID are ints in RoleParams but strings in GameInfo.
        gameInfo.setRoleLevel(String.valueOf(params.roleLevel));
        gameInfo.setServerId(String.valueOf(params.serverId));
        gameInfo.setServerName(params.serverName);
        ZenvoZaSDK.submitGameInfo(gameInfo);
    }

    public void exitGame() {
        if(gameInfo == null){
            gameInfo = new GameInfo();
        }
        // The exit listener is empty, so nothing in this code runs after the SDK finishes exiting.
        ZenvoZaSDK.exit(mContext, gameInfo, new IExitGameListener() {
            @Override
            public void onSdkExit() {
            }
        });

    }
}
