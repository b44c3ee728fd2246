// Stand-in for the VQS channel SDK (not the real SDK): billing results.
package com.vqs.sdk.http;

public interface PayListener {
    void PaySuccess(String result);

    void PayFailure(String errorID);

    void PayCanle(String errorID);
}
