package com.zalbefen.sdk.core;

import android.content.Intent;

/**
 * The activity lifecycle that SDKCore forwards to the channel registered with setActivityCallback.
 */
public interface IActivityListener {
    void onExit();

    void onPause();

    void onResume();

    void onRestart();

    void onBackPressed();

    void onNewIntent(Intent newIntent);

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
