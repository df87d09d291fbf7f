/*
 * Base class for one loadable plugin: it keeps identity fields (name, id, version, display name,
 * file), the request it came from and the loader environment. Subclasses supply doLoad. load runs
 * doLoad and then marks the plugin loaded, so a doLoad that throws leaves isLoaded false. The
 * constructor fetches settings from the PluginManager2 instance, so plugins can only be built
 * after the manager has initialized; before that, getSettings throws.
 */
package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.ext.Environment2;
import com.kwad.library.solder.lib.ext.PluginError;
import com.strings.codec.StringDecoder;

import java.io.File;

/**
 * 描述插件的信息
 */
public abstract class Plugin2 {

    /**
     * Set by setSource and read by getPluginClassLoader and getSourceName, both of which handle it
     * being null.
     */
    public PluginRequest source;
    /**
     * Empty array used only as a monitor guarding the loaded flag.
     */
    private final byte[] loadLock = new byte[0];
    /**
     * Only ever goes from false to true; nothing shown resets it.
     */
    private boolean loaded = false;

    private final String pluginName;
    public String mVersion;  // 插件版本
    public String pluginId;  // 插件id
    public String displayName; // 插件名（展示用）
    public File pluginFile; // 插件文件
    public Environment2 loaderConfig; // 加载配置

    public Plugin2(String pluginName) {
        this.pluginName = pluginName;
        // The display name starts as the plugin name until setDisplayName changes it.
        this.displayName = pluginName;
        this.loaderConfig = PluginManager2.getInstance().getSettings();
    }

    private void markLoaded() {
        // An unlocked read lets an already loaded plugin skip the lock.
        if (this.loaded) {
            return;
        }
        synchronized (loadLock) {
            this.loaded = true;
        }
    }

    // the class loader the plugin's classes load from (the one its request names, else the host's)
    public ClassLoader getPluginClassLoader() {
        return source != null && source.classLoader != null ? source.classLoader : getClass().getClassLoader();
    }

    public abstract void doLoad(Context context, String id) throws PluginError.LoadError;

    public final Plugin2 setSource(@NonNull PluginRequest source) {
        this.source = source;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setId(String id) {
        this.pluginId = id;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getId() {
        return pluginId;
    }

    public final String getVersion() {
        return mVersion;
    }

    public final boolean isLoaded() {
        // Fast path without the lock; the second read under loadLock picks up a write made by
        // markLoaded.
        if (this.loaded) {
            return true;
        }
        synchronized (loadLock) {
            return this.loaded;
        }
    }

    public final void load(Context context, String id) throws PluginError.LoadError {
        doLoad(context, id);
        markLoaded();
    }

    @Override
    public String toString() {
        return "" + StringDecoder.decode(new byte[]{}, 43) + pluginName + '\'' + '}';
    }

    public final String getPluginName() {
        return pluginName;
    }

    public final String getSourceName() {
        // Null when no request has been attached through setSource.
        return source != null ? source.sourceName : null;
    }


}
