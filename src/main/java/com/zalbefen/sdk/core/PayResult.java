package com.zalbefen.sdk.core;

/**
 * What a channel payment hands to ISDKListener.onPayResult.
 */
public class PayResult {
    public boolean success = false; //是否成功
    public String channelId = "";   //渠道ID
    public String userId = "";      //用户ID
    public String orderId = "";     //订单ID

    public PayResult(boolean success, String channelId, String userId, String orderId) {
        this.success = success;
        this.channelId = channelId;
        this.userId = userId;
        this.orderId = orderId;
    }
}
