// Stand-in for the Kuaishou ad SDK's report JSON helper (not served by any registry): the same helpers as com.kwad.sdk.utils.JsonUtils.
package com.kwad.sdk.report;

public class JsonUtils extends com.kwad.sdk.utils.JsonUtils {
}
