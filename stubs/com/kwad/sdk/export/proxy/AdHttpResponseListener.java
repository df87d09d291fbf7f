// Stand-in for the Kuaishou ad SDK's AdHttpResponseListener (not served by any registry): download progress; return true to stop.
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    default void onResponseStart() { }
    default boolean onResponseProgress(long soFar, long total) { return false; }
    default void onResponseEnd() { }
}
