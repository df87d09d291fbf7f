/*
 * Wraps an AppCompat ContextThemeWrapper so that its application context, class loader, resources,
 * system services and theme are each passed through PluginContextHelper together with pluginPath
 * before being returned. Component callbacks and the base-context accessors go straight to the
 * wrapped context. The constructor reads a theme resource id from the wrapped context by
 * reflection. setTheme keeps that id current so that getTheme can hand it to wrapTheme when it
 * builds the cached theme.
 */
package com.kwad.library.contextwrap;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

@SuppressLint({"RestrictedApi"})
public final class AppCompatThemeContextWrapper extends ContextThemeWrapper implements ContextDelegate {
    // Wrapped context returned by both getBaseContext and getDelegatedContext; resources, services
    // and callback registration are taken from it rather than from the superclass.
    private final ContextThemeWrapper baseContext;
    private Resources.Theme cachedTheme;
    private String pluginPath;
    private int themeResId;

    public AppCompatThemeContextWrapper(ContextThemeWrapper base, String pluginPath) {
        // Seeding the superclass with the wrapped context's theme id makes super.getTheme() in
        // getTheme start from that same theme.
        super(base, base.getThemeResId());
        baseContext = base;
        this.pluginPath = pluginPath;
        // Any failure of the reflective read is swallowed, including a value that does not unbox
        // to int, and themeResId then keeps its default 0.
        try {
            // Take over the theme resource id of the wrapped context, if it can be read
            Object themeResObj = ReflectUtils.getValue(base, StringDecryptKt.decryptString(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 233));
            if (themeResObj != null) {
                themeResId = (int) themeResObj;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final Context getApplicationContext() {
        return PluginContextHelper.wrapContext(baseContext.getApplicationContext(), pluginPath);
    }

    @Override
    public final Context getBaseContext() {
        return baseContext;
    }

    @Override
    public final ClassLoader getClassLoader() {
        return PluginContextHelper.wrapClassLoader(super.getClassLoader(), pluginPath);
    }

    @Override
    public final Context getDelegatedContext() {
        return baseContext;
    }

    @Override
    public final Resources getResources() {
        return PluginContextHelper.wrapResources(baseContext.getResources(), pluginPath);
    }

    @Override
    public final Object getSystemService(String name) {
        // Passes this wrapper, not the base, as the context the helper receives alongside the
        // service.
        return PluginContextHelper.wrapSystemService(baseContext.getSystemService(name), name, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme;
        // If the superclass throws, the trace is printed and a null theme is passed on to
        // wrapTheme.
        try {
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
            theme = null;
        }
        Resources.Theme theme2 = cachedTheme;
        // Rewrapping happens only while nothing is cached or the cache is still the very object
        // super returned; once wrapTheme yields a different object, every later call returns it
        // unchanged.
        if (theme2 == null || theme2 == theme) {
            cachedTheme = PluginContextHelper.wrapTheme(theme, cachedTheme, themeResId, pluginPath);
        }
        return cachedTheme;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public final void setTheme(int resid) {
        // Recorded before delegating so that a later getTheme passes the new id to wrapTheme.
        themeResId = resid;
        super.setTheme(resid);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        baseContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
