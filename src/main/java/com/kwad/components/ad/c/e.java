/*
 * Extends a video player view so playback follows how much of the view is on screen. Attaching to
 * the window, or finishing a temporary detach, starts a handler loop through ca that delivers a
 * message to a(Message) every 500 ms. Each tick calls s() when at least 30% is visible and C is
 * false, and sJ() otherwise. Detaching stops the loop and then releases or pauses the player
 * according to D. The AtomicBoolean B guards both changes, so repeated start or stop calls act
 * only once.
 */
package com.kwad.components.ad.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.an;
import com.kwad.sdk.utils.bz;
import com.kwad.sdk.utils.ca;
import com.strings.decode.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.StringDecryptKt;

@SuppressLint("ViewConstructor")
public final class e extends com.kwad.components.core.video.a_2 implements ca.a {
    /**
     * Handler that posts the polling messages back to a(Message), with this view as its callback.
     */
    private final ca A;
    /**
     * True while the loop is stopped; it starts as true so that the first q() call launches the
     * loop.
     */
    private final AtomicBoolean B;
    /**
     * When true, visible ticks skip calling s().
     */
    private boolean C;
    /**
     * Play config that t() checks before it falls back to the ad info.
     */
    private final KsAdVideoPlayConfig E;
    /**
     * Chooses what stopping does: true releases the player, false only pauses it. It starts as
     * true.
     */
    private boolean D;
    /**
     * View whose visible share is measured; it is set to this view itself.
     */
    private View w;

    public e(Context context, AdTemplate template, @NonNull com.kwad.sdk.core.video.videoview.c videoListener, KsAdVideoPlayConfig config) {
        super(context, template, videoListener);
        this.A = new ca(this);
        this.B = new AtomicBoolean(true);
        this.D = true;
        this.w = this;
        this.E = config;
    }

    // Starts the visibility polling loop if it is not already running
    private void q() {
        // getAndSet(false) returns true only on the change from stopped to running, so a second
        // attach while the loop runs sends no extra message and the loop is never doubled.
        if (B.getAndSet(false)) {
            com.kwad.sdk.core.d.c.i(StringDecryptKt.decryptString(new byte[]{}, 234),
                    StringDecoder.decryptString(new byte[]{}, 242));
            A.sendEmptyMessage(1);
        }
    }

    // Stops the polling loop and releases or pauses the player
    private void r() {
        // This is the mirror of q(): only the change from running to stopped clears messages and
        // stops the player, so repeated detaches do nothing.
        if (!B.getAndSet(true)) {
            com.kwad.sdk.core.d.c.i(StringDecoder.decryptString(new byte[]{}, 254),
                    StringDecryptKt.decryptString(new byte[]{}, 122));
            // A null token removes every queued message and callback, which cancels the next 500
            // ms tick.
            A.removeCallbacksAndMessages(null);
            if (D) {
                release();
            } else {
                aId.pause();
            }
        }
    }

    // Decides auto-play from the play config first, then from the ad info
    private boolean t() {
        final KsAdVideoPlayConfig playConfig = this.E;
        if (playConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl ksAdVideoPlayConfig = (KSAdVideoPlayConfigImpl) playConfig;
            // Type 1 plays on any network, type 2 only on Wi-Fi, and type 3 never. Other types
            // fall through to the data-flow setting when its value is non-zero. For example, type
            // 0 with a non-zero value and isDataFlowAutoStart() false returns whether Wi-Fi is
            // connected.
            if (ksAdVideoPlayConfig.getVideoAutoPlayType() == 1) {
                return an.isNetworkConnected(mContext);
            } else if (ksAdVideoPlayConfig.getVideoAutoPlayType() == 2) {
                return an.isWifiConnected(mContext);
            } else if (ksAdVideoPlayConfig.getVideoAutoPlayType() == 3) {
                return false;
            } else if (ksAdVideoPlayConfig.getDataFlowAutoStartValue() != 0) {
                if (ksAdVideoPlayConfig.isDataFlowAutoStart()) {
                    return an.isNetworkConnected(mContext);
                } else {
                    return an.isWifiConnected(mContext);
                }
            }
        }
        // This is reached when the config is not the Impl type, or when its type is not 1 to 3 and
        // the data-flow value is 0. The ad info then picks any network, Wi-Fi only, or no
        // auto-play.
        if (com.kwad.sdk.core.response.b.a.bY(mAdInfo)) {
            return an.isNetworkConnected(mContext);
        } else if (com.kwad.sdk.core.response.b.a.bZ(mAdInfo)) {
            return an.isWifiConnected(mContext);
        } else {
            return false;
        }
    }

    @Override
    public final void a(Message message) {
        // While Ww is set, the tick returns before rescheduling, so polling ends.
        if (Ww) {
            return;
        }
        final int i = message.what;
        if (i == 1) {
            // Plays when at least 30% of the view is visible, otherwise reacts to being hidden
            if (bz.o(w, 30)) {
                if (!C) {
                    s();
                }
            } else {
                sJ();
            }
            // The tick is rescheduled after every handled message, visible or not, which gives the
            // 500 ms polling interval.
            A.sendEmptyMessageDelayed(1, 500L);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        com.kwad.sdk.core.d.c.i(StringDecoder.decryptString(new byte[]{}, 214),
                StringDecoder.decryptString(new byte[]{}, 61));
        q();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        com.kwad.sdk.core.d.c.i(StringDecoder.decryptString(new byte[]{}, 115),
                StringDecryptKt.decryptString(new byte[]{}, 218));
        r();
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        com.kwad.sdk.core.d.c.i(StringDecoder.decryptString(new byte[]{}, 110),
                StringDecryptKt.decryptString(new byte[]{}, 128));
        q();
    }

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        com.kwad.sdk.core.d.c.i(StringDecryptKt.decryptString(new byte[]{}, 105),
                StringDecryptKt.decryptString(new byte[]{}, 101));
        // A temporary detach stops the loop just like a full detach, and onFinishTemporaryDetach
        // restarts it through q().
        r();
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
    }

    @Override
    public final void s() {
        // For an idle player the listener is told first, then the code either shows the no-network
        // state, starts playback, or takes the branch that does not start.
        if (aId.isIdle()) {
            com.kwad.components.core.video.a.c listener = WL;
            if (listener != null) {
                listener.onStart();
            }
            // With no network at all, sE() runs and no playback is attempted.
            if (!an.isNetworkConnected(mContext)) {
                sE();
                return;
            }
            sF();
            // Playback starts if Ww is set, if t() allows auto-play, or if Wu is set, checked in
            // that order, so t() is skipped when Ww is already true.
            if (Ww) {
                sI();
                aId.start();
            } else if (t()) {
                sI();
                aId.start();
            } else if (Wu) {
                sI();
                aId.start();
            } else {
                // nh is sized to 60 by 60 and centred in its parent (rule 13 is CENTER_IN_PARENT,
                // and -1 means TRUE), and ni is hidden before sG() runs.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(60, 60);
                layoutParams.addRule(13, -1);
                ni.setVisibility(8);
                nh.setLayoutParams(layoutParams);
                sG();
            }
        } else if (aId.isPaused() || aId.Jn()) {
            sI();
            aId.restart();
        }
    }
}
