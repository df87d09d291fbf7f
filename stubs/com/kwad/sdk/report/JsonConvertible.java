// Stand-in for the Kuaishou ad SDK's JsonConvertible (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.report;

import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJson();
}
