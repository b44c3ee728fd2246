package com.zalbefen.sdk.core;

/**
 * Every subclass reports the pay id 2 used for SDKCore component lookups.
 */
public abstract class PayBase implements IPay, IComponent {
    @Override
    public int getComponentId() {
        return SDKCore.TYPE_PAY;
    }
}
