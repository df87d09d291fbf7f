/*
 * Builds the landing page title bar, picks its title, and routes back and close presses to the
 * page context. onBind records whether the page's current URL equals the ad's H5 URL, which
 * handleBack later receives, and then creates the bar. The bar's initial visibility comes from
 * three ad flags, and each later page state change overrides it: state 1 shows the bar and any
 * other value hides it.
 */
package com.kwad.components.core.page.landing.overlay;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.page.close.PageCloseHandler;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.components.core.titlebar.TitleBarModel;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class TitleBarPresenter extends OverlayPresenter {

    private boolean mIsUrlMatched;
    private TitleBarHelper mTitleBarHelper;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onBind() {
        super.onBind();
        // TextUtils.equals treats two nulls as equal, so a page with no URL and an ad with no H5
        // URL count as matched.
        mIsUrlMatched = TextUtils.equals(mPageContext.mPageUrl,
                AdInfoHelper.getH5Url(AdInfoHelper2.getAdInfo(mPageContext.mAdTemplate)));

        setupTitleBar();
    }

    private void setupTitleBar() {
        mTitleBarHelper = new TitleBarHelper(mPageContext.mRootView);
        mTitleBarHelper.setTitleModel(new TitleBarModel(getTitle()));
        mTitleBarHelper.setTitleBarEnabled(true);
        mTitleBarHelper.setTitleBarListener(new TitleBarHelper.TitleBarListener() {
            @Override
            public void onBackClick(View view) {
                handleBackClick(view);
            }

            @Override
            public void onCloseClick(View view) {
                handleCloseClick(view);
            }
        });

        final ViewGroup titleBarView = mTitleBarHelper.getTitleBar();
        // Shown if any one of forced jump, the aggregate middle page path or the cover helper's
        // flag holds; otherwise hidden until a state change arrives.
        titleBarView.setVisibility(mPageContext.mAdTemplate.mIsForceJumpLandingPage
                || AdInfoHelper.isAggregateMiddlePageShowPathEnabled(mPageContext.mAdTemplate)
                || AdCoverHelper.shouldShowTitleBar(AdInfoHelper2.getAdInfo(mPageContext.mAdTemplate))
                ? View.VISIBLE : View.GONE);
        // Replaces the flag-based visibility on each state change, looking the bar up again from
        // the helper.
        mPageContext.addPageStateListener(new PageStateListener() {
            @Override
            public void onStateChanged(int state) {
                mTitleBarHelper.getTitleBar().setVisibility(
                        state == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void handleBackClick(View view) {
        // Back presses are dropped when no page context is set.
        if (mPageContext != null) {
            mPageContext.handleBack(mIsUrlMatched, view);
        }
    }

    private void handleCloseClick(View view) {
        // Closing does nothing when the page has no close handler.
        PageCloseHandler closeHandler = mPageContext.mCloseHandler;
        if (closeHandler != null) {
            closeHandler.handleClose();
        }
    }

    private String getTitle() {
        // Title fallback order: the page's own title when it is non-empty, then the ad display
        // name when adInfoList has a non-null first entry, else the decrypted default. Example: an
        // empty page title and an empty adInfoList keep the default.
        String title = StringDecryptKt.decryptString(new byte[]{}, 27);

        if (!TextUtils.isEmpty(mPageContext.mPageTitle)) {
            title = mPageContext.mPageTitle;
        } else {
            List<AdInfo> adInfoList = mPageContext.mAdTemplate.adInfoList;
            if (adInfoList != null && adInfoList.size() > 0 && mPageContext.mAdTemplate.adInfoList.get(0) != null) {
                title = AdInfoHelper.getAdDisplayName(AdInfoHelper2.getAdInfo(mPageContext.mAdTemplate));
            }
        }
        return title;
    }

    /**
     * Receives page state values; TitleBarPresenter treats 1 as visible and everything else as
     * hidden.
     */
    public interface PageStateListener {
        void onStateChanged(int state);
    }
}
