/*
 * Checks, under Robolectric, what reaches ZenvoZaSDK and VqsManager when the game exits, pauses
 * and resumes, and what happens when it switches its launcher icon alias. Results are read from
 * the logged messages or from the package manager's component states.
 */
package com.zalbefen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.zalbefen.croods.AliasIcon;
import com.zalbefen.croods.IconState;
import com.zalbefen.sdk.core.ComponentFactory;
import com.zalbefen.sdk.core.IUser;
import com.zalbefen.sdk.core.RoleParams;
import com.zalbefen.sdk.core.SDKCore;
import com.zalbefen.sdk.myapplication.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    @Test
    public void exitHandsTheAggregatorTheLastRoleAndFinishes() throws Exception {
        SplashActivity first = TestSupport.start().get();
        // Exit with no role submitted. Finishing the activity is part of exit.
        SDKCore.getInstance().exit();
        assertTrue(first.isFinishing());

        // A second start resets the singletons, so this exit can only report a role submitted
        // after it.
        SplashActivity second = TestSupport.start().get();
        RoleParams role = new RoleParams();
        role.roleId = "r7";
        role.roleName = "Grug";
        role.roleLevel = 12;
        role.serverId = 3;
        role.serverName = "Cave";
        ((IUser) ComponentFactory.getInstance().getComponent(SDKCore.TYPE_LOGIN)).submitRoleData(role);
        SDKCore.getInstance().exit();

        // Logs from both starts stay in one test, so both exits appear in order. The first prints
        // null for every field, including the level. The second prints r7, Grug, level 12, server
        // 3 and Cave.
        assertEquals(Arrays.asList("exit role null null level null on server null null",
                "exit role r7 Grug level 12 on server 3 Cave"),
                TestSupport.logs("ZenvoZaSDK").stream().filter(msg -> msg.startsWith("exit")).toList());
        assertTrue(second.isFinishing());
    }

    @Test
    public void pauseAndResumeReachVqs() throws Exception {
        ActivityController<SplashActivity> controller = TestSupport.start();
        // Taking a snapshot first means only the messages produced by the pause and resume are
        // compared, whatever the launch itself logged to VqsManager.
        List<String> before = TestSupport.logs("VqsManager");

        // Robolectric drives onPause then onResume, which SplashActivity forwards through SDKCore
        // down to VqsManager.
        controller.pause().resume();

        List<String> after = TestSupport.logs("VqsManager");
        assertEquals(Arrays.asList("onPause", "onResume"), after.subList(before.size(), after.size()));
    }

    @Test
    public void setIconEnablesTheChosenAliasAndDisablesTheOther() throws Exception {
        SplashActivity activity = TestSupport.start().get();
        PackageManager pm = activity.getPackageManager();
        ComponentName common = new ComponentName(activity, "com.zalbefen.sdk.myapplication.icon_common");
        ComponentName other = new ComponentName(activity, "com.zalbefen.sdk.myapplication.icon_activity");

        // Choosing one alias must also disable the other, so both states are checked.
        AliasIcon.SetIcon(IconState.Common);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(common));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(other));

        AliasIcon.SetIcon(IconState.Activity);
        // None is expected to change nothing, so the states checked next are those that Activity
        // set.
        AliasIcon.SetIcon(IconState.None);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(common));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(other));
    }
}
