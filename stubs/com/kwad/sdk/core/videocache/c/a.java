// Stand-in for the Kuaishou ad SDK's video cache factory (obfuscated "a"; not served by any registry): the video cache
// a preload writes into; nothing is cached here, so every preload reports it did not fill.
package com.kwad.sdk.core.videocache.c;

import android.content.Context;

import com.kwad.sdk.core.videocache.f;

public class a {
    public static f b(Context context, int type, int mode) { return new f(); }
    public static f bn(Context context) { return new f(); }
}
