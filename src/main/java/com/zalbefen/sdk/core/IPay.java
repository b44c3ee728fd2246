package com.zalbefen.sdk.core;

/**
 * The pay component, looked up under SDKCore.TYPE_PAY.
 */
public interface IPay {
    void pay(PayParams data);
}
