/*
 * Supplies the init settings that AdWaynePlayerComponent passes to the player component: how its
 * native libraries are loaded and which compo wrapper it uses.
 */
package com.kwad.components.offline.adwayne;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.offline.load.wrapper.OfflineCompoWrapperImpl;
import com.kwad.components.offline.soloader.SoLibraryLoader;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.text.decode.StringDecoder;

public final class AdWaynePlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {

    @Override
    public final ISoLoader soLoader() {
        // A new loader object is returned on each call; it holds no state and only hands the
        // context and listener on to SoLibraryLoader.load.
        return new ISoLoader() {
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener soLoadListener) {
                SoLibraryLoader.load(context, soLoadListener);
            }
        };
    }

    @Override
    public final IOfflineCompoWrapper wrapper() {
        // Each call builds a fresh OfflineCompoWrapperImpl from the decoded string.
        return new OfflineCompoWrapperImpl(StringDecoder.decode(new byte[]{}, 24));
    }
}
