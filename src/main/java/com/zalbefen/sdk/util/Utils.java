package com.zalbefen.sdk.util;

import android.app.Activity;
import android.content.res.Configuration;

public class Utils {
    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }

    /**
     * The activity's current screen orientation; anything but portrait counts as landscape.
     */
    public static Orientation getOrientation(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return Orientation.PORTRAIT;
        }
        return Orientation.LANDSCAPE;
    }
}
