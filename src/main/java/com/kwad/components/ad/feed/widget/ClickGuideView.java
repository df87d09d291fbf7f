/*
 * Plays a tap hint in which a hand image rises and falls while two ring images pulse outward and
 * fade. startGuide builds the animators and chains them. Each finished rise starts both ring
 * pulses and the fall, and each finished fall starts the next rise until five rounds are done. The
 * round counter is the only state the callbacks share. stopGuide removes the listeners and cancels
 * everything so that no callback can restart the chain.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.screen.DisplayUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ClickGuideView extends FrameLayout {
    private Animation insideCircleAnimation;
    private ImageView insideCircle;
    private ImageView outsideCircle;
    private Animation outsideCircleAnimation;
    private ImageView hand;
    private Animator upAnimator;
    private Animator downAnimator;
    private int count;

    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    /**
     * Passes null attributes and style 0 to the base class, so the attrs and defStyleAttr given
     * here are not applied.
     */
    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        count = 0;
        initViews(context);
    }

    /**
     * Over 200 ms, opacity falls from alpha to 0 while the ring grows about its centre from 1x to
     * px divided by 10 dp. For example, the inner ring's 34 dp gives 3.4x and the outer ring's 50
     * dp gives 5x.
     */
    private Animation createFadeAnimation(View view, float alpha, int px) {
        float originSize = DisplayUtils.dip2px(getContext(), 10.0f);
        Animation alphaAnimation = new AlphaAnimation(alpha, 0f);
        Animation scaleAnimation = new ScaleAnimation(1f, px / originSize, 1f, px / originSize,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(200);
        // The ring is visible only while its pulse runs, so it stays hidden between rounds.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animationSet;
    }


    /**
     * Must run after initViews because it reads the three image views, and each call creates fresh
     * animators and listeners.
     */
    private void initAnimators() {
        upAnimator = createUpAnimator(hand);
        downAnimator = createDownAnimator(hand);
        insideCircleAnimation = createFadeAnimation(insideCircle, 0.45f, DisplayUtils.dip2px(getContext(), 34.0f));
        outsideCircleAnimation = createFadeAnimation(outsideCircle, 0.5f, DisplayUtils.dip2px(getContext(), 50.0f));

        upAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The rings pulse as the hand reaches the top and starts back down.
                insideCircle.startAnimation(insideCircleAnimation);
                outsideCircle.startAnimation(outsideCircleAnimation);
                downAnimator.start();
            }
        });

        downAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The guide plays at most five rounds
                count++;
                // On its first four finishes, count goes from 1 to 4 and the rise restarts each
                // time, and the fifth finish stops here. count is zeroed only in the constructor,
                // so a later startGuide plays a single round.
                if (count >= 5) {
                    return;
                }
                upAnimator.start();
            }
        });
    }

    private void initViews(Context context) {
        ContextHelper2.inflate(context, R.layout.ksad_promote_ad_click, this);
        insideCircle = findViewById(R.id.ksad_inside_circle);
        outsideCircle = findViewById(R.id.ksad_outside_circle);
        hand = findViewById(R.id.ksad_hand);
    }


    /**
     * The set's 250 ms duration overrides each child's own. One property goes from 0 to -10 and
     * two go from 0 to minus 9.5 dp, all at once.
     */
    private Animator createUpAnimator(View target) {
        ObjectAnimator handMove = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[0],44), new float[]{0f, -10f});
        ObjectAnimator handUp = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[0],239),
                new float[]{0f, -DisplayUtils.dip2px(getContext(), 9.5f)});
        ObjectAnimator handLeft = ObjectAnimator.ofFloat(target, StringDecryptKt.decryptString(new byte[0],122),
                new float[]{0f, -DisplayUtils.dip2px(getContext(), 9.5f)});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(handMove, handUp, handLeft);
        return animatorSet;
    }

    /**
     * One property goes from -10 to 0 and two go from minus 9.5 dp to 0, together over 250 ms.
     */
    private Animator createDownAnimator(View target) {
        ObjectAnimator handMove = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[0],38), new float[]{-10f, 0f});
        ObjectAnimator handUp = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[0],21),
                new float[]{-DisplayUtils.dip2px(getContext(), 9.5f), 0f});
        ObjectAnimator handLeft = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[0],21),
                new float[]{-DisplayUtils.dip2px(getContext(), 9.5f), 0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(handMove, handUp, handLeft);
        return animatorSet;
    }

    /**
     * Animators from an earlier call are not cancelled here, and they keep their own chain
     * running.
     */
    public void startGuide() {
        initAnimators();
        upAnimator.start();
    }

    public void stopGuide() {
        // Listeners are removed before cancel because cancelling an Animator also reports its end,
        // which would otherwise start the next step. The null checks let this run before
        // startGuide has built anything.
        if (upAnimator != null) {
            upAnimator.removeAllListeners();
            upAnimator.cancel();
        }
        if (downAnimator != null) {
            downAnimator.removeAllListeners();
            downAnimator.cancel();
        }
        if (insideCircleAnimation != null) {
            insideCircleAnimation.cancel();
        }
        if (outsideCircleAnimation != null) {
            outsideCircleAnimation.cancel();
        }
    }
}
