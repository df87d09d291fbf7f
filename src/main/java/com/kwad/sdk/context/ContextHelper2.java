/*
 * Finds the host Application and converts contexts between plain form and two wrapper kinds:
 * SdkContextWrapper, and the kind ContextHelper.isResContext recognises. It also builds layout
 * inflaters from the result. The public wrap and unwrap entry points first check SDK
 * initialisation and the ConfigService context-wrap switch, and return the input unchanged when
 * either check fails. Otherwise they take the ApiContextWrapper path when it is enabled and the
 * ContextHelper path when it is not, then check the result. None of these checks throws: an
 * unexpected shape is reported through ServiceProvider.reportSdkCaughtException with the class
 * name and the diagnostic flag, and the context is still returned.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ContextHelper2 {
    /**
     * Static cache of the found Application: findApplication returns it at once when it is
     * non-null, setApplication fills it only while it is empty, and getApplication2 may replace it
     * with a wrapped version.
     */
    private static Application cachedApplication;

    /**
     * Reports instead of throwing: when SdkInitState is not initialised it sends a
     * RuntimeException to the SDK error channel and returns false, and callers that test the
     * result skip their wrapping work.
     */
    private static boolean ensureSdkInitialized() {
        if (SdkInitState.getInstance().isInitialized()) {
            return true;
        }
        ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 45)));
        return false;
    }

    public static Application getApplication2() {
        // The result is ignored here, so the lookup goes ahead even before initialisation; only
        // the report is produced.
        ensureSdkInitialized();
        Application findApplication = findApplication();
        // The found Application goes through ApiContextWrapper.wrapContextIfNeed, is cast back to
        // Application and stored, so later findApplication calls return this stored value straight
        // from the cache.
        if (ApiContextWrapper.isEnabled()) {
            cachedApplication = (Application) ApiContextWrapper.wrapContextIfNeed(findApplication);
        }
        return cachedApplication;
    }

    /**
     * Tries sources in turn and stops at the first Application: the cache,
     * ServiceProvider.getContext() itself, its application context, that application context
     * unwrapped by its wrapper kind, ActivityMonitor's Application, and the base context of a
     * ContextWrapper, with a reflective static lookup as the last resort. For example, when
     * getApplicationContext() returns an SdkContextWrapper, ApiContextWrapper.getApplicationSafely
     * is asked before ActivityMonitor.
     */
    private static Application findApplication() {
        Context unwrapApplication;
        Application application = cachedApplication;
        if (application != null) {
            return application;
        }
        Context context2 = ServiceProvider.getContext();
        if (context2 instanceof Application) {
            cachedApplication = (Application) context2;
        } else {
            Context applicationContext = context2.getApplicationContext();
            if (applicationContext instanceof Application) {
                cachedApplication = (Application) applicationContext;
            } else {
                if (isSdkContextWrapper(applicationContext)) {
                    unwrapApplication = ApiContextWrapper.getApplicationSafely(applicationContext);
                } else if (ContextHelper.isResContext(applicationContext)) {
                    unwrapApplication = ContextHelper.getApplicationSafely(applicationContext);
                } else {
                    // Neither wrapper kind matched, so this is the same application context
                    // already found not to be an Application; the ActivityMonitor and base-context
                    // steps below then take over.
                    unwrapApplication = context2.getApplicationContext();
                }
                if (unwrapApplication instanceof Application) {
                    cachedApplication = (Application) unwrapApplication;
                } else {
                    Application application2 = ActivityMonitor.getInstance().getApplication();
                    if (application2 != null) {
                        cachedApplication = application2;
                    } else if (unwrapApplication instanceof ContextWrapper) {
                        Context baseContext = ((ContextWrapper) unwrapApplication).getBaseContext();
                        if (baseContext != null) {
                            // What is tested is the base context's own application context, not
                            // the base context itself.
                            baseContext = baseContext.getApplicationContext();
                        }
                        if (baseContext instanceof Application) {
                            cachedApplication = (Application) baseContext;
                        }
                    }
                }
            }
        }
        if (cachedApplication == null) {
            cachedApplication = getFallbackApplication();
        }
        // A final check: a value that is not an Application is reported, and null is then cached
        // and returned.
        cachedApplication = toApplication(cachedApplication);
        return cachedApplication;
    }

    /**
     * Reads a static field by reflection, trying a second class and field pair when the first
     * yields null; the result may still be null.
     */
    private static Application getFallbackApplication() {
        Application application = (Application) ReflectUtils.getStaticValue(StringDecoder.decode(new byte[]{}, 57),
                StringDecoder.decode(new byte[]{}, 159));
        if (application != null) {
            return application;
        }
        return (Application) ReflectUtils.getStaticValue(StringDecryptKt.decryptString(new byte[]{}, 37),
                StringDecryptKt.decryptString(new byte[]{}, 195));
    }

    /**
     * Same as inflate, but passes the attach-to-root flag; the inflater comes from the wrapped
     * context.
     */
    public static View inflateView(Context context2, @LayoutRes int i10, @Nullable ViewGroup viewGroup, boolean z10) {
        return getLayoutInflater(context2).inflate(i10, viewGroup, z10);
    }

    private static boolean isSdkContextWrapper(Context context2) {
        return context2 instanceof SdkContextWrapper;
    }

    /**
     * Starts from the base context of the first argument, so one wrapper layer is removed, and
     * clones its inflater bound to the second context. It then clears the clone's two factory
     * fields, so the clone keeps nothing set in those fields on the original.
     */
    public static LayoutInflater cloneInflaterInContext(Context context2, Context context3) {
        LayoutInflater from = LayoutInflater.from(getUnwrappedBase(context2));
        LayoutInflater cloneInContext = from.cloneInContext(context3);
        resetInflaterFactories(cloneInContext);
        return cloneInContext;
    }

    /**
     * Checks the context itself, then its unwrapped form, and at last falls back to
     * ActivityMonitor's current activity, so the result can be an Activity not tied to the given
     * context, or null.
     */
    @Nullable
    public static Activity findActivity(@Nullable Context context2) {
        if (context2 instanceof Activity) {
            return (Activity) context2;
        }
        Context unwrapContext = unwrapContext(context2);
        if (unwrapContext instanceof Activity) {
            return (Activity) unwrapContext;
        }
        ActivityMonitor.getInstance();
        return ActivityMonitor.getCurrentActivity();
    }

    @NonNull
    private static Context validateWrappedContext(Context context2) {
        if (ApiContextWrapper.isEnabled() && !isSdkContextWrapper(context2)) {
            boolean diagnosticFlag = ServiceProvider.get(ConfigService.class).getDiagnosticFlag();
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 107));
            sb.append(context2.getClass().getName());
            sb.append(StringDecoder.decode(new byte[]{}, 163));
            sb.append(diagnosticFlag);
            ServiceProvider.reportSdkCaughtException(new RuntimeException(sb.toString()));
        } else if (!ApiContextWrapper.isEnabled() && !ContextHelper.isResContext(context2)) {
            boolean diagnosticFlag2 = ServiceProvider.get(ConfigService.class).getDiagnosticFlag();
            StringBuilder sb2 = new StringBuilder(StringDecoder.decode(new byte[]{}, 179));
            sb2.append(context2.getClass().getName());
            sb2.append(StringDecoder.decode(new byte[]{}, 148));
            sb2.append(diagnosticFlag2);
            ServiceProvider.reportSdkCaughtException(new RuntimeException(sb2.toString()));
        }
        return context2;
    }

    @NonNull
    public static Context unwrapContext(Context context2) {
        if (!ensureSdkInitialized()) {
            return context2;
        }
        if (!ServiceProvider.get(ConfigService.class).isContextWrapEnabled()) {
            return context2;
        }
        if (isPlainContext(context2)) {
            return context2;
        }
        if (isSdkContextWrapper(context2)) {
            context2 = ApiContextWrapper.unwrapContext(context2);
        } else {
            context2 = ContextHelper.unwrapContextIfNeed(context2);
        }
        return checkUnwrappedContext(context2);
    }

    private static Context checkUnwrappedContext(Context context2) {
        // After unwrapping, a wrapper of either kind that is still present is reported; the
        // context is still returned.
        if (ContextHelper.isResContext(context2) || (context2 instanceof SdkContextWrapper)) {
            boolean diagnosticFlag = ServiceProvider.get(ConfigService.class).getDiagnosticFlag();
            StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 165));
            sb.append(context2.getClass().getName());
            sb.append(StringDecryptKt.decryptString(new byte[]{}, 213));
            sb.append(diagnosticFlag);
            ServiceProvider.reportSdkCaughtException(new RuntimeException(sb.toString()));
        }
        return context2;
    }

    /**
     * A value that is not an Application is reported with both config flags, and null is returned
     * instead of throwing.
     */
    private static Application toApplication(Context context2) {
        if (!(context2 instanceof Application)) {
            boolean diagnosticFlag = ServiceProvider.get(ConfigService.class).getDiagnosticFlag();
            StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 209));
            sb.append(context2.getClass().getName());
            sb.append(StringDecoder.decode(new byte[]{}, 171));
            sb.append(diagnosticFlag);
            sb.append(StringDecryptKt.decryptString(new byte[]{}, 104));
            sb.append(ServiceProvider.get(ConfigService.class).isContextWrapEnabled());
            ServiceProvider.reportSdkCaughtException(new RuntimeException(sb.toString()));
            return null;
        }
        return (Application) context2;
    }

    public static boolean isPlainContext(Context context2) {
        // True only when neither wrapper kind matches.
        return !isSdkContextWrapper(context2) && !ContextHelper.isResContext(context2);
    }

    /**
     * Peels both wrapper kinds, the resource context before SdkContextWrapper in each round: one
     * round up front and up to five more, returning as soon as the context is plain. For example,
     * an SdkContextWrapper around a resource context around an Activity gives the resource context
     * in the first round, and the loop's first pass gives the Activity.
     */
    public static Context unwrapToBaseContext(Context context2) {
        try {
            if (ContextHelper.isResContext(context2)) {
                context2 = ContextHelper.getDelegatedContext2(context2);
            }
            if (context2 instanceof SdkContextWrapper) {
                context2 = ((SdkContextWrapper) context2).getDelegatedContext();
            }
            if (isPlainContext(context2)) {
                return context2;
            }
            // Peel off nested wrappers, at most five more levels
            for (int i10 = 0; i10 < 5; i10++) {
                // Resource unwrapping runs before SdkContextWrapper unwrapping, so both layers can
                // come off in one pass.
                if (ContextHelper.isResContext(context2)) {
                    context2 = ContextHelper.getDelegatedContext2(context2);
                }
                if (context2 instanceof SdkContextWrapper) {
                    context2 = ((SdkContextWrapper) context2).getDelegatedContext();
                }
                if (isPlainContext(context2)) {
                    return context2;
                }
            }
        } catch (Throwable th) {
            // After a failure, the context reached so far is returned.
            ServiceProvider.reportSdkCaughtException(th);
        }
        return context2;
    }

    /**
     * Wraps the context first; the inflater's factory fields are cleared only when the wrapped
     * result is a ContextHelper resource context.
     */
    public static LayoutInflater getLayoutInflater(Context context2) {
        Context wrapContextIfNeed = wrapContextIfNeed(context2);
        if (ContextHelper.isResContext(wrapContextIfNeed)) {
            LayoutInflater from = LayoutInflater.from(wrapContextIfNeed);
            resetInflaterFactories(from);
            return from;
        }
        return LayoutInflater.from(wrapContextIfNeed);
    }

    private static Context getUnwrappedBase(Context context2) {
        // Removes exactly one ContextWrapper layer; a context that is not a wrapper is returned as
        // it is.
        return context2 instanceof ContextWrapper ? ((ContextWrapper) context2).getBaseContext() : context2;
    }

    /**
     * The framework ContextThemeWrapper gets its theme resource id from a field read by
     * reflection, with 0 when the value is null; the appcompat ContextThemeWrapper gives it
     * through getThemeResId(); any other context gives 0.
     */
    public static int getThemeResId(Context context2) {
        if (context2 instanceof ContextThemeWrapper) {
            Object value = ReflectUtils.getFieldValue(context2, StringDecoder.decode(new byte[]{}, 159),
                    StringDecryptKt.decryptString(new byte[]{}, 93));
            if (value != null) {
                return ((Integer) value).intValue();
            }
            return 0;
        } else if (!(context2 instanceof androidx.appcompat.view.ContextThemeWrapper)) {
            return 0;
        } else {
            return ((androidx.appcompat.view.ContextThemeWrapper) context2).getThemeResId();
        }
    }

    public static View inflate(Context context2, @LayoutRes int i10, @Nullable ViewGroup viewGroup) {
        return getLayoutInflater(context2).inflate(i10, viewGroup);
    }

    public static void onActivityDestroy(Activity activity) {
        // Passes straight through to ContextHelper.onDestroy.
        ContextHelper.onDestroy(activity);
    }

    public static void saveFlag(Context context2, boolean z10) {
        // Mode 0 is MODE_PRIVATE. apply() writes in the background, and any failure, including a
        // null context, is only logged.
        try {
            SharedPreferences.Editor edit = context2.getSharedPreferences(StringDecoder.decode(new byte[]{}, 168), 0).edit();
            edit.putBoolean(StringDecryptKt.decryptString(new byte[]{}, 16), z10).apply();
        } catch (Throwable th) {
            LogDispatcher.printStackTrace(th);
        }
    }

    @NonNull
    public static Context wrapContextIfNeed(Context context2) {
        if (!ensureSdkInitialized()) {
            return context2;
        }
        if (!ServiceProvider.get(ConfigService.class).isContextWrapEnabled()) {
            return context2;
        }
        if (ApiContextWrapper.isEnabled()) {
            context2 = ApiContextWrapper.wrapContextIfNeed(context2);
        } else {
            context2 = ContextHelper.wrapContextIfNeed(context2);
        }
        return validateWrappedContext(context2);
    }

    public static void setApplication(Application application) {
        // Has no effect once the cache holds a value, so the first Application set or found wins.
        if (cachedApplication == null) {
            cachedApplication = application;
        }
    }

    // Clears two of the inflater's fields through reflection
    private static void resetInflaterFactories(LayoutInflater layoutInflater) {
        ReflectUtils.setFieldValue((Object) layoutInflater, StringDecryptKt.decryptString(new byte[]{}, 135), (Object) null);
        ReflectUtils.setFieldValue((Object) layoutInflater, StringDecryptKt.decryptString(new byte[]{}, 104), (Object) null);
    }
}
