/*
 * Shows a coupon dialog, at most once per presenter, anchored at the window centre of the first
 * item in the reward page's coupon list. onBind caches the ad template from the caller context, so
 * it must run before showDialog. showDialog returns early if the dialog was already shown, the
 * list view is missing, coupons are unavailable or no centre can be computed. Otherwise it posts a
 * task to the anchor view that opens the dialog and marks it shown. The presenter is also the
 * dialog's action listener and forwards clicks to the caller context.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.RewardAdHelper;
import com.kwad.components.ad.reward.presenter.BaseRewardPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.utils.Task;
import com.strings.decode.StringDecoder;

import static app.crypto.text.StringDecryptKt.decryptString;

public final class CouponPresenter extends BaseRewardPresenter implements CouponDialogFragment.CouponActionListener {
    private AdTemplate mAdTemplate;
    /**
     * Set only when the posted task runs, not when it is posted.
     */
    private boolean dialogShown = false;

    /**
     * All three must hold: coupons enabled in config, product info present and a non-empty coupon
     * list; null product info gives false.
     */
    private static boolean isCouponAvailable(final AdInfo adInfo) {
        final AdProductInfo adProductInfo = AdInfoHelper.getAdProductInfo(adInfo);
        return RewardAdHelper.isCouponEnabled(adInfo)
                && adProductInfo != null
                && !adProductInfo.isCouponListEmpty();
    }

    public final void showDialog() {
        LogDispatcher.d(decryptString(new byte[]{}, 209), new StringBuilder(decryptString(new byte[]{}, 81)).append(this.dialogShown).toString()
        );
        if (this.dialogShown) {
            return;
        }
        // mAdTemplate is filled in onBind, so this depends on onBind having run.
        final AdInfo adInfo = AdInfoHelper2.getAdInfo(this.mAdTemplate);
        final ViewGroup viewGroup = callerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        if (viewGroup == null) {
            return;
        }
        // Anchor the dialog on the first coupon item when the list has one
        final View anchorView = viewGroup.getChildCount() > 0 ? viewGroup.getChildAt(0) : viewGroup;
        // May be null, in which case no dialog is shown and the flag stays false, so a later call
        // can try again.
        int[] centerInWindow = DisplayUtils.getCenterInWindow(anchorView);
        if (isCouponAvailable(adInfo) && centerInWindow != null) {
            // Runs on the anchor view's message queue; the centre coordinates are captured now,
            // before the task runs.
            anchorView.post(new Task() {
                @Override
                public final void doTask() {
                    LogDispatcher.d(decryptString(new byte[]{}, 218), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 90)).append(centerInWindow[0]).append(StringDecoder.decodeString(new byte[]{}, 189)).append(centerInWindow[1]).toString());
                    CouponDialogFragment.showCouponDialog(CouponPresenter.this.getActivity(), CouponPresenter.this.mAdTemplate, CouponPresenter.this, centerInWindow);
                    // After this, every later showDialog call returns at the flag check.
                    CouponPresenter.this.dialogShown = true;
                }
            });
        }
    }

    @Override
    public final void onActionClick() {
        // Forwards the dialog's action click to the shared caller context, passing this
        // presenter's context.
        callerContext.performAction(1, this.getContext(), 29, 1);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Assumes the caller context is an AdPresenterContext; any other type throws
        // ClassCastException.
        this.mAdTemplate = ((AdPresenterContext) callerContext).mAdTemplate;
    }
}
