package com.zalbefen.sdk.zenvoza;

import com.zalbefen.sdk.core.PayBase;
import com.zalbefen.sdk.core.PayParams;

/**
 * Delegates to the ZenvozaSdk singleton, whose initSDK must already have run.
 */
public class ZenvozaPay extends PayBase {

    @Override
    public void pay(PayParams data) {
        ZenvozaSdk.getInstance().pay(data);
    }
}
