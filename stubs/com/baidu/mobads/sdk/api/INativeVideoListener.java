package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's INativeVideoListener (not served by any registry): the feed video callbacks
public interface INativeVideoListener {
    void onRenderingStart();

    void onPause();

    void onResume();

    void onCompletion();

    void onError();
}
