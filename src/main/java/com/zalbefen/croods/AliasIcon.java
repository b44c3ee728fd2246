/*
 * Switches which of two activity-alias components is enabled, so the app's icon matches an
 * IconState. The package manager and the context for both component names come from
 * SplashActivity.Instance(), so a live splash instance is needed when this runs. Any exception is
 * printed, not thrown.
 */
package com.zalbefen.croods;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.zalbefen.sdk.myapplication.SplashActivity;

public class AliasIcon {

    /**
     * 启用与所选状态对应的图标别名，停用另一个。
     **/
    public static void SetIcon(IconState state) {
        // None returns at once and leaves both aliases in whatever state they already have.
        if (state == IconState.None) return;
        try {
            String commonAlias = "com.zalbefen.sdk.myapplication.icon_common";
            String activityAlias = "com.zalbefen.sdk.myapplication.icon_activity";

            PackageManager pm = SplashActivity.Instance().getApplicationContext().getPackageManager();

            ComponentName commonComponentName = new ComponentName(SplashActivity.Instance().getBaseContext(), commonAlias);

            // Common enables this alias and Activity disables it, so one alias ends enabled:
            // Activity gives common=DISABLED and activity=ENABLED.
            int commonNewState = (state == IconState.Common) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // The current state is read first so that an alias already in the target state is not
            // written again.
            if (pm.getComponentEnabledSetting(commonComponentName) != commonNewState) {
                // DONT_KILL_APP keeps the running process alive while the component state changes.
                pm.setComponentEnabledSetting(commonComponentName, commonNewState, PackageManager.DONT_KILL_APP);
            }
            ComponentName activityComponentName = new ComponentName(SplashActivity.Instance().getBaseContext(), activityAlias);
            int activityNewState = (state == IconState.Activity) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            if (pm.getComponentEnabledSetting(activityComponentName) != activityNewState) {
                pm.setComponentEnabledSetting(activityComponentName, activityNewState, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            // The caller gets no signal of failure and may be left with one alias switched and the
            // other not.
            System.out.print(e.toString());
        }
    }

}
