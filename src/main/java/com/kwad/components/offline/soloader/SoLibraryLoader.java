/*
 * Starts a one-time load of an ABI-specific native library plugin and reports the outcome to the
 * caller's listener. load picks one of two fixed sets of values, depending on whether the device
 * is 64-bit ARM: a server category, a group, a plugin name and a map keyed by the sixteen
 * configKey strings. These fill a PluginRequest, which also takes a class loader when
 * SolderManager returns a loader, and SolderManager.load runs the request. Success and failure
 * come back through an anonymous PluginLoadListener that forwards to the SoLoadListener. A static
 * flag shared by all calls keeps later calls from starting another load.
 */
package com.kwad.components.offline.soloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.core.SolderManager;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginLoadListener;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringUtil;
import com.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.StringDecryptKt;

public final class SoLibraryLoader {
    /**
     * Nothing in this class clears the flag, so once it is set, every later call in the same
     * process returns early, even if the first load failed.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);
    // Keys of the ABI-specific values handed to the plugin request
    private static final String configKey1 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 36), StringDecryptKt.decryptString(new byte[]{}, 38));
    private static final String configKey2 = StringUtil.format(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 254));
    private static final String configKey3 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 183));
    private static final String configKey4 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 170));
    private static final String configKey5 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 28));
    private static final String configKey6 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 117));
    private static final String configKey7 = StringUtil.format(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 156));
    private static final String configKey8 = StringUtil.format(StringDecoder.decode(new byte[]{}, 28), StringDecryptKt.decryptString(new byte[]{}, 142));
    private static final String configKey9 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 107));
    private static final String configKey10 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 48));
    private static final String configKey11 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 176), StringDecryptKt.decryptString(new byte[]{}, 162));
    private static final String configKey12 = StringUtil.format(StringDecoder.decode(new byte[]{}, 183), StringDecryptKt.decryptString(new byte[]{}, 120));
    private static final String configKey13 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 132));
    private static final String configKey14 = StringUtil.format(StringDecryptKt.decryptString(new byte[]{}, 66), StringDecryptKt.decryptString(new byte[]{}, 9));
    private static final String configKey15 = StringUtil.format(StringDecoder.decode(new byte[]{}, 235), StringDecryptKt.decryptString(new byte[]{}, 78));
    private static final String configKey16 = StringUtil.format(StringDecoder.decode(new byte[]{}, 5), StringDecryptKt.decryptString(new byte[]{}, 178));

    /**
     * Nothing is returned; the outcome reaches listener through onLoaded or onFailed when
     * SolderManager reports success or failure. context is used for the ABI check, the loader
     * lookup and the load itself.
     */
    public static void load(Context context, @NonNull SoLoadListener listener) {
        // Only the first call starts loading
        if (loadStarted.get()) {
            return;
        }
        // The flag is set before any request is built, so a call that throws further down this
        // method still leaves it set.
        loadStarted.set(true);
        String idcCategory;
        String group;
        String pluginName;
        // Each branch puts every one of the sixteen configKey fields, so the key set is the same
        // on either ABI and only the values differ.
        HashMap<String, String> map = new HashMap<>();
        // 64-bit ARM devices take the first set of values; any other result of this check falls to
        // the else branch and its second set.
        if (AbiUtil.isArm64(context)) {
            idcCategory = StringDecryptKt.decryptString(new byte[]{}, 165);
            group = StringDecryptKt.decryptString(new byte[]{}, 168);
            map.put(configKey2, StringDecryptKt.decryptString(new byte[]{}, 22));
            map.put(configKey3, StringDecoder.decode(new byte[]{}, 104));
            map.put(configKey4, StringDecryptKt.decryptString(new byte[]{}, 51));
            map.put(configKey1, StringDecoder.decode(new byte[]{}, 95));
            map.put(configKey5, StringDecoder.decode(new byte[]{}, 56));
            map.put(configKey6, StringDecryptKt.decryptString(new byte[]{}, 124));
            map.put(configKey7, StringDecryptKt.decryptString(new byte[]{}, 149));
            map.put(configKey8, StringDecoder.decode(new byte[]{}, 22));
            map.put(configKey9, StringDecryptKt.decryptString(new byte[]{}, 101));
            map.put(configKey10, StringDecryptKt.decryptString(new byte[]{}, 143));
            map.put(configKey11, StringDecryptKt.decryptString(new byte[]{}, 120));
            map.put(configKey12, StringDecoder.decode(new byte[]{}, 90));
            map.put(configKey13, StringDecryptKt.decryptString(new byte[]{}, 148));
            map.put(configKey14, StringDecryptKt.decryptString(new byte[]{}, 108));
            map.put(configKey15, StringDecoder.decode(new byte[]{}, 141));
            map.put(configKey16, StringDecoder.decode(new byte[]{}, 177));
            // The plugin name is also chosen per ABI, so each architecture requests its own
            // plugin.
            pluginName = StringDecoder.decode(new byte[]{}, 117);
        } else {
            idcCategory = StringDecoder.decode(new byte[]{}, 163);
            group = StringDecoder.decode(new byte[]{}, 160);
            map.put(configKey2, StringDecoder.decode(new byte[]{}, 124));
            map.put(configKey3, StringDecryptKt.decryptString(new byte[]{}, 234));
            map.put(configKey4, StringDecryptKt.decryptString(new byte[]{}, 196));
            map.put(configKey1, StringDecryptKt.decryptString(new byte[]{}, 14));
            map.put(configKey5, StringDecryptKt.decryptString(new byte[]{}, 1));
            map.put(configKey6, StringDecoder.decode(new byte[]{}, 46));
            map.put(configKey7, StringDecoder.decode(new byte[]{}, 150));
            map.put(configKey8, StringDecryptKt.decryptString(new byte[]{}, 240));
            map.put(configKey9, StringDecryptKt.decryptString(new byte[]{}, 31));
            map.put(configKey10, StringDecoder.decode(new byte[]{}, 237));
            map.put(configKey11, StringDecryptKt.decryptString(new byte[]{}, 44));
            map.put(configKey12, StringDecryptKt.decryptString(new byte[]{}, 104));
            map.put(configKey13, StringDecoder.decode(new byte[]{}, 70));
            map.put(configKey14, StringDecoder.decode(new byte[]{}, 242));
            map.put(configKey15, StringDecryptKt.decryptString(new byte[]{}, 209));
            map.put(configKey16, StringDecoder.decode(new byte[]{}, 106));
            pluginName = StringDecoder.decode(new byte[]{}, 57);
        }
        // The request is built only after both branches have settled idcCategory, group,
        // pluginName and map, since all four are read below.
        final PluginRequest request = new PluginRequest();
        // The plugin loader is looked up by a fixed name that does not depend on the ABI.
        PluginLoader pluginLoader = SolderManager.getLoader(context, StringDecoder.decode(new byte[]{}, 137));
        // String concatenation prints the loader's string form, or "null" when no loader came
        // back.
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 55) + pluginLoader);
        // instanceof is false for null, so when no loader is returned, classLoader is left
        // unassigned and loading still proceeds.
        if (pluginLoader instanceof PluginLoader) {
            request.classLoader = pluginLoader.getPluginClassLoader();
        }
        // The download address is resolved through IdcManager from the ABI-specific category
        // chosen above, not taken from a fixed URL.
        request.url = IdcManager.getInstance().resolveUrl(idcCategory);
        // enable and forceLoad are both set to true on every request this method builds.
        request.enable = true;
        request.group = group;
        // The version string is the same for both ABIs; only url, group, configMap and pluginName
        // vary.
        request.version = StringDecoder.decode(new byte[]{}, 123);
        request.configMap = map;
        request.pluginName = pluginName;
        request.forceLoad = true;
        // The anonymous listener captures the listener parameter, which is allowed because it is
        // never reassigned.
        SolderManager.load(context, request, new PluginLoadListener() {
            @Override
            public final void onLoadSuccess(PluginTask task, Plugin plugin) {
                // The task and plugin arguments are dropped; the caller learns only that loading
                // succeeded.
                listener.onLoaded();
            }

            @Override
            public final void onLoadFailed(PluginTask task, PluginError error) {
                // Passes both the numeric code and the PluginError itself, so the caller can
                // branch on the code and still inspect the full error.
                listener.onFailed(error.getCode(), error);
            }
        });
    }
}
