// Stand-in for the Kuaishou ad SDK's base JSON model under the name ResponseModel (not served by any registry):
// the same role as com.kwad.sdk.core.response.a.a, whose registry lookup it inherits.
package com.kwad.sdk.core.response.model;

public abstract class ResponseModel extends com.kwad.sdk.core.response.base.ResponseModel {
}
