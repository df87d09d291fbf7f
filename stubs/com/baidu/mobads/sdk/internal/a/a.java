package com.baidu.mobads.sdk.internal.a;

// Stand-in for the Baidu ad SDK's a (not served by any registry): the event handler interface of its remote ad container
import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.Map;

public interface a {
    Object handleEvent(String type, String message, Object[] args);

    int getCode();

    String getMessage();

    String getType();

    IAdInterListener getDelegator();

    Map<String, Object> getData();

    Object getTarget();

    void setTarget(Object target);
}
