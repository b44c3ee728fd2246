package com.zalbefen.sdk.core;

/**
 * The anti-addiction component, looked up under SDKCore.TYPE_ANTI_ADDICTION.
 */
public interface IAntiAddiction {
}
