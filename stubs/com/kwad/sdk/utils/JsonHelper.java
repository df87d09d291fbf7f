// Stand-in for the Kuaishou ad SDK's JSON helpers under the name JsonHelper (not served by any registry): the same
// helpers as JsonUtils.
package com.kwad.sdk.utils;

public class JsonHelper extends JsonUtils {
}
