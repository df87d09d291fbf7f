// Stand-in for the Kuaishou ad SDK's AdHttpBodyBuilder (not served by any registry): fills a multipart body.
package com.kwad.sdk.export.proxy;

public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
