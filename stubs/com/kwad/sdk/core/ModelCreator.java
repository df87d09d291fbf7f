// Stand-in for the Kuaishou ad SDK's model factory under its readable name (not served by any registry).
package com.kwad.sdk.core;

public interface ModelCreator<T extends b_2> {
    // H5PreloadManager makes its creator under the name create(); either name serves.
    default T createInstance() { return create(); }

    default T create() { return createInstance(); }
}
