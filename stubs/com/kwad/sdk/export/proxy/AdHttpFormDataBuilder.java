// Stand-in for the Kuaishou ad SDK's AdHttpFormDataBuilder (not served by any registry).
package com.kwad.sdk.export.proxy;

public interface AdHttpFormDataBuilder {
    void addFormDataPart(String name, String value);

    void addFormDataPart(String name, String fileName, String contentType, byte[] data);
}
