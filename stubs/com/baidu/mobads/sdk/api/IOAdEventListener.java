package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's IOAdEventListener (not served by any registry): an ad event listener
public interface IOAdEventListener {
    void run(IOAdEvent event);
}
