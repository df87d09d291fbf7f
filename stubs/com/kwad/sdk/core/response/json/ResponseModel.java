// Stand-in for the Kuaishou ad SDK's response model base of the JS bridge answers (not served by any registry): a JSON
// model read and written by the SDK's parser registry.
package com.kwad.sdk.core.response.json;

public class ResponseModel extends com.kwad.sdk.core.response.a.a {
}
