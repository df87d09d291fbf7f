/*
 * Shows the end-of-live card inside a reward ad: it inflates a landscape or portrait layout stub,
 * binds the author avatar and name, the live stats and a bottom title about remaining reward time,
 * and forwards clicks on two bottom buttons to the presenter context. inflateLiveEndPage must run
 * before any binding method, because it fills the view fields that the binding methods write into.
 * Countdown wording depends on mShowRewardCountdown from the presenter context.
 */
package com.kwad.components.ad.reward.live;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class LiveEndPagePresenter extends BaseCardPresenter implements View.OnClickListener {
    /**
     * Shared presenter context; supplies the Context for orientation checks, the countdown flag
     * and the click handler.
     */
    private PresenterContext rewardPresenter;
    /**
     * These view fields stay null until initView runs after the stub is inflated; they then point
     * at either the landscape or the portrait set of views.
     */
    private ImageView authorIconView;
    private TextView authorNameView;
    private TextView watchPersonCountView;
    private TextView likePersonCountView;
    private TextView watchTimeView;
    private TextView bottomTitleView;
    private TextView bottomActionButton;
    private TextView bottomDesButton;

    public LiveEndPagePresenter(PresenterContext rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    /**
     * Looks up every view by orientation-specific ids, so it must use the same orientation test as
     * inflateLiveEndPage or findViewById returns null for views absent from the inflated layout.
     */
    private void initView() {
        View view = mRootView;
        // With no root view, all fields stay null and no listeners are attached.
        if (view == null) {
            return;
        }
        Configuration configuration = rewardPresenter.mContext.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            authorIconView = (ImageView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_page_author_icon_landscape);
            authorNameView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_author_name_txt_landscape);
            watchPersonCountView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_detail_watch_person_count_landscape);
            likePersonCountView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTimeView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitleView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_bottom_title_landscape);
            bottomActionButton = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_bottom_action_btn_landscape);
            bottomDesButton = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIconView = (ImageView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_page_author_icon);
            authorNameView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_author_name_txt);
            watchPersonCountView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_detail_watch_person_count);
            likePersonCountView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_detail_like_person_count);
            watchTimeView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_detail_watch_time);
            bottomTitleView = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_bottom_title);
            bottomActionButton = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_bottom_action_btn);
            bottomDesButton = (TextView) mRootView.findViewById(com.kwad.sdk.R.id.ksad_live_end_bottom_des_btn);
        }
        // Both bottom buttons share this presenter as listener; onClick tells them apart by
        // identity.
        bottomActionButton.setOnClickListener(this);
        bottomDesButton.setOnClickListener(this);
    }

    /**
     * Requires authorIconView and authorNameView to be set, so inflateLiveEndPage must come first;
     * the default avatar drawable shows until the circular icon loads.
     */
    private void bindAuthorInfo(AdTemplate adTemplate) {
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        final Drawable placeholderDrawable = authorIconView.getResources().getDrawable(com.kwad.sdk.R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIconView, AdInfoHelper.getAuthorIconUrl(adInfo), placeholderDrawable);
        authorNameView.setText(AdInfoHelper.getAuthorName(adInfo));
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 ms gives h=1,
     * m=2, s=5 and takes the hour format; 125,000 ms gives h=0, m=2, s=5 and takes the
     * minutes-seconds format.
     */
    private static String formatDuration(long millis) {
        // The modulo 24 wraps whole days away, so 90,000,000 ms (25 h) yields h=1.
        long h = (millis / (1000L * 60L * 60L)) % 24L;
        long m = (millis / (1000L * 60L)) % 60L;
        long s = (millis / 1000L) % 60L;
        if (h > 0L) {
            return String.format(StringDecryptKt.decryptString(new byte[]{}, 213), h, m, s);
        } else {
            return String.format(StringDecryptKt.decryptString(new byte[]{}, 41), m, s);
        }
    }

    /**
     * Safe to call before inflation: it returns early while bottomTitleView is null.
     */
    public final void updateBottomTitle(int min) {
        if (bottomTitleView == null) {
            return;
        }
        // Zero or negative min skips the countdown text and shows a fixed title instead.
        if (min > 0) {
            if (rewardPresenter.mShowRewardCountdown) {
                // Two spans colour the formatted title; the first uses offsets found by indexOf in
                // separately decoded strings plus 3 and plus 1, and the second covers the final
                // two characters of mainTitle.
                final String mainTitle = String.format(StringDecryptKt.decryptString(new byte[]{}, 166), min);
                SpannableString spannableStr = new SpannableString(mainTitle);
                int mainColor = getHostView().getResources().getColor(com.kwad.sdk.R.color.ksad_reward_main_color);
                // 高亮模板中的指定片段
                spannableStr.setSpan(new ForegroundColorSpan(mainColor),
                        StringDecoder.decode(new byte[]{}, 196).indexOf(StringDecoder.decode(new byte[]{}, 187)) + 3,
                        StringDecryptKt.decryptString(new byte[]{}, 8).indexOf(StringDecoder.decode(new byte[]{}, 235)) + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // 高亮末尾两个字符
                spannableStr.setSpan(new ForegroundColorSpan(mainColor),
                        mainTitle.length() - 2,
                        mainTitle.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                bottomTitleView.setText(spannableStr);
            } else {
                // Countdown hidden: a fixed title is shown regardless of min.
                bottomTitleView.setText(StringDecryptKt.decryptString(new byte[]{}, 55));
            }
        } else {
            bottomTitleView.setText(StringDecoder.decode(new byte[]{}, 251));
        }
    }

    /**
     * Runs the base binding first, then fills the author views from the same template.
     */
    @Override
    public final void bindModel(AdDataModel adDataModel) {
        super.bindModel(adDataModel);
        final AdTemplate adTemplate = adDataModel.getAdTemplate();
        bindAuthorInfo(adTemplate);
    }

    /**
     * Picks the stub and root ids by current orientation, then wires views; landscape uses the
     * landscape stub, every other orientation the portrait one.
     */
    public final void inflateLiveEndPage(ViewGroup rootView) {
        final Configuration configuration = rewardPresenter.mContext.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            super.inflateStub(rootView, com.kwad.sdk.R.id.ksad_reward_origin_live_end_page_stub_landscape, com.kwad.sdk.R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(rootView, com.kwad.sdk.R.id.ksad_reward_origin_live_end_page_stub, com.kwad.sdk.R.id.ksad_live_end_page_layout_root);
        }
        initView();
    }

    /**
     * The log builder gets a fixed view height of 24 before dispatch.
     */
    @Override
    public final void onClick(View v) {
        AdLogInfoBuilder adLogInfoBuilder = new AdLogInfoBuilder();
        adLogInfoBuilder.setViewHeight(24);
        // The action button and the description button differ only in the third handleClick
        // argument, 38 versus 37; clicks from any other view are ignored.
        if (v.equals(bottomActionButton)) {
            rewardPresenter.handleClick(2, v.getContext(), 38, 1, 0L, false, adLogInfoBuilder);
        } else if (v.equals(bottomDesButton)) {
            rewardPresenter.handleClick(2, v.getContext(), 37, 1, 0L, false, adLogInfoBuilder);
        }
    }

    /**
     * Uses the passed presenterContext rather than the field for the countdown flag and ad
     * template; views must already be inflated.
     */
    public final void bindLiveInfo(PresenterContext presenterContext, final AdLiveEndResultData.AdLivePushEndInfo liveInfo, long liveWatchedTimeMillis) {
        likePersonCountView.setText(liveInfo.mDisplayLikeUserCount);
        watchTimeView.setText(formatDuration(liveInfo.mLiveDuration));
        watchPersonCountView.setText(liveInfo.mDisplayWatchingUserCount);
        if (presenterContext.mShowRewardCountdown) {
            // Remaining reward time is clamped at zero so the title never shows a negative count
            // once watched time exceeds the reward time.
            final long consumeDurationMillis =
                    Math.max(AdInfoHelper.getRewardTimeMillis(AdTemplateHelper.getAdInfo(presenterContext.mAdTemplate)) - liveWatchedTimeMillis, 0L);
            // min holds whole seconds here: reward 30,000 ms minus watched 12,500 ms gives 17,500
            // ms, so min is 17.
            int min = (int) (consumeDurationMillis / 1000L);
            final String mainTitle = String.format(StringDecoder.decode(new byte[]{}, 84), min);
            SpannableString spannableStr = new SpannableString(mainTitle);
            int mainColor = getHostView().getResources().getColor(com.kwad.sdk.R.color.ksad_reward_main_color);
            // 高亮模板中的指定片段
            spannableStr.setSpan(new ForegroundColorSpan(mainColor),
                    StringDecryptKt.decryptString(new byte[]{}, 22).indexOf(StringDecryptKt.decryptString(new byte[]{}, 88)) + 3,
                    StringDecryptKt.decryptString(new byte[]{}, 220).indexOf(StringDecryptKt.decryptString(new byte[]{}, 58)) + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // 高亮末尾两个字符
            spannableStr.setSpan(new ForegroundColorSpan(mainColor),
                    mainTitle.length() - 2,
                    mainTitle.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Same two-span highlighting as updateBottomTitle, applied to this freshly formatted
            // title.
            bottomTitleView.setText(spannableStr);
        } else {
            // Countdown hidden: a fixed title replaces the computed one.
            bottomTitleView.setText(StringDecryptKt.decryptString(new byte[]{}, 78));
        }
    }
}
