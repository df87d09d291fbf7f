package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's IAdInterListener (not served by any registry): the remote ad container's interface
public interface IAdInterListener {
    void addEventListener(String type, IOAdEventListener listener);

    void removeAllListeners();
}
