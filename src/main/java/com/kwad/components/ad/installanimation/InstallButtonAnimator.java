/*
 * Runs a looping swap animation between the two install buttons inside a container view. start
 * measures the container, builds one AnimatorSet sized to it, and starts it. An end listener then
 * reposts the same set after 1600 ms, so it repeats until the cancelled flag is set. The flag and
 * the posted Runnable are shared by start, cancel and markCancelled. cancel tears down both the
 * listener and any pending repost. start does nothing until the container has a non-zero width and
 * height, so it must be called after layout.
 */
package com.kwad.components.ad.installanimation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import app.crypto.text.StringDecryptKt;
import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.utils.IoUtils;
import com.text.crypto.StringDecoder;

public final class InstallButtonAnimator {
    /**
     * Restart task posted after each cycle ends; created once on the first end and reused, cleared
     * by cancel.
     */
    private Runnable finishCallback;
    @Nullable
    private Animator installAnimator;
    private View installContainer;
    private Button installActionButton;
    private Button installStartButton;
    /**
     * When true, the end listener skips the repost. cancel and markCancelled set it and start
     * clears it.
     */
    private boolean cancelled = false;
    private View rootView;

    public InstallButtonAnimator(View view) {
        this.rootView = view;
        initView();
    }

    private void initView() {
        this.installActionButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public final void start() {
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 37));
        int height = this.installContainer.getHeight();
        int width = this.installContainer.getWidth();
        // A zero size means the container is not laid out yet; the call is then a no-op and must
        // be repeated later.
        if (height != 0 && width != 0) {
            // The set is built only once, so the width and height captured here stay fixed even if
            // the container is resized later.
            if (this.installAnimator == null) {
                // One cycle lasts 200 + 200 + 1600 + 200 + 200 = 2400 ms, followed by the 1600 ms
                // pause posted by the listener below.
                this.installAnimator = createInstallAnimation(this.installStartButton,
                        this.installActionButton,
                        width, height, 1600L, 200L);
                // Restarts the animation after a pause until it is cancelled
                this.installAnimator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        if (InstallButtonAnimator.this.cancelled) {
                            return;
                        }
                        if (finishCallback == null) {
                            finishCallback = new Runnable() {
                                @Override
                                public final void run() {
                                    animation.start();
                                }
                            };
                        }
                        IoUtils.postDelayed(finishCallback, null, 1600L);
                    }
                });
            }
            LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 108),
                    StringDecoder.decode(new byte[]{}, 188) + installAnimator.isStarted());
            // This guard keeps a repeated start call from restarting a set that is already
            // running.
            if (!this.installAnimator.isStarted()) {
                LogDispatcher.d(StringDecoder.decode(new byte[]{}, 82), StringDecryptKt.decrypt(new byte[]{}, 24));
                this.installAnimator.start();
            }
            // This is cleared after starting so a previous cancel or markCancelled no longer stops
            // the loop.
            this.cancelled = false;
        }
    }

    public final void destroy() {
        cancel();
    }

    public final void cancel() {
        if (this.installAnimator != null) {
            // Cancelling a running set also delivers onAnimationEnd, which can post a restart
            // while the flag is still false. The removeCallbacks step below drops such a post.
            this.installAnimator.cancel();
            this.installAnimator.removeAllListeners();
            this.cancelled = true;
        }
        if (this.finishCallback != null) {
            IoUtils.removeCallbacks(finishCallback);
            this.finishCallback = null;
        }
    }

    /**
     * Only sets the flag; a running cycle plays to its end, and then the listener does not repost
     * it.
     */
    public final void markCancelled() {
        this.cancelled = true;
    }

    // Fades out the first view, grows the second, holds it, then swaps back
    private static Animator createInstallAnimation(final View view, final View installContainer,
                                                    int width, int height,
                                                    long hideActionButtonDuration,
                                                    long elementChangeAnimDuration) {
        // Steps one and two take 200 ms each: the first button runs a 1-to-0 property animation,
        // then the second button grows from zero to the container size.
        Animator createAlphaAnimator = createAlphaAnimator(view, elementChangeAnimDuration);
        Animator createScaleAnimator = createScaleAnimator(installContainer, width, height, elementChangeAnimDuration);

        // After the second button has grown, the first button's alpha is reset to 1 and its layout
        // size to 0×0. It then stays collapsed until the last step grows it again.
        createScaleAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setAlpha(1.0F);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        // Animating from 1.0 to 1.0 changes nothing, so this step only holds the second button on
        // screen for hideActionButtonDuration.
        ObjectAnimator duration = ObjectAnimator.ofFloat(installContainer, StringDecoder.decode(new byte[]{}, 66), new float[]{1.0F, 1.0F}).setDuration(hideActionButtonDuration);
        Animator createAlphaAnimator2 = createAlphaAnimator(installContainer, elementChangeAnimDuration);
        Animator createScaleAnimator2 = createScaleAnimator(view, width, height, elementChangeAnimDuration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(
                new Animator[]{createAlphaAnimator, createScaleAnimator, duration,
                        createAlphaAnimator2, createScaleAnimator2});
        return animatorSet;
    }

    private static ObjectAnimator createAlphaAnimator(View view, long duration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, StringDecryptKt.decrypt(new byte[]{}, 230), new float[]{1.0F, 0.0F});
        objectAnimator.setDuration(duration);
        // A cubic Bézier of (0, 0, 0.58, 1) is the standard ease-out curve.
        objectAnimator.setInterpolator(PathInterpolatorCompat.create(0.0F, 0.0F, 0.58F, 1.0F));
        return objectAnimator;
    }

    // Grows the view's size and text size from zero, keeping the aspect ratio
    private static ValueAnimator createScaleAnimator(final View view, int width, final int height, long duration) {
        // This aspect ratio keeps the proportions while growing; for a 300×100 container, f = 3.
        final float f = (float) width / (float) height;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0F, (float) height});
        ofFloat.setDuration(duration);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0F, 0.0F,
                0.58F, 1.0F));
        final float dimension = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Tracing the 300×100 case at an animated value of 50: the width becomes 150 and
                // the text size becomes half of the dimension resource.
                float _height = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float width = f * _height;
                if (height != 0) {
                    float textSize = _height / ((float) height) * dimension;
                    View temp = view;
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value returned
                    // by getDimension.
                    if (temp instanceof TextView) {
                        ((TextView) temp).setTextSize(0, textSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // The int casts truncate, so 49.7 becomes 49; the final frame reaches exactly
                    // the container size.
                    layoutParams.height = (int) _height;
                    layoutParams.width = (int) width;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return ofFloat;
    }
}
