/*
 * Loads the channel settings once, in the constructor, from the app's assets, and serves them
 * through getters that each read a single key. A missing or unreadable file is only logged. The
 * settings then stay empty, so each single-key getter gives null and getComponents gives one empty
 * name.
 */
package com.zalbefen.sdk.core;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The channel settings, read from assets/sdk_config.properties.
 */
public class SDKConfigData {
    public static final String FILE_NAME = "sdk_config.properties";

    private final Properties settings = new Properties();

    public SDKConfigData(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            settings.load(in);
        } catch (IOException e) {
            Log.e("SDKConfigData", "cannot read " + FILE_NAME, e);
        }
    }

    public String getAppId() {
        return settings.getProperty("appId");
    }

    public String getAppKey() {
        return settings.getProperty("appKey");
    }

    public String getChannelId() {
        return settings.getProperty("channelId");
    }

    /**
     * Class names of the channel components, comma separated under "components".
     */
    public String[] getComponents() {
        // Trailing commas add no entry, because split drops trailing empty strings. An empty entry
        // in the middle, as in "a,,b", still yields "", which ComponentFactory logs and skips.
        return settings.getProperty("components", "").split(",");
    }
}
