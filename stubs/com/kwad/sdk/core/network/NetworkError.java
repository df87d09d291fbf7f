// Stand-in for the Kuaishou ad SDK's NetworkError (not served by any registry): the SDK's request error codes.
package com.kwad.sdk.core.network;

public class NetworkError {
    public static final NetworkError REQUEST_FAILED = new NetworkError(-1, "request failed");
    public static final NetworkError TIMEOUT = new NetworkError(-2, "timeout");
    public static final NetworkError UNKNOWN = new NetworkError(-3, "unknown");

    public final int errorCode;
    public final String msg;

    public NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
    // the "no ad" answer the ad components report
    public static final NetworkError EMPTY_RESULT = new NetworkError(LocalAdServer.NO_AD_RESULT, "no ad");
}
