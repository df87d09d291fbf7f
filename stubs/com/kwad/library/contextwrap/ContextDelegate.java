// Stand-in for the Kuaishou ad SDK plugin library's context delegate interface (not served by any registry).
package com.kwad.library.contextwrap;

import android.content.Context;

public interface ContextDelegate {
    Context getDelegatedContext();
}
