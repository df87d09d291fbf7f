// Stand-in for the Kuaishou ad SDK's SdkContextWrapper (not served by any registry): the SDK's context wrapper around a host context.
package com.kwad.sdk.context;

import android.content.Context;
import android.content.ContextWrapper;

public class SdkContextWrapper extends ContextWrapper {
    public SdkContextWrapper(Context base) { super(base); }

    public Context getDelegatedContext() { return getBaseContext(); }
}
