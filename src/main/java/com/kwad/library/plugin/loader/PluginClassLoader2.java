/*
 * Class loader for plugin dex code that reverses the usual parent-first lookup except for
 * configured names. Classes named in the parent-first class list, or starting with a prefix built
 * from a parent-first package, go through normal parent delegation. All other classes are looked
 * up in the plugin's own dex first and only then in the parent. Native libraries are searched on
 * the plugin's own path and, when none is found, in the parent if that parent is also a
 * BaseDexClassLoader.
 */
package com.kwad.library.plugin.loader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

import com.text.codec.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class PluginClassLoader2 extends BaseDexClassLoader {

    /**
     * Exact class names delegated parent-first; may be null, in which case this check is skipped.
     */
    private final List<String> parentFirstClasses;

    /**
     * Package names delegated parent-first by prefix; may be null, in which case this check is
     * skipped.
     */
    private final List<String> parentFirstPackages;

    /**
     * The same loader given to the superclass as parent, kept here for the native library
     * fallback.
     */
    private final ClassLoader parentLoader;

    public PluginClassLoader2(ClassLoader classLoader, String str, @Nullable File file, String str2, List<String> list, List<String> list2) {
        super(str, file, str2, classLoader);
        this.parentLoader = classLoader;
        this.parentFirstClasses = list;
        this.parentFirstPackages = list2;
        // Walk up to the root class loader
        while (classLoader.getParent() != null) {
            classLoader = classLoader.getParent();
        }

        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 102), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 12)).append(classLoader.getClass().getName()).toString());
    }

    @Override
    public final String findLibrary(String str) {
        String findLibrary = super.findLibrary(str);
        // Covers both null and empty results before trying the parent.
        if (TextUtils.isEmpty(findLibrary)) {
            ClassLoader classLoader = this.parentLoader;
            if (classLoader instanceof BaseDexClassLoader) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 61)).append(str)
                        .append(StringDecryptKt.decryptString(new byte[]{}, 103));
                return ((BaseDexClassLoader) this.parentLoader).findLibrary(str);
            }
        }
        return findLibrary;
    }

    @Override
    public final Class<?> loadClass(String str, boolean z) throws ClassNotFoundException {
        // Listed classes and packages are delegated to the parent first
        List<String> list = this.parentFirstClasses;
        if (list != null && list.contains(str)) {
            AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 55), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 139)).append(str).append(StringDecoder.decode(new byte[]{}, 178)).toString());
            // super.loadClass follows the default delegation model, asking the parent before this
            // loader's own dex.
            return super.loadClass(str, z);
        }

        List<String> list2 = this.parentFirstPackages;
        if (list2 != null) {
            Iterator<String> iterator = list2.iterator();
            while (iterator.hasNext()) {
                // Each package is matched as a prefix with a suffix string appended, and the first
                // match delegates to the parent.
                if (str.startsWith(iterator.next() + StringDecryptKt.decryptString(new byte[]{}, 189))) {
                    return super.loadClass(str, z);
                }
            }
        }

        // Everything else is looked up in the plugin first, then in the parent
        Class<?> findLoadedClass = findLoadedClass(str);
        // A class this loader already defined is returned without searching again.
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        try {
            return findClass(str);
        } catch (ClassNotFoundException e2) {
            try {
                // The parent lookup does not pass on the resolve flag.
                return getParent().loadClass(str);
            } catch (ClassNotFoundException e3) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // addSuppressed exists only from API 19; there the plugin-side failure is
                    // attached to the parent's exception so both lookups appear in the trace.
                    e3.addSuppressed(e2);
                }
                throw e3;
            }
        }
    }
}
