/*
 * Renders a coupon card from an ad's first coupon and plays a timed show-and-leave animation. bind
 * fills the title, value, description and button texts from CouponData, then posts a task that
 * runs the enter animation. When that animation ends, the view reports event 169 and fades the
 * background image. After the same delay it plays the exit animation, whose end calls the
 * listener's onDismiss. The button forwards clicks to onActionClick, and because the listener is
 * read only at click or exit time, setting it any time before then is enough.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardAdHelper;
import com.kwad.components.ad.reward.live.AdDataModel;
import com.kwad.components.ad.reward.live.BaseRewardView;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.lib.text.StringDecoder;

import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class CouponDialogView extends BaseRewardView implements View.OnClickListener {

    private final ViewGroup rootView;

    private ImageView bgImage;
    private View cardView;
    private TextView titleText;
    private TextView contentText;
    private TextView descText;
    private Button actionButton;

    @Nullable
    private CouponDialogListener listener;

    /**
     * Optional point, compared against the card centre from DisplayUtils.getCenterInWindow, that
     * the card moves toward while exiting; ignored unless it has at least two entries.
     */
    private int[] startLocation;

    public CouponDialogView(Context context, @Nullable ViewGroup parent, @Nullable int[] startLocation) {
        this.startLocation = startLocation;
        rootView = (ViewGroup) ContextHelper2
                .inflateView(context, R.layout.ksad_reward_coupon_dialog, parent, false);
        bindViews(rootView);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    private void bindViews(ViewGroup rootView) {
        cardView = rootView.findViewById(R.id.ksad_coupon_dialog_card);
        bgImage = rootView.findViewById(R.id.ksad_coupon_dialog_bg);
        titleText = rootView.findViewById(R.id.ksad_coupon_dialog_title);
        contentText = rootView.findViewById(R.id.ksad_coupon_dialog_content);
        descText = rootView.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = rootView.findViewById(R.id.ksad_coupon_dialog_btn_action);
        actionButton.setOnClickListener(this);
    }

    public final void setListener(@Nullable CouponDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (view.equals(actionButton)) {
            if (listener != null) {
                listener.onActionClick();
            }
        }
    }

    @Override
    public final void bind(AdDataModel dataModel) {
        super.bind(dataModel);
        // When the ad has no product info or no coupons, CouponData is null and bindCoupon leaves
        // the layout's texts as they are.
        bindCoupon(CouponData.fromAdTemplate(dataModel.getAdTemplate()));

        // The delay is read once and used twice: as the fade-out duration and as the wait before
        // the exit. With a delay of 3000 ms, the card enters over 300 ms. From that moment the
        // background fades for 3000 ms, and the exit starts as the fade ends.
        final long delay = RewardAdHelper.getDelayMillis();

        // View.post queues the task until the view is attached to a window, so the animations run
        // on a view that is already shown.
        rootView.post(new Task() {
            @Override
            public void doTask() {
                final Animator enterAnimator = getEnterAnimator(CouponDialogView.this, getCardView(CouponDialogView.this));
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Removing itself makes this end handler run once even if the animator is
                        // started again.
                        enterAnimator.removeListener(this);

                        // The event is reported only after the card has fully entered.
                        AdLogReporter.report(dataModel.getAdTemplate(), 169, null);

                        // 渐隐背景图
                        getFadeOutAnimator(CouponDialogView.this, getBgImage(CouponDialogView.this), delay).start();

                        // 播放退场动画
                        IoUtils.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runExitAnimation(CouponDialogView.this);
                            }
                        }, null, delay);

                    }
                });
                enterAnimator.start();
            }
        });
    }

    /**
     * Each text view is null-checked on its own, so a missing one does not stop the others from
     * being filled.
     */
    private void bindCoupon(CouponData couponData) {
        if (couponData == null) {
            return;
        }
        if (titleText != null) {
            titleText.setText(couponData.getTitle());
        }
        if (contentText != null) {
            contentText.setText(couponData.getValueText(rootView.getContext()));
        }
        if (descText != null) {
            descText.setText(couponData.getDescription());
        }
        if (actionButton != null) {
            actionButton.setText(couponData.getActionText());
        }
    }

    /**
     * onDismiss fires only after the exit animation ends, so the card has finished animating out
     * before the fragment dismisses.
     */
    private void playExitAnimation() {
        Animator animator = createExitAnimator(cardView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animator.removeListener(this);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        animator.start();
    }

    /**
     * Both decoded properties run from 0 to 1 together, and setDuration on the set gives each of
     * them 300 ms.
     */
    private static Animator createEnterAnimator(View cardView) {
        ObjectAnimator primaryAnimator = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[]{}, 231), 0f, 1f);
        ObjectAnimator secondaryAnimator = ObjectAnimator.ofFloat(cardView, StringDecryptKt.decrypt(new byte[]{}, 95), 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(primaryAnimator, secondaryAnimator);
        return animatorSet;
    }

    public static Animator getFadeOutAnimator(CouponDialogView view, ImageView rootView, long duration) {
        return createFadeOutAnimator(rootView, duration);
    }

    public static Animator getEnterAnimator(CouponDialogView view, View cardView) {
        return createEnterAnimator(cardView);
    }

    private Animator createExitAnimator(View cardView) {
        Interpolator exitInterpolator = PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1f);
        ObjectAnimator primaryAnimator = ObjectAnimator.ofFloat(cardView, StringDecryptKt.decrypt(new byte[]{}, 205), 1, 0);
        ObjectAnimator secondaryAnimator = ObjectAnimator.ofFloat(cardView, StringDecryptKt.decrypt(new byte[]{}, 37), 1, 0);
        primaryAnimator.setInterpolator(exitInterpolator);
        secondaryAnimator.setInterpolator(exitInterpolator);

        ObjectAnimator offsetXAnimator = null;
        ObjectAnimator offsetYAnimator = null;

        int[] location = null;
        // The card's centre is measured now, at exit time. Each offset target is startLocation
        // minus that centre. For example, a start of (100, 1500) and a centre of (540, 960) give
        // targets -440 and 540. A single-value ofFloat animates from the property's current value
        // to that target.
        if (startLocation != null && startLocation.length >= 2) {
            location = DisplayUtils.getCenterInWindow(cardView);
            if (location != null) {
                Interpolator moveInterpolator = PathInterpolatorCompat.create(0.33f, 0, 0.83f, 1f);
                offsetXAnimator = ObjectAnimator.ofFloat(cardView, StringDecryptKt.decrypt(new byte[]{}, 56),
                        startLocation[0] - location[0]);
                offsetYAnimator = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[]{}, 113),
                        startLocation[1] - location[1]);
                offsetXAnimator.setInterpolator(moveInterpolator);
                offsetYAnimator.setInterpolator(moveInterpolator);
            }
        }

        // firstStep goes from 1 to 1, so it works as a pause before secondStep takes its property
        // from 1 to 0; playSequentially chains the two.
        ObjectAnimator firstStep = ObjectAnimator.ofFloat(cardView, StringDecryptKt.decrypt(new byte[]{}, 105), 1F, 1F);
        firstStep.setDuration(200L);
        ObjectAnimator secondStep = ObjectAnimator.ofFloat(cardView, StringDecryptKt.decrypt(new byte[]{}, 91), 1F, 0);
        secondStep.setDuration(200L);
        AnimatorSet stepSequence = new AnimatorSet();
        stepSequence.playSequentially(firstStep, secondStep);

        AnimatorSet exitSet = new AnimatorSet();
        exitSet.setDuration(500L);
        // offsetYAnimator is always assigned together with offsetXAnimator, so checking X alone
        // tells whether both exist.
        if (offsetXAnimator != null) {
            exitSet.playTogether(primaryAnimator, secondaryAnimator, stepSequence, offsetXAnimator, offsetYAnimator);
        } else {
            exitSet.playTogether(primaryAnimator, secondaryAnimator, stepSequence);
        }
        return exitSet;
    }

    private static Animator createFadeOutAnimator(ImageView imageView, long duration) {
        // Starts from the image's current getAlpha() value rather than a fixed one and ends at 0
        // after duration milliseconds.
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(new byte[]{}, 134),
                imageView.getAlpha(), 0f);
        fadeAnimator.setDuration(duration);
        return fadeAnimator;
    }

    /**
     * Called from the delayed runnable in bind; each call builds a new exit animator and measures
     * the card's position at that moment.
     */
    public static void runExitAnimation(CouponDialogView instance) {
        instance.playExitAnimation();
    }

    public static View getCardView(CouponDialogView instance) {
        return instance.cardView;
    }

    public static ImageView getBgImage(CouponDialogView instance) {
        return instance.bgImage;
    }

    public static CouponDialogListener getListener(CouponDialogView instance) {
        return instance.listener;
    }

    public interface CouponDialogListener {
        void onActionClick();

        void onDismiss();
    }

    /**
     * Display text for one coupon, copied from a CouponInfo; title, value and action words stay
     * null when their source fields are null.
     */
    public static final class CouponData {

        private CharSequence title;
        private CharSequence value;
        private CharSequence description;
        private CharSequence actionWords;

        /**
         * Uses only the first coupon in the list; returns null when product info is missing or the
         * list is null or empty.
         */
        @Nullable
        public static CouponData fromAdTemplate(AdTemplate adTemplate) {
            AdProductInfo adProductInfo =
                    AdInfoHelper.getAdProductInfo(AdInfoHelper2.getAdInfo(adTemplate));
            if (adProductInfo != null) {
                List<CouponInfo> couponList = adProductInfo.couponList;
                if (couponList != null && couponList.size() > 0) {
                    return fromCouponInfo(adProductInfo.couponList.get(0));
                }
            }
            return null;
        }

        @Nullable
        private static CouponData fromCouponInfo(CouponInfo couponInfo) {
            if (couponInfo == null) {
                return null;
            }
            return new CouponData(couponInfo);
        }

        private CouponData(@NonNull CouponInfo couponInfo) {
            title = couponInfo.displayTitle;
            value = couponInfo.displayValue;
            // With a non-empty base, the description is the decoded format string applied to it;
            // otherwise it becomes "" rather than null, so descText is cleared.
            if (!TextUtils.isEmpty(couponInfo.displayBase)) {
                description = String.format(StringDecoder.decode(new byte[]{}, 11), couponInfo.displayBase);
            } else {
                description = "";
            }
            actionWords = couponInfo.displayActionWords;
        }

        public final CharSequence getTitle() {
            return title;
        }

        public final CharSequence getDescription() {
            return description;
        }

        public final CharSequence getActionText() {
            return actionWords;
        }

        /**
         * Prepends a decoded prefix to the value and applies the
         * ksad_coupon_dialog_value_prefix_text_size dimension to only the first character of the
         * combined text. A null value is appended as the text "null", because StringBuilder.append
         * does that for a null CharSequence.
         */
        public final CharSequence getValueText(Context context) {
            int absSize = context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(absSize);
            SpannableString spannableString = new SpannableString(
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 178)).append(value).toString());
            spannableString.setSpan(sizeSpan1, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }
}
