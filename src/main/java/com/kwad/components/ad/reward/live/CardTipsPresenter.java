/*
 * Shows a tappable tips card for a reward ad: bindView finds the card's views and takes its
 * clicks, bindData fills in the title, and show plays a timed animation and then notifies a
 * listener. A click on the card is passed to the shared PresenterContext as an action. bindView
 * should run before bindData, since the title is set only when its TextView has been found.
 */
package com.kwad.components.ad.reward.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.strings.util.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class CardTipsPresenter extends BaseCardPresenter
        implements View.OnClickListener {
    private TextView titleView;
    private PresenterContext rewardPresenter;

    public CardTipsPresenter(PresenterContext callerContext) {
        this.rewardPresenter = callerContext;
    }

    /**
     * Returns null for a null view; otherwise plays three animators in order, about 3.5 s in all:
     * 500 ms to -moveY, 2500 ms from 1 to 1, which changes nothing and acts as a pause, then 500
     * ms back to 0.
     */
    private static Animator createTipsAnimator(View rootView) {
        if (rootView == null) {
            return null;
        }
        final int moveY = rootView.getContext().getResources().getDimensionPixelSize(
                R.dimen.ksad_live_card_tips_animation_y);

        // Control points (0,0) and (0.58,1) give an ease-out curve, shared by the outward and
        // return moves.
        final Interpolator interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f);
        AnimatorSet outAnimator = new AnimatorSet();
        ObjectAnimator translate = ObjectAnimator.ofFloat(rootView, StringDecoder.decode(new byte[]{}, 184), -moveY).setDuration(500);
        translate.setInterpolator(interpolator);
        ObjectAnimator transparentAnimator = ObjectAnimator.ofFloat(rootView, StringDecoder.decode(new byte[]{}, 97), 1f, 1f).setDuration(2500);
        ObjectAnimator translateBack = ObjectAnimator.ofFloat(rootView, StringDecryptKt.decryptString(new byte[]{}, 0x9e), 0).setDuration(500);
        translateBack.setInterpolator(interpolator);
        outAnimator.playSequentially(translate, transparentAnimator, translateBack);
        return outAnimator;
    }

    /**
     * With no root view the listener is called at once; otherwise it is called when the animation
     * ends or is cancelled.
     */
    public final void show(final OnFinishListener listener, long startDelay) {
        final Animator tipsAnimator = createTipsAnimator(rootView);
        if (tipsAnimator == null) {
            listener.onFinished();
            return;
        }
        // On Android, cancel() calls onAnimationCancel and then onAnimationEnd, so a cancelled run
        // reaches the listener twice.
        tipsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(final Animator animation) {
                super.onAnimationCancel(animation);
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public final void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
        // Starts the animation 500 ms after posting to the root view's queue.
        rootView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                tipsAnimator.start();
            }
        }, 500L);
    }

    public final void bindView(ViewGroup container) {
        super.initView(container, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // The title view is looked up only once, so later calls keep the first TextView found.
        if (titleView == null) {
            this.titleView = (TextView) this.rootView.findViewById(R.id.ksad_card_tips_title);
        }
        this.rootView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return this.rootView;
    }

    @Override
    public final void onClick(final View v) {
        // Only clicks on the root view become an action; all four arguments are fixed.
        if (v.equals(this.rootView)) {
            this.rewardPresenter.performAction(1, this.rewardPresenter.mContext, 1, 1);
        }
    }

    @Override
    public final void bindData(AdDataModel data) {
        super.bindData(data);
        AdTemplate adTemplate = data.getAdTemplate();
        // A null template, title or title view leaves the text unchanged.
        if (adTemplate != null) {
            final String title = AdCoverHelper.getCardInfo(adTemplate).title;
            if (title != null && titleView != null) {
                titleView.setText(title);
            }
        }
    }

    public interface OnFinishListener {
        void onFinished();
    }
}
