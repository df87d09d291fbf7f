package com.bytedance.bdtracker;

// Stand-in for the ByteDance AppLog SDK's d (not served by any registry): its init configuration
/** The SDK's init configuration: m is the app id, G the channel. */
public class d {
    public String m;
    public String G;
}
