// Stand-in for the Kuaishou ad SDK's result base (not served by any registry): what every server answer carries.
package com.kwad.sdk.core.response.model;

public class BaseResultData {
}
