package com.baidu.mobads.sdk.internal.a;

// Stand-in for the Baidu ad SDK's c (not served by any registry): the bridge to its remote ad container (none is loaded)
import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.HashMap;
import java.util.Map;

/** The bridge to the remote ad container. No container is loaded, so every command goes nowhere. */
public class c implements a {
    private final IAdInterListener delegator;
    private final a handler;
    private final Map<String, Object> data = new HashMap<>();
    private Object target;

    public c(IAdInterListener delegator, a handler) {
        this.delegator = delegator;
        this.handler = handler;
    }

    public static c a(IAdInterListener delegator, a handler) { return new c(delegator, handler); }

    public Object a(String command, Object... args) { return null; }

    @Override
    public Object handleEvent(String type, String message, Object[] args) { return handler == null ? null : handler.handleEvent(type, message, args); }

    @Override
    public int getCode() { return 0; }

    @Override
    public String getMessage() { return null; }

    @Override
    public String getType() { return null; }

    @Override
    public IAdInterListener getDelegator() { return delegator; }

    @Override
    public Map<String, Object> getData() { return data; }

    @Override
    public Object getTarget() { return target; }

    @Override
    public void setTarget(Object target) { this.target = target; }
}
