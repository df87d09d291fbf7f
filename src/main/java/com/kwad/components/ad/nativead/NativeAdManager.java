/*
 * A single shared instance fans tracker callbacks out to registered listeners. Text listeners are
 * kept as RotateHolder entries and fed by one lazily created rotate tracker. Ratio listeners are
 * kept with weak references to their views and fed by one lazily created visibility tracker, and
 * only the view nearest the screen's vertical middle is notified. Both holder lists are
 * CopyOnWriteArrayList, so loops walk a snapshot and may remove entries as they go. Listeners must
 * be unregistered explicitly, and neither tracker is ever set back to null.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.guard.strings.StringCipher;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.bz;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.text.StringDecryptKt;

public final class NativeAdManager {
    public static final class InstanceHolder {
        private static final NativeAdManager INSTANCE = new NativeAdManager();

        public static NativeAdManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class RotateHolder {
        private TextListener listener;
        private Context mContext;

        public RotateHolder(TextListener textListener, Context context) {
            this.listener = textListener;
            this.mContext = context;
        }
    }

    public interface RatioListener {
        void onRatioChanged(double d);
    }

    public static final class ViewHolder {
        private final RatioListener ratioListener;
        /**
         * The view is held weakly so a registration does not keep a detached view alive; entries
         * whose view has been collected are skipped when choosing whom to notify.
         */
        private final WeakReference<View> viewRef;

        public ViewHolder(RatioListener ratioListener2, View view) {
            this.viewRef = new WeakReference<>(view);
            this.ratioListener = ratioListener2;
        }
    }

    private static long lastCallTime;
    private int screenHeight;
    private CopyOnWriteArrayList<RotateHolder> rotateHolders = new CopyOnWriteArrayList<>();
    private com.kwad.sdk.core.f.c rotateTracker;
    private CopyOnWriteArrayList<ViewHolder> viewHolders = new CopyOnWriteArrayList<>();
    private com.kwad.sdk.core.f.d visibilityTracker;

    public interface TextListener {
        void onTextChanged(String str);
    }

    public static NativeAdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    // Returns true at most once per 500 ms and records the time when it does.
    public static synchronized boolean isIntervalElapsed() {
        // elapsedRealtime is monotonic, so wall-clock changes cannot reopen or block the window.
        // Because lastCallTime starts at 0, the first call returns true once the device has been
        // up for more than 500 ms.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastCallTime <= 500L) {
            return false;
        }
        lastCallTime = elapsedRealtime;
        return true;
    }

    private void initRotateTracker(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        this.rotateTracker = new com.kwad.sdk.core.f.c(rotateInfo);
        this.rotateTracker.a(new com.kwad.sdk.core.f.a() {
            // Only the first holder with a non-null listener receives the text; the loop breaks on
            // it and the method ends after that single call, so later holders are not notified.
            @Override
            public final void g(String str) {
                RotateHolder rotateHolder;
                if (NativeAdManager.this.rotateHolders != null) {
                    Iterator it = NativeAdManager.this.rotateHolders.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return;
                        }
                        rotateHolder = (RotateHolder) it.next();
                        if (rotateHolder != null && rotateHolder.listener != null) {
                            break;
                        }
                    }
                    rotateHolder.listener.onTextChanged(str);
                }
            }

            @Override
            public final void bu() {
            }
        });
        this.rotateTracker.bc(context);
    }

    private void initVisibilityTracker(float f, Context context) {
        this.visibilityTracker = new com.kwad.sdk.core.f.d(f);
        // The holder list is replaced here, which is safe only because this runs on the first
        // ratio registration, before that registration's holder is added.
        this.viewHolders = new CopyOnWriteArrayList<>();
        this.visibilityTracker.a(new com.kwad.sdk.core.f.b() {
            @Override
            public final void bt() {
            }

            @Override
            public final void a(double d) {
                if (NativeAdManager.this.viewHolders != null) {
                    NativeAdManager.this.notifyClosestRatio(d);
                    // The call to Ik on the tracker is deferred by 500 ms through bw.a rather than
                    // made inside the callback.
                    bw.a(new bg() {
                        @Override
                        public final void doTask() {
                            com.kwad.sdk.core.d.c.d(StringCipher.decryptString(new byte[0], 19), StringDecryptKt.decryptString(new byte[0], 143));
                            NativeAdManager.this.visibilityTracker.Ik();
                        }
                    }, null, 500L);
                }
            }
        });
        this.visibilityTracker.g(f);
        this.visibilityTracker.bc(context);
    }

    // Notifies the listener whose visible view lies closest to the vertical middle of the screen.
    private void notifyClosestRatio(double d) {
        CopyOnWriteArrayList<ViewHolder> copyOnWriteArrayList = this.viewHolders;
        // The config fraction becomes a whole percentage, e.g. 0.3 gives 30, which bz.o must
        // accept for a view to qualify.
        int visiblePercent = (int) (com.kwad.sdk.core.config.e.EN() * 100.0f);
        if (!copyOnWriteArrayList.isEmpty()) {
            ViewHolder viewHolder = null;
            ViewHolder viewHolder2 = null;
            int i = Integer.MAX_VALUE;
            for (ViewHolder next : copyOnWriteArrayList) {
                WeakReference weakReference = next.viewRef;
                if (weakReference != null && weakReference.get() != null) {
                    Rect rect = new Rect();
                    if (((View) weakReference.get()).getGlobalVisibleRect(rect) && bz.o((View) weakReference.get(), visiblePercent)) {
                        // Distance is measured from the nearer edge to the middle. With
                        // screenHeight 2000 the middle is 1000, so a view spanning 900 to 1300
                        // scores min(100, 300) = 100.
                        int i2 = this.screenHeight / 2;
                        int min = Math.min(Math.abs(rect.top - i2), Math.abs(rect.bottom - i2));
                        // A strictly smaller distance takes the lead. An equal distance is kept in
                        // viewHolder2, which holds the last holder that tied the leader at the
                        // time it was seen.
                        if (min >= i) {
                            if (min == i) {
                                viewHolder2 = next;
                            }
                        } else {
                            i = min;
                            viewHolder = next;
                        }
                    }
                }
            }
            if (viewHolder != null) {
                if (viewHolder2 != null) {
                    Rect rect2 = new Rect();
                    ((View) viewHolder.viewRef.get()).getGlobalVisibleRect(rect2);
                    Rect rect3 = new Rect();
                    ((View) viewHolder2.viewRef.get()).getGlobalVisibleRect(rect3);
                    // On a tie, the view whose top is lower on screen wins: a leader with top 200
                    // loses to a tied view with top 700.
                    if (rect2.top < rect3.top) {
                        viewHolder = viewHolder2;
                    }
                }
                viewHolder.ratioListener.onRatioChanged(d);
            }
        }
    }

    public final void registerRatioListener(float f, View view, RatioListener ratioListener) {
        if (view != null && view.getContext() != null) {
            if (this.visibilityTracker == null) {
                // The screen height is read once, on the first registration, and reused for every
                // later distance calculation.
                this.screenHeight = com.kwad.sdk.c.a.a.aC(view.getContext());
                initVisibilityTracker(f, view.getContext());
            }
            // Views without a Context are dropped silently, and the same listener may be
            // registered more than once.
            this.viewHolders.add(new ViewHolder(ratioListener, view));
        }
    }

    public final void registerTextListener(AdMatrixInfo.RotateInfo rotateInfo, Context context, TextListener textListener) {
        if (this.rotateTracker == null) {
            initRotateTracker(rotateInfo, context);
        } else {
            // An existing tracker gets the new rotateInfo through a, and only the first caller's
            // context is ever passed to the tracker.
            this.rotateTracker.a(rotateInfo);
        }
        this.rotateHolders.add(new RotateHolder(textListener, context));
    }

    /**
     * Only the rotate tracker is started or stopped here; the visibility tracker is not touched.
     * Any Throwable is reported through ServiceProvider and not rethrown.
     */
    public final void startTracking(Context context) {
        try {
            if (this.rotateTracker != null) {
                this.rotateTracker.bc(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void stopTracking(Context context) {
        try {
            if (this.rotateTracker != null) {
                this.rotateTracker.bd(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void unregisterRatioListener(RatioListener ratioListener) {
        Iterator<ViewHolder> it = this.viewHolders.iterator();
        while (it.hasNext()) {
            ViewHolder next = it.next();
            // Matching is by reference, and every holder carrying this listener is removed;
            // removing inside the loop is allowed because the iterator walks a snapshot.
            if (next.ratioListener == ratioListener) {
                this.viewHolders.remove(next);
            }
        }
        com.kwad.sdk.core.d.c.d(StringDecryptKt.decryptString(new byte[0], 92), new StringBuilder(StringDecryptKt.decryptString(new byte[0], 252)).append(this.viewHolders.size()).toString());
    }

    public final void unregisterTextListener(TextListener textListener) {
        Iterator<RotateHolder> it = this.rotateHolders.iterator();
        while (it.hasNext()) {
            RotateHolder next = it.next();
            // A holder is removed only when it is non-null and its listener is the same object as
            // the one given.
            if (!(next == null || next.listener != textListener || next == null)) {
                this.rotateHolders.remove(next);
            }
        }
        com.kwad.sdk.core.d.c.d(StringCipher.decryptString(new byte[0], 40), new StringBuilder(StringCipher.decryptString(new byte[0], 20)).append(this.rotateHolders.size()).toString());
    }
}
