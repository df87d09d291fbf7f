// Stand-in for the Kuaishou ad SDK's ResponseDfpCallback (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.yxcorp.kuaishou.addfp;

public class ResponseDfpCallback {
    public void onFailed(int p0, java.lang.String p1) { }
    public void onSuccess(java.lang.String p0, java.lang.String p1) { }
}
