// Stand-in for the channel aggregator SDK (not the real SDK): the game's event handler.
package com.zenvoza.usdk.api;

import android.os.Bundle;

public interface IEventHandler {
    void handleEvent(int eventCode, Bundle extra);
}
