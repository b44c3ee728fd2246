package com.zalbefen.sdk.core;

/**
 * Receives the results SDKCore forwards. While no listener is set, results are dropped.
 */
public interface ISDKListener {
    /**
     * 返回数据的接口
     * @param action
     * @param result
     */
    public void onResult(int action, String result);

    /**
     * 登录操作的回调接口
     * @param result
     * */
    public void onLoginResult(LoginResult result);


    /**
     * 切换账号操作的回调接口
     * @param result
     * */
    public void onSwithAccountResult(LoginResult result);

    /**
     * 支付操作的回调接口
     * @param result
     * */
    public void onPayResult(PayResult result);


}
