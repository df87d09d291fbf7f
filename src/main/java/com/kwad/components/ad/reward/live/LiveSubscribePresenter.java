/*
 * Drives the live follow card on the reward screen. inflateView inflates a stub and looks up the
 * views. onBind turns the ad template into LiveSubscribeInfo and fills the name, description,
 * follow button, avatar, logo and follower area. startAnimations schedules a looping shake of the
 * badge after 500 ms and a one-time slide of the follower area after 2000 ms. cardAnimator is
 * shared between the badge loop's end listener and onUnbind, which stops the loop by clearing it.
 */
package com.kwad.components.ad.reward.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.config.AdConfig;
import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.model.LiveSubscribeInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.strings.codec.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.crypto.text.StringDecryptKt;

/**
 * 直播卡片的view
 */
public final class LiveSubscribePresenter extends BaseCardPresenter
        implements View.OnClickListener {

    /**
     * Holds the badge animation while it should keep looping; the end listener restarts it only
     * while this field is non-null.
     */
    private Animator cardAnimator;
    private View followerArea;
    private TextView countView;
    private TextView badgeView;
    private ImageView kwaiLogoView;
    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private TextView followButton;
    /**
     * A HashSet does not keep insertion order, so the icon each follower URL lands on in
     * bindAuthorInfo follows the set's iteration order, not icon1 to icon3.
     */
    private Set<ImageView> followerIcons = new HashSet<>();
    private PresenterContext presenterContext;

    public LiveSubscribePresenter(PresenterContext presenterContext) {
        this.presenterContext = presenterContext;
    }

    /**
     * Returns without looking up anything when no root view was inflated, leaving every view field
     * null.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }

        badgeView = rootView.findViewById(R.id.ksad_reward_live_subscribe_badge);
        kwaiLogoView = rootView.findViewById(R.id.ksad_reward_live_subscribe_kwai_logo);
        iconView = rootView.findViewById(R.id.ksad_reward_live_subscribe_icon);
        nameView = rootView.findViewById(R.id.ksad_reward_live_subscribe_name);
        descView = rootView.findViewById(R.id.ksad_reward_live_subscribe_desc);
        followButton = rootView.findViewById(R.id.ksad_reward_live_subscribe_btn_follow);
        followerArea = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_area);
        ImageView followerIcon1 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon1);
        ImageView followerIcon2 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon2);
        ImageView followerIcon3 = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon3);
        followerIcons.add(followerIcon1);
        followerIcons.add(followerIcon2);
        followerIcons.add(followerIcon3);
        countView = rootView.findViewById(R.id.ksad_reward_live_subscribe_count);
        rootView.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    /**
     * When DeviceUtil reports the device is not in portrait, the card gets the fixed landscape
     * width; in portrait the layout is left as inflated.
     */
    @Override
    public void onLayoutModeChanged(boolean isLandscape) {
        super.onLayoutModeChanged(isLandscape);
        Context context = rootView.getContext();
        if (!DeviceUtil.isPortrait()) {
            // 横屏布局，固定宽度
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
            rootView.setLayoutParams(params);
        }
    }

    /**
     * Must run before onBind and startAnimations, since both use the views found in initView.
     */
    public void inflateView(ViewGroup parent) {
        super.inflateFromStub(parent, R.id.ksad_reward_live_subscribe_stub,  R.id.ksad_reward_live_subscribe_root);
        initView();
    }

    /**
     * Both animations are scheduled with delays and start later on the UI thread, not during this
     * call.
     */
    public void startAnimations() {
        startBadgeAnimation();
        startFollowerAnimation();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(followButton)) {
            presenterContext.handleAdClick(1, v.getContext(), 29, 1);
        } else if (v.equals(rootView)) {
            presenterContext.handleAdClick(1, v.getContext(), 53, 2);
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (cardAnimator != null) {
            Animator animator = cardAnimator;
            // cleared before cancel so the end listener does not restart it
            cardAnimator = null;
            animator.cancel();
        }

    }


    /**
     * The single end value makes the animator start from the property's current value and move to
     * the count-area dimension over 250 ms. The curve is an ease-out (0, 0, 0.58, 1).
     */
    private static Animator createCountAreaTransAnimator(View view) {
        final Interpolator interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f);
        float range = view.getResources().getDimension(R.dimen.ksad_live_subscribe_card_count_area_trans_y);
        ObjectAnimator anim =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 214), range).setDuration(250);
        anim.setInterpolator(interpolator);
        return anim;
    }

    /**
     * Returns null for a null view. The pivot is set to the bottom-left corner, using the view's
     * current height, which is 0 if the view has not been laid out yet.
     */
    private static Animator createShakeAnimator(View view, final long duration, final float range) {
        if (view == null) {
            return null;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        final Interpolator interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1f);
        view.setPivotX(0);

        float viewY = view.getHeight();
        view.setPivotY(viewY);

        ObjectAnimator scaleUp =
                ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 178), 1f, 1f)
                        .setDuration(100);
        ObjectAnimator alphaIn =
                ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 38), 0f, range)
                        .setDuration(duration);
        ObjectAnimator trans1 =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 7), range, -range)
                        .setDuration(duration * 2);
        trans1.setInterpolator(interpolator);
        ObjectAnimator trans2
                = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 243), -range, range)
                .setDuration(duration * 2);
        ObjectAnimator trans3
                = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 21), range, -range)
                .setDuration(duration * 2);
        trans3.setInterpolator(interpolator);
        ObjectAnimator transOut
                = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 78), -range, 0f)
                .setDuration(duration);
        // Steps run back to back with durations 100, d, 2d, 2d, 2d and d, moving through 0 to
        // range, then range to -range, -range to range, range to -range and -range to 0. With d =
        // 100 and range 8 that is 0, 8, -8, 8, -8, 0 over 900 ms. Only trans1 and trans3 use the
        // custom curve.
        animatorSet.playSequentially(scaleUp, alphaIn, trans1, trans2, trans3, transOut);
        return animatorSet;
    }

    private static Animator createPulseAnimator(View view, long duration, float range) {
        return createShakeAnimator(view, 100, 8f);
    }

    private void startBadgeAnimation() {

        // Posted on badgeView with a 500 ms delay, so the loop starts only after the card has had
        // time to lay out.
        badgeView.postDelayed(new Task() {
            @Override
            public void doTask() {
                // Each cycle takes 900 ms. The end listener below starts it again, so the badge
                // keeps moving until onUnbind clears cardAnimator.
                cardAnimator = createPulseAnimator(badgeView, 100, 8f);
                cardAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // onUnbind nulls the field before cancelling; cancel still triggers this
                        // end callback, and the null check then stops the restart.
                        if (cardAnimator != null) {
                            cardAnimator.start();
                        }
                    }
                });
                cardAnimator.start();
            }
        }, 500);
    }

    private void startFollowerAnimation() {

        // Runs once after 2000 ms; unlike the badge it does not repeat.
        IoUtils.runOnUiThreadDelay(new Task() {
            @Override
            public void doTask() {
                createCountAreaAnimator(followerArea).start();
            }
        }, 2000);
    }

    private Animator createCountAreaAnimator(View followerArea) {
        return createCountAreaTransAnimator(followerArea);
    }

    @Override
    public void onBind(AdDataModel model) {
        super.onBind(model);
        AdTemplate adTemplate = model.getAdTemplate();
        // A null template skips binding, so the views keep their layout defaults.
        if (adTemplate != null) {
            LiveSubscribeInfo info = LiveSubscribeInfo.fromAdTemplate(adTemplate);
            bindAuthorInfo(info);
        }
    }

    private void bindAuthorInfo(LiveSubscribeInfo authorInfo) {
        nameView.setText(authorInfo.getTitle());
        descView.setText(authorInfo.getDescription());
        followButton.setText(authorInfo.getButtonText());
        String avatarUrl = authorInfo.getIconUrl();
        Drawable defaultIcon = iconView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(iconView, avatarUrl, defaultIcon);
        // The logo is loaded only when the config supplies a non-empty URL; otherwise kwaiLogoView
        // keeps whatever the layout gives it.
        String logoUrl = AdConfig.getLogoUrl();
        if (!StringUtils.isNullString(logoUrl)) {
            KSImageLoader.loadImage(kwaiLogoView, logoUrl, authorInfo.getAdTemplate());
        }
        if (authorInfo.isShowFollowerArea()) {
            followerArea.setVisibility(View.VISIBLE);
            String counts = authorInfo.getFollowerCount();
            // An empty follower count leaves countView's current text unchanged.
            if (!TextUtils.isEmpty(counts)) {
                countView.setText(String.format(StringDecryptKt.decryptString(new byte[]{}, 74), counts));
            }
            if (authorInfo.getFollowerIconUrls() != null) {
                List<String> urls = authorInfo.getFollowerIconUrls();
                int index = 0;
                // index counts every icon, so only the first urls.size() icons in iteration order
                // get an image. For example, with two URLs the third icon keeps its layout
                // visibility, and URLs beyond three are ignored.
                for (ImageView followerIcon : followerIcons) {
                    if (index < urls.size()) {
                        followerIcon.setVisibility(View.VISIBLE);
                        KSImageLoader.loadCircleIcon(followerIcon, urls.get(index), defaultIcon);
                    }
                    index++;
                }
            }
        } else {
            followerArea.setVisibility(View.GONE);
        }
    }



}
