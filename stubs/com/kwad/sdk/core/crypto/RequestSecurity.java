// Stand-in for the Kuaishou ad SDK's request security interface (not served by any registry): signs, encrypts and decrypts requests.
package com.kwad.sdk.core.crypto;

import java.util.Map;

public interface RequestSecurity {
    void report(String url, Map<String, String> headers, String body);
    String encrypt(String plainText);
    void fillHeaders(Map<String, String> headers);
    String getResponseData(String originData);
}
