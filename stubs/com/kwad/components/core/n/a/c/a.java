// Stand-in for the Kuaishou ad SDK's offline ad-template component API (obfuscated a, not served by any registry):
// looked up in the component registry after a load; no such component is registered here.
package com.kwad.components.core.n.a.c;

public interface a {
}
