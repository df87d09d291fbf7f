// Stand-in for the Kuaishou ad SDK's ProvidedHttpProxy (not served by any registry): a proxy the host app provides.
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.export.proxy.AdHttpProxy;

public abstract class ProvidedHttpProxy implements AdHttpProxy {
}
