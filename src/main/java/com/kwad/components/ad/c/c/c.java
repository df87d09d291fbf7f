/*
 * Rotates a banner of ads inside a frame container, one ad view at a time. J starts a timer task
 * (ax) that ticks once a second and calls M. M builds a view for the template at index ay, adds
 * it, slides it in and drops the previous view 500 ms later; the flag at blocks M while a swap is
 * pending. When ay passes the end of an.r, N asks KsAdLoadManager for a new list and retries once
 * after a failure before blocking rotation. A focus watcher pauses the timer when the window loses
 * focus and resumes it with the elapsed time kept.
 */
package com.kwad.components.ad.c.c;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.video.g;
import com.kwad.components.core.request.j;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.animation.n;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.report.d;
import com.kwad.sdk.core.adlog.a_2;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.k;
import com.text.decoding.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class c extends a {
    /**
     * Container that holds the ad views; it is assigned in J, so M and the focus watcher need J to
     * have run.
     */
    private FrameLayout aq;

    /**
     * ao and ap are the two slots the ad views alternate between; ar says which slot the next view
     * goes into, with false meaning ao.
     */
    private com.kwad.components.ad.c.b.a ao;
    private com.kwad.components.ad.c.b.a ap;
    private boolean ar;
    /**
     * While at is true, M returns at once. It is set after each swap, cleared by the delayed
     * removal task, and left set after a second failed request.
     */
    private boolean at;

    /**
     * Set once the first failed request has been retried and never cleared, so N retries only once
     * over this object's life.
     */
    private boolean av;

    /**
     * False until M has shown its first view, so that view appears without the slide animation.
     */
    public boolean az;
    /**
     * False until the timer has shown the first ad, which lets the first tick call M without
     * waiting for the interval.
     */
    private boolean as;
    /**
     * Cleared while the window has no focus, which makes each tick do nothing and stop reposting.
     */
    private boolean aw = true;

    private Handler handler = new Handler();
    private long startTime;
    /**
     * Milliseconds since startTime, measured on each tick and kept while paused so the count can
     * resume on focus.
     */
    private long au;
    /**
     * Index into an.r of the next ad to show; it wraps to 0 after the last one.
     */
    private int ay = 0;
    // Ticks every second while the window has focus and rotates the banner once the carousel interval has passed.
    private bg ax = new bg() {
        @Override
        public final void doTask() {
            if (aw) {
                au = System.currentTimeMillis() - startTime;
                // Precedence makes this !as || (au >= e.Fo() && check), so the first tick always
                // shows an ad and later ticks wait e.Fo() milliseconds. If e.Fo() returned 5000,
                // the ticks at 1 s to 4 s would skip and the 5 s tick would rotate.
                if (!as || au >= e.Fo() && com.kwad.sdk.core.response.b.a.dt(com.kwad.sdk.core.response.b.e.el(((com.kwad.sdk.mvp.a) an).mAdTemplate))) {
                    M();
                    // Set after M so no tick starts another swap until M's 500 ms removal task
                    // clears it; if M returned early, the flag stays set.
                    at = true;
                    as = true;
                    // Resetting only once the interval has passed keeps the first, immediate show
                    // from restarting the count.
                    if (au >= e.Fo()) {
                        startTime = System.currentTimeMillis();
                    }
                }
                // The tick reposts itself only while this check holds; otherwise it stops until K
                // posts it again.
                if (com.kwad.sdk.core.response.b.a.dt(com.kwad.sdk.core.response.b.e.el(((com.kwad.sdk.mvp.a) an).mAdTemplate))) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    public final void J() {
        super.J();
        aq = (FrameLayout) findViewById(R.id.ksad_banner_base_content);
        startTime = System.currentTimeMillis();
        K();
        a(aq);
    }

    // Adds the next ad view, slides it in and removes the previous one after a short delay.
    public final void M() {
        // Nothing to do while a swap is pending or when there are no templates.
        if (at || an.r.isEmpty()) {
            return;
        }
        com.kwad.components.ad.c.b.a adItemView;
        try {
            adItemView = new com.kwad.components.ad.c.b.a(getContext(), an.r.get(ay), new com.kwad.components.ad.c.b.a.a_2() {
                @Override
                public final void I() {
                    an.c(0, StringDecryptKt.decryptString(new byte[]{}, 83));
                }

                @Override
                public final void a(final int position, int sourceType, final AdTemplate template) {
                    // A click opens the confirm and download flow for that template, logs the
                    // click with its position, then notifies an through n().
                    final com.kwad.components.core.e.d.c apkDownloadHelper = new com.kwad.components.core.e.d.c(template);
                    com.kwad.components.core.e.d.a.a_2 adConfirmInfo = new com.kwad.components.core.e.d.a.a_2(getContext());

                    com.kwad.components.core.e.d.a.a(adConfirmInfo.aB(template).av(true)
                            .b(apkDownloadHelper).as(false).aj(sourceType).ai(position).a(new com.kwad.components.core.e.d.a.b() {
                        @Override
                        public final void onAdClicked() {
                            com.kwad.sdk.core.adlog.c.a adLogInfo = new com.kwad.sdk.core.adlog.c.a();
                            adLogInfo.ML = new a_2.a();
                            adLogInfo.ML.templateId = StringDecryptKt.decryptString(new byte[]{}, 139);
                            adLogInfo.kr = position;
                            c_2.a(template, adLogInfo, null);
                        }
                    }));
                    an.n();
                }

                @Override
                public final void d(AdTemplate adTemplate) {
                    // Only templates not yet marked as reported are logged; the extra field is 1
                    // or 2, following the same check the timer uses.
                    if (!adTemplate.mPvReported) {
                        com.kwad.sdk.core.adlog.c.b adLogInfoBuilder = new com.kwad.sdk.core.adlog.c.b();
                        a_2.a adLogExtra = new a_2.a();
                        adLogExtra.templateId = StringDecryptKt.decryptString(new byte[]{}, 43);
                        adLogExtra.aup = com.kwad.sdk.core.response.b.a.dt(com.kwad.sdk.core.response.b.e.el(((com.kwad.sdk.mvp.a) an).mAdTemplate)) ? 1 : 2;
                        adLogInfoBuilder.b(adLogExtra);
                        com.kwad.components.core.s.b.sl().a(adTemplate, null, adLogInfoBuilder);
                        an.m();
                    }
                }

                @Override
                public final void e(AdTemplate adTemplate) {
                    // Dismissal logs the event, clears all views in an.o and cancels every handler
                    // task, so rotation and pending removals stop before onDestroy.
                    c_2.h(adTemplate, null);
                    an.o();
                    an.o.removeAllViews();
                    handler.removeCallbacksAndMessages(null);
                    onDestroy();
                }
            });
            adItemView.a(an.q);
            an.b(an.r.get(ay));
            // Slots alternate: the new view goes into the free slot and the old one is removed 500
            // ms later, after the 300 ms slide, and that task also clears at.
            if (!ar) {
                ao = adItemView;
                aq.addView(ao);
                ao.E();
                handler.postDelayed(new bg() {
                    @Override
                    public final void doTask() {
                        if (ap != null) {
                            aq.removeView(ap);
                        }
                        at = false;
                    }
                }, 500);
                ar = true;
            } else {
                ap = adItemView;
                aq.addView(ap);
                ap.E();
                handler.postDelayed(new bg() {
                    @Override
                    public final void doTask() {
                        if (ao != null) {
                            aq.removeView(ao);
                        }
                        at = false;
                    }
                }, 500);
                ar = false;
            }
            // With three templates, indexes 0, 1 and 2 are shown; then ay reaches 3, so N requests
            // a new list and ay restarts at 0 while the request runs.
            ay++;
            if (ay == an.r.size()) {
                N();
                ay = 0;
            }
            // The first view appears in place; each later one animates from the container's width
            // down to 0 over 300 ms.
            if (az) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(adItemView, StringDecoder.decode(new byte[]{}, 98), aq.getWidth(), 0);
                objectAnimator.setDuration(300);
                objectAnimator.start();
            } else {
                az = true;
            }
        } catch (Exception e) {
            // Any failure while building or attaching a view is reported and printed instead of
            // reaching the timer.
            com.kwad.components.core.d.a.reportSdkCaughtException(e);
            com.kwad.sdk.core.d.c.printStackTraceOnly(e);
        }
    }

    // Requests a new batch of ads; on failure retries once, then stops rotating.
    public final void N() {
        // Rebuilds the request scene with earlier bid responses cleared and ad style 5.
        SceneImpl sceneImpl = SceneImpl.covert(g.F);
        sceneImpl.setBidResponse(null);
        sceneImpl.setBidResponseV2(null);
        d.c(sceneImpl);
        boolean canBidByPage = n.sA().b(sceneImpl, StringDecryptKt.decryptString(new byte[]{}, 34));
        sceneImpl.setAdStyle(5);
        KsAdLoadManager.d().a(new com.kwad.components.core.request.model.a.a_2().e(new ImpInfo(sceneImpl)).aL(canBidByPage).a(new j() {
            @Override
            @WorkerThread
            public final void x() {

            }
        }).a(new com.kwad.components.core.request.d() {
            @Override
            public final void a(@NonNull AdResultData adResultData, boolean isPreload) {
                // Success replaces an.r, so M reads the new list; an empty list goes through
                // onError like a failed request.
                an.r = adResultData.getAdTemplateList();
                if (an.r.isEmpty()) {
                    onError(com.kwad.sdk.core.network.e.aBE.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? com.kwad.sdk.core.network.e.aBE.msg : adResultData.testErrorMsg);
                    k.ap(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 160));
                }
            }

            @Override
            public final void onError(int i, String s) {
                // After e.Fo() milliseconds, the first failure calls N again. A later failure sets
                // at, and M then keeps returning early, because only M's own removal tasks clear
                // it.
                handler.postDelayed(new bg() {
                    @Override
                    public final void doTask() {
                        if (!av) {
                            N();
                            av = true;
                        } else {
                            at = true;
                        }
                    }
                }, e.Fo());
            }
        }).rJ());
    }

    /**
     * Starts the timer task; it is called from J, on focus gain, and from the watcher's c
     * callback.
     */
    private void K() {
        handler.removeCallbacksAndMessages(ax);
        handler.post(ax);
    }

    private void L() {
        handler.removeCallbacksAndMessages(ax);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels every pending task, including the timer, removal and retry tasks.
        handler.removeCallbacksAndMessages(null);
    }

    // Tracks window focus to pause and resume the carousel timer.
    private void a(ViewGroup viewGroup) {
        // The focus watcher is added only when both config checks pass; otherwise nothing pauses
        // the timer on focus loss.
        if (!e.EQ() && e.EP() >= 0.0F) {
            com.kwad.components.core.widget.a_2 focusWatcherView = new com.kwad.components.core.widget.a_2(viewGroup.getContext(), viewGroup);
            viewGroup.addView(focusWatcherView);
            focusWatcherView.setViewCallback(new com.kwad.components.core.widget.a_2.a() {
                @Override
                public final void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        aw = true;
                        // Shifting startTime back by au resumes the count: if paused at au = 3000,
                        // the next tick measures about 3000 ms, not 0.
                        startTime = System.currentTimeMillis() - au;
                        K();
                        return;
                    }
                    aw = false;
                    L();
                }

                @Override
                public final void O() {

                }

                @Override
                public final void c(View view) {
                    K();
                }

                @Override
                public final void q() {

                }

                @Override
                public final void r() {

                }
            });
            focusWatcherView.vh();
        }
    }
}
