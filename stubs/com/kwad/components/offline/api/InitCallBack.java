// Stand-in for the Kuaishou ad SDK's InitCallBack (not served by any registry): the end of an offline component's
// init, with whether its native library loaded, or an error code.
package com.kwad.components.offline.api;

public class InitCallBack {
    public void onSuccess(boolean soLoaded) { }
    public void onError(int code) { }
}
