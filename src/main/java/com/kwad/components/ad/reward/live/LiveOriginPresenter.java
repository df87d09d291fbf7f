/*
 * Drives the native live-stream card on the reward screen. inflateView inflates one of two stub
 * layouts depending on type, records the choice in isShopMode and looks up the card's views.
 * onBind then fills the author name, icon, action text and description from the ad template, and
 * onLayoutModeChanged resizes views when the device is not in portrait. Each click is forwarded to
 * PresenterContext with a code chosen by which view was tapped. inflateView must run before onBind
 * and onLayoutModeChanged, because both use views found during initView.
 */
package com.kwad.components.ad.reward.live;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.widget.KsAuthorIconView;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.utils.DeviceUtil;

/**
 * 原生直播卡片
 */
public final class LiveOriginPresenter extends BaseCardPresenter
        implements View.OnClickListener {

    /**
     * Set by inflateView before initView runs. It decides whether liveRelativeLayout is looked up
     * and which branch onLayoutModeChanged takes; in shop mode liveRelativeLayout stays null.
     */
    private boolean isShopMode = false;
    private TextView actionButton;
    private RelativeLayout liveRelativeLayout;
    private TextView nameView;

    private KsAuthorIconView authorIconView;
    private TextView descView;
    private KsLogoView logoView;
    private KsLogoView kwaiLogoView;
    /**
     * Holds the description text between bindAdInfo and the later run of logoRunnable, which reads
     * it once the logo has loaded.
     */
    private String logoText;
    private PresenterContext presenterContext;

    /**
     * Draws the description ellipsized with the logo icon from logoView. If that throws, it logs
     * the exception, shows the plain text and makes descView visible, so the description still
     * appears without the icon.
     */
    private Runnable logoRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                DisplayUtils.setEllipsizedTextWithIcon(
                        descView, logoText, KsLogoView.getLogoIcon(logoView));
            } catch (Exception e) {
                LogDispatcher.printStackTraceOnly(e);
                descView.setText(logoText);
                descView.setVisibility(View.VISIBLE);
            }
        }
    };

    public LiveOriginPresenter(PresenterContext presenterContext) {
        this.presenterContext = presenterContext;
    }

    /**
     * Returns without looking up anything when no root view was inflated, so every view field
     * stays null.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }

        authorIconView = rootView.findViewById(R.id.ksad_live_author_icon);
        nameView = rootView.findViewById(com.xxz.mfztfd.R.id.live_author_name);
        descView = rootView.findViewById(com.xxz.mfztfd.R.id.live_author_desc);
        actionButton = rootView.findViewById(R.id.ksad_live_actionbar_btn);
        kwaiLogoView = rootView.findViewById(R.id.ksad_reward_live_kwai_logo);
        if (!isShopMode) {
            liveRelativeLayout = rootView.findViewById(R.id.ksad_reward_origin_live_relative);
        }

        // All five views share this listener; onClick tells them apart by identity.
        rootView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        authorIconView.setOnClickListener(this);
        descView.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    private void bindAdInfo(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        nameView.setText(AdInfoHelper.getAdDisplayName(adInfo));
        com.kwad.components.core.widget.CallerContext callerContext = new com.kwad.components.core.widget.CallerContext();
        authorIconView.setVisibility(View.VISIBLE);
        authorIconView.bindAdTemplate(adTemplate);
        authorIconView.setCallerContext(callerContext);
        actionButton.setText(AdInfoHelper.getAdActionDescription(adInfo));
        // For card type 8, kwaiLogoView is shown and the description is set directly. For any
        // other type the description waits for an off-screen KsLogoView to finish loading, and
        // kwaiLogoView is hidden.
        int actionBarCardType = AdInfoHelper.getActionBarCardType(adInfo);
        if (actionBarCardType == 8) {
            // 显示快手logo
            kwaiLogoView.setVisibility(View.VISIBLE);
            kwaiLogoView.bindAdTemplate(adTemplate);
            descView.setText(AdInfoHelper.getAdDescription(adInfo));
        } else {
            logoText = AdInfoHelper.getAdDescription(adInfo);
            // This logo view is never added to the layout; logoRunnable uses it only as the source
            // of the icon.
            logoView = new KsLogoView(rootView.getContext(), false);
            logoView.setLogoLoadFinishListener(new KsLogoView.LogoLoadFinishListener() {
                @Override
                public void onLogoLoadFinish() {
                    // Posting queues logoRunnable on descView's message queue, so the text is set
                    // after this callback returns rather than inside it.
                    descView.post(logoRunnable);
                }
            });
            logoView.bindAdTemplate(adTemplate);
            kwaiLogoView.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes depend on DeviceUtil.isPortrait() rather than on the argument, and nothing changes in
     * portrait.
     */
    @Override
    public void onLayoutModeChanged(boolean isLandscape) {
        super.onLayoutModeChanged(isLandscape);
        Context context = rootView.getContext();

        if (!DeviceUtil.isPortrait()) {
            // In shop mode the whole card gets the fixed landscape width and is pinned
            // bottom-right. In base mode the base1 view is shown, and the relative layout and
            // action button each get that same width.
            if (isShopMode) {
                // 横屏布局，固定宽度
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                rootView.setLayoutParams(params);
                applyBottomMargin(rootView, Gravity.BOTTOM | Gravity.RIGHT);
            } else {
                rootView.findViewById(R.id.ksad_reward_origin_live_base1).setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = liveRelativeLayout.getLayoutParams();
                params.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                liveRelativeLayout.setLayoutParams(params);
                ViewGroup.LayoutParams btn_params = actionButton.getLayoutParams();
                btn_params.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                actionButton.setLayoutParams(btn_params);
            }
        }
    }

    /**
     * Acts only when the view sits in a FrameLayout, setting bottom-right gravity and a 20 dp
     * bottom margin. For other parent types it does nothing.
     */
    private static void applyBottomMargin(View view, int gravity) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            lp.bottomMargin = DisplayUtils.dip2px(view.getContext(), 20);
            // The layout params were changed in place instead of through setLayoutParams, so a new
            // layout pass has to be requested.
            view.requestLayout();
        }
    }

    /**
     * Each child view sends its own code with type 1, while the root sends 53 with type 2. A tap
     * on a child with its own listener is handled by that child, so the root code covers only taps
     * on the rest of the card.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(actionButton)) {
            presenterContext.handleAdClick(1, v.getContext(), 29, 1);
        } else if (v.equals(authorIconView)) {
            presenterContext.handleAdClick(1, v.getContext(), 30, 1);
        } else if (v.equals(descView)) {
            presenterContext.handleAdClick(1, v.getContext(), 32, 1);
        } else if (v.equals(nameView)) {
            presenterContext.handleAdClick(1, v.getContext(), 31, 1);
        } else if (v.equals(rootView)) {
            presenterContext.handleAdClick(1, v.getContext(), 53, 2);
        }
    }

    /**
     * Requires inflateView to have run, since bindAdInfo writes to the views found in initView.
     */
    @Override
    public void onBind(AdDataModel model) {
        super.onBind(model);
        bindAdInfo(model.getAdTemplate());
    }

    /**
     * Type 8 selects the shop stub and any other type selects the base stub; both inflate to the
     * same root id. isShopMode must be set before initView because initView reads it.
     */
    public void inflateView(ViewGroup parent, int type) {
        if (type == 8) {
            super.inflateFromStub(parent, R.id.ksad_reward_origin_live_shop_stub, R.id.ksad_reward_origin_live_root);
            isShopMode = true;
        } else {
            super.inflateFromStub(parent, R.id.ksad_reward_origin_live_base_stub, R.id.ksad_reward_origin_live_root);
            isShopMode = false;
        }
        initView();
    }
}
