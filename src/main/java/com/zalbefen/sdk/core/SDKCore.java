/*
 * Singleton through which callers reach the registered login and pay components, and through which
 * those components report back. init stores the Activity and config, then initializes
 * ComponentFactory; exit and pay look up components by the type IDs below. Results flow back
 * through onLoginResult, onSwithAccountResult, onPayResult and onResult to the single
 * ISDKListener, and Activity lifecycle calls are forwarded to the single registered
 * IActivityListener.
 */
package com.zalbefen.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SDKCore {
    /**
     * Type IDs passed to ComponentFactory.getComponent; AntiAddictionBase reports 3.
     */
    public static final  int TYPE_LOGIN = 1;
    public static final  int TYPE_PAY = 2;
    public static final  int TYPE_ANTI_ADDICTION = 3;

    private static SDKCore instance = null;
    // 登陆或支付等操作的监听回调接口
    private ISDKListener listener;
    // 主线程中的上下文
    private Activity context;
    // 渠道的个性部分内容
    private SDKConfigData developInfo;
    private IActivityListener activityCallback;
    /**
     * 单例对象的获取方法
     *
     * @return
     */
    public static SDKCore getInstance() {
        // Created lazily on first call; later calls return the same object, so every field below
        // is shared by all callers.
        if (instance == null)
            instance = new SDKCore();

        return instance;
    }

    /**
     * Set when a pay request is handed to the pay component and cleared by onPayResult and
     * onResume; while it is set, pay returns at once.
     */
    private Boolean isPaying = false;
    /**
     * 构造函数
     */
    private SDKCore() {
        // Bound to the main looper, so runOnMainThread posts to the UI thread from any thread; the
        // runOnUiThread branch only runs if this is null.
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public SDKConfigData getSDKParams(){
        return developInfo;
    }
    /**
     * 设置监听器，注意：该监听器用语登录，充值操作完成之后的回传
     *
     * @param listener
     */
    public void setSDKListener(ISDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(IActivityListener callback) {
        this.activityCallback = callback;
    }
    /**
     * 初始化SDKCore
     */
    public void init(Activity context, SDKConfigData developInfo) {
        this.context = context;
        this.developInfo = developInfo;
        // Fields are set first because channel components such as ZenvozaUser read them back from
        // SDKCore during initSDK.
        ComponentFactory.getInstance().init(context);
    }

    private Handler mainThreadHandler;

    public void exit() {
        // Returns without doing anything if no login component is registered.
        IUser user = (IUser)ComponentFactory.getInstance().getComponent(TYPE_LOGIN);
        if(user!=null) {
            user.exit();
        }
    }

    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else {
            if (context != null) {
                context.runOnUiThread(runnable);
            }
        }
    }

    public Activity getContext() {
        return context;
    }

    /**
     * 返回平台结果
     */
    public void onResult(int what, String response) {
        Log.e("SDKCore Action Result:", "code:" + what + ";msg:" + response);
        if (listener != null) {
            listener.onResult(what, response);
        }
    }

    /**
     * 登录成功后的回调
     *
     * @param result
     */
    public void onLoginResult(LoginResult result) {
        if (listener != null) {
            listener.onLoginResult(result);
        }
    }

    /**
     * 切换账号的回调
     *
     * @param result
     */
    public void onSwithAccountResult(LoginResult result) {
        if (listener != null) {
            listener.onSwithAccountResult(result);
        }
    }

    /**
     * 发起支付，支付进行中时忽略新的请求
     *
     * @param payParams
     */
    public void pay(PayParams payParams) {
        // A repeated call while a payment is pending is dropped with no callback at all.
        if(isPaying){
            return;
        }
        if(payParams != null){
            isPaying = true;
            IPay pay = (IPay)ComponentFactory.getInstance().getComponent(TYPE_PAY);
            // With no pay component, isPaying stays set until onPayResult or onResume clears it.
            if(pay!=null) {
                pay.pay(payParams);
            }
        }else{
            // A null request is reported as a failure at once, with null user and order IDs;
            // getSDKParams must be set, so init has to run first.
            onPayResult(new PayResult(false, SDKCore.getInstance().getSDKParams().getChannelId(), null, null));
        }
    }

    /**
     * 支付结果的回调
     *
     * @param result
     */
    public void onPayResult(PayResult result) {
        // Cleared before notifying, so a listener can start a new payment from inside onPayResult.
        isPaying = false;
        if (listener != null) {
            listener.onPayResult(result);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Lifecycle hooks do nothing until a component registers a callback, as ZenvozaSdk.initSDK
        // does.
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }
    public void onBackPressed(){
        if (activityCallback != null) {
            activityCallback.onBackPressed();
        }
    }
    public void onPause(){
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }
    public void onResume(){
        // Coming back to the Activity also clears the pay lock, so a payment whose result never
        // arrives does not block later ones.
        isPaying = false;
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }
    public void onNewIntent(Intent newIntent){
        if (activityCallback != null) {
            activityCallback.onNewIntent(newIntent);
        }
    }
    public void onStop(){
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }
    public void onDestroy(){

        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }
    public void onRestart(){
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

}
