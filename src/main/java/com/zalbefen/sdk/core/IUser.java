package com.zalbefen.sdk.core;

/**
 * The login component, looked up under SDKCore.TYPE_LOGIN.
 */
public interface IUser {
    void login();

    void logout();

    void exit();

    void submitRoleData(RoleParams data);
}
