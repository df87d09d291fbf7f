// Stand-in for the Kuaishou ad SDK's JSON model interface under the name JsonParsable (not served by any registry).
package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonModel;

public interface JsonParsable extends JsonModel {
}
