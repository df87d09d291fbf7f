// Stand-in for the Kuaishou ad SDK's base JSON model under the name BaseJsonModel (not served by any registry): the same
// role as com.kwad.sdk.core.response.a.a, whose registry lookup it inherits.
package com.kwad.sdk.core.response.base;

public abstract class BaseJsonModel extends com.kwad.sdk.core.response.a.a {
}
