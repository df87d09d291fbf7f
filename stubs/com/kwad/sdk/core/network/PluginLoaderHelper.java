// Stand-in for the Kuaishou ad SDK's HTTP result holder (named PluginLoaderHelper in this tree; not served by any registry):
// the status code, the SDK's result code, the body and the error of one request (-1 = no answer).
package com.kwad.sdk.core.network;

public class PluginLoaderHelper {
    public int code = -1;
    public int statusCode = -1;
    public int responseCode = -1;
    public String body;
    public Exception exception;
}
