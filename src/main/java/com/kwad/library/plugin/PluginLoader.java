/*
 * Loads a plugin file into its own class loader and Resources object. doLoad first runs the base
 * loader's load and prepares an optimized-code directory next to the plugin file. On Android 14
 * devices, for apps that target it, it then marks the plugin file and that directory read-only.
 * Next it builds a PluginClassLoader2 whose parent wraps this class's own loader, and finally
 * creates Resources for the plugin path. Both results are kept in fields and read through the
 * getters, which return null until doLoad has reached them.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

import com.kwad.library.plugin.loader.HostClassLoader;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.plugin.resource.ResourceLoader;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.text.codec.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

public final class PluginLoader extends DexPluginLoader {

    /**
     * Set only at the end of doLoad, so it stays null if resource creation throws.
     */
    private Resources  resources;

    /**
     * Assigned before resources are built, so it can be non-null even when doLoad fails with error
     * 4006.
     */
    private PluginClassLoader2 pluginClassLoader;

    public PluginLoader(String str) {
        super(str);
    }

    /**
     * Takes the optimized directory first and the plugin file second; the plugin file becomes the
     * dex path, while the native library search path is the absolute path of the inherited
     * pluginFile field.
     */
    private PluginClassLoader2 createClassLoader(File file, File file2) {
        // Before Android O the optimized dex directory must be readable and writable, otherwise it is not used
        if (Build.VERSION.SDK_INT < 26) {
            if (!file.canRead()) {
                file.setReadable(true);
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            // If the permissions could not be granted, null is passed as the optimized directory
            // instead of an unusable one.
            if (!file.canRead() || !file.canWrite()) {
                file = null;
            }
        }
        // The plugin loader's parent wraps whichever loader loaded PluginLoader; the cast requires
        // that loader to be a BaseDexClassLoader.
        HostClassLoader hostClassLoader = new HostClassLoader((BaseDexClassLoader) PluginLoader.class.getClassLoader());
        return new PluginClassLoader2(hostClassLoader, file2.getAbsolutePath(), file, this.pluginFile.getAbsolutePath(), this.source.parentFirstClasses, this.source.parentFirstPackages);
    }

    /**
     * Places the directory beside the plugin file, for example plugin /a/b/x.apk with configured
     * name odex gives /a/b/odex, creating it when needed.
     */
    private File prepareOptimizedDir(File file) throws IOException {
        File file2 = new File(file.getParentFile(), this.loaderConfig.getOptimizedDirName());
        FileUtils.ensureDirectory(file2);
        return file2;
    }

    @Override
    public final void doLoad(Context context, String str) throws PluginError.LoadError {
        super.doLoad(context, str);
        File file = new File(str);
        File file2;
        try {
            file2 = prepareOptimizedDir(file);
        } catch (IOException e) {
            // A failure to create the directory is reported as load error code 4002.
            throw new PluginError.LoadError(e, 4002);
        }

        // Apps targeting Android 14 may only load dex files that are not writable
        try {
            if (Build.VERSION.SDK_INT >= 34 &&
                    (context != null && context.getApplicationInfo().targetSdkVersion >= 34)) {
                file.setReadOnly();
                file2.setReadOnly();
            }
        } catch (Throwable th) {
        }

        // Argument order matters: optimized directory first, then the plugin file.
        pluginClassLoader = createClassLoader(file2, file);
        try {
            resources = ResourceLoader.createResources(context, context.getResources(), str);
        } catch (Exception e) {
            AppLogger.logErrorWithThrowable("", "", e);
            // Resource creation failures are logged and rethrown as load error code 4006.
            throw new PluginError.LoadError(e, 4006);
        }
        new StringBuilder(StringDecoder.decode(new byte[]{}, 199)).append(pluginClassLoader)
                .append(StringDecryptKt.decryptString(new byte[]{}, 39)).append(resources);
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return this.pluginClassLoader;
    }
}
