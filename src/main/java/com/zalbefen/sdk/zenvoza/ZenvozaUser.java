/*
 * Login component for the Zenvoza channel: constructing it runs ZenvozaSdk.initSDK, so it must be
 * created after SDKCore.init, and every call delegates to the ZenvozaSdk singleton.
 */
package com.zalbefen.sdk.zenvoza;

import com.zalbefen.sdk.core.RoleParams;
import com.zalbefen.sdk.core.UserBase;

public class ZenvozaUser extends UserBase {

    public ZenvozaUser()
    {
        initSDK();
    }

    public void initSDK() {
        ZenvozaSdk.getInstance().initSDK();
    }

    @Override
    public void login() {
        ZenvozaSdk.getInstance().login();
    }

    @Override
    public void logout() {
        ZenvozaSdk.getInstance().logout();
    }

    @Override
    public void exit() {
        ZenvozaSdk.getInstance().exitGame();
    }

    @Override
    public void submitRoleData(RoleParams data) {
        ZenvozaSdk.getInstance().submitRoleData(data);
    }
}
