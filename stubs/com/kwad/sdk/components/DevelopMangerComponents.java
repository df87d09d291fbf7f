// Stand-in for the Kuaishou ad SDK's DevelopMangerComponents (not served by any registry): the developer-tools component.
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
