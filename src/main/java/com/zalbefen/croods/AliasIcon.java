package com.zalbefen.croods;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.zalbefen.sdk.myapplication.SplashActivity;

public class AliasIcon {

    /**
     * 启用与所选状态对应的图标别名，停用另一个。
     **/
    public static void SetIcon(IconState state) {
        // None leaves both aliases as they are.
        if (state == IconState.None) return;
        try {
            String Icon1 = "com.zalbefen.sdk.myapplication.icon_common";
            String Icon2 = "com.zalbefen.sdk.myapplication.icon_activity";

            // Any exception is only printed. If the second alias fails, the first may already have
            // been switched.
            PackageManager pm = SplashActivity.Instance().getApplicationContext().getPackageManager();

            ComponentName Icon1ComponentName = new ComponentName(SplashActivity.Instance().getBaseContext(), Icon1);

            int Icon1NewState = (state == IconState.Common) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // The setting is written only when it differs. An alias never set reports the default
            // state, so the first call always writes.
            if (pm.getComponentEnabledSetting(Icon1ComponentName) != Icon1NewState) {
                pm.setComponentEnabledSetting(Icon1ComponentName, Icon1NewState, PackageManager.DONT_KILL_APP);
            }
            ComponentName Icon2ComponentName = new ComponentName(SplashActivity.Instance().getBaseContext(), Icon2);
            int Icon_activity = (state == IconState.Activity) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            if (pm.getComponentEnabledSetting(Icon2ComponentName) != Icon_activity) {
                pm.setComponentEnabledSetting(Icon2ComponentName, Icon_activity, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            System.out.print(e.toString());
        }
    }

}
