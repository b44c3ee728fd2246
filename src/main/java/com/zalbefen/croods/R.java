package com.zalbefen.croods;

public final class R {
    public static final class style {
        public static final int UnityThemeSelector = 0x7f050000;
    }
    public static final class string {
        public static final int app_name = 0x7f080000;
    }
    public static final class drawable {
        public static final int activity_icon = 0x7f020000;
        public static final int app_icon = 0x7f020001;
        public static final int ic_launcher = 0x7f020013;
        public static final int notify_icon_small = 0x7f020014;
    }
}
