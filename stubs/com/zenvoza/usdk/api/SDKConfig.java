// Stand-in for the channel aggregator SDK (not the real SDK): what the game inits it with.
package com.zenvoza.usdk.api;

public class SDKConfig {
    long appId;
    String appKey;
    int orientation;

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** 0 landscape, 1 portrait. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
