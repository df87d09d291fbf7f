package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's IOAdEvent (not served by any registry): an ad event of the remote ad container
import java.util.Map;

public interface IOAdEvent {
    String getType();

    int getCode();

    String getMessage();

    Map<String, Object> getData();

    Object getTarget();

    void setTarget(Object target);
}
