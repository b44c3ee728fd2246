package com.zalbefen.sdk.core;

/**
 * What a channel login hands to ISDKListener.onLoginResult.
 */
public class LoginResult {
    public String channelId = "";   //渠道ID
    public String userId = "";      //用户ID
    public String userName = "";    //用户名
    public String token = "";       //登录令牌

    public LoginResult(String channelId, String userId, String userName, String token) {
        this.channelId = channelId;
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }
}
