// Stand-in for the channel aggregator SDK (not the real SDK): told when the aggregator ends the game.
package com.zenvoza.usdk.api;

public interface IExitGameListener {
    void onSdkExit();
}
