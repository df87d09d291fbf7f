// Stand-in for the Kuaishou ad SDK's ResContext (not served by any registry): a context that wraps another one for the SDK's resources.
package com.kwad.sdk.api.core;

import android.content.Context;

public interface ResContext {
    Context getDelegatedContext();
}
