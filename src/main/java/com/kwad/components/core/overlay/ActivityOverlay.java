/*
 * Puts an OverlayView over the content area of the current activity's window, and takes it away on
 * dismiss or when that activity is destroyed. attach stores the callback and picks a window,
 * either the static one set by setWindow or the activity's own. It then adds the overlay,
 * registers a lifecycle listener and calls onOverlayShown. release runs its work only once: it
 * reports onOverlayDismissed, removes the view and unregisters the listener.
 */
package com.kwad.components.core.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.lifecycle.ForegroundListener;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.lib.strings.StringDecoder;

import java.lang.ref.WeakReference;

import app.crypto.text.StringDecryptKt;

public final class ActivityOverlay implements OverlayLifecycle {

    /**
     * Static, so setWindow affects every instance; while it is non-null, attach takes its window
     * instead of the current activity's. Being weak, it does not stop the window from being
     * collected.
     */
    private static WeakReference<Window> windowRef;

    /**
     * Unregisters itself on the first activity destruction it receives. It releases the overlay
     * only if the destroyed activity equals the attached one; a collected activityRef gives null
     * and no release.
     */
    private final ForegroundListener<Activity> lifecycleListener = new ActivityCallback() {
        @Override
        public void onDestroyed(Object target) {
            // Casts the generic destroy event to Activity and sends it down the same path.
            onActivityDestroyed((Activity) target);
        }

        @Override
        public void onActivityDestroyed(final Activity activity) {
            super.onActivityDestroyed(activity);
            ActivityMonitor.getInstance().removeListener(this);
            if (activity.equals(activityRef.get())) {
                release();
            }
        }
    };
    private OverlayCallback callback;
    private boolean destroyed;
    private ViewGroup container;
    private OverlayView contentView;
    private WeakReference<Activity> activityRef;

    public final boolean attach(AdTemplate adTemplate, OverlayCallback callback) {
        try {
            // The callback is stored before any check, so it is set even when attach returns
            // false.
            this.callback = callback;
            final Activity activity = ActivityMonitor.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 56) + activity);
                return false;
            }
            Window window = windowRef != null ? windowRef.get() : activity.getWindow();
            final Object content = window.getDecorView().findViewById(android.R.id.content);
            // Without a ViewGroup content root, attach returns false before any view is added or
            // any listener registered.
            if (!(content instanceof ViewGroup)) {
                return false;
            }
            this.activityRef = new WeakReference<>(activity);
            Context context = ContextHelper2.wrapContextIfNeed(activity);

            contentView = new OverlayView(context, adTemplate, this);
            ActivityMonitor.getInstance().addListener(lifecycleListener);

            container = (ViewGroup) content;
            // The -1, -1 layout values are MATCH_PARENT, so the overlay fills the content root in
            // both directions.
            container.addView(contentView, new ViewGroup.LayoutParams(-1, -1));
            callback.onOverlayShown();
            return true;
        } catch (Throwable throwable) {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 139), StringDecryptKt.decryptString(new byte[]{}, 221) + throwable);
            LogDispatcher.printStackTrace(throwable);
            return false;
        }
    }

    /**
     * The destroyed guard makes this idempotent, so dismiss and activity destruction together
     * trigger onOverlayDismissed once. The callback is notified before the view is removed.
     */
    private void release() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        callback.onOverlayDismissed();
        if (container != null && contentView != null) {
            container.removeView(contentView);
        }
        ActivityMonitor.getInstance().removeListener(lifecycleListener);
    }

    /**
     * After this, attach falls back to the current activity's window.
     */
    public static void clearWindow() {
        if (windowRef != null) {
            windowRef.clear();
        }
        windowRef = null;
    }

    @Override
    public void dismiss() {
        release();
    }

    public static void setWindow(Window window) {
        windowRef = new WeakReference<>(window);
    }
}
