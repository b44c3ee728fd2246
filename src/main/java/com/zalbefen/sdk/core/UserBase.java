package com.zalbefen.sdk.core;

/**
 * Every subclass reports the login id 1 used for SDKCore component lookups.
 */
public abstract class UserBase implements IUser, IComponent {
    @Override
    public int getComponentId() {
        return SDKCore.TYPE_LOGIN;
    }
}
