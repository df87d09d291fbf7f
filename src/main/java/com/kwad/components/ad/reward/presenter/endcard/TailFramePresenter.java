/*
 * Shows the video tail frame of a reward ad when playback ends, and tears it down and restores the
 * player view on unbind. onCreate must run before onBind, because it looks up the tail frame and
 * player views that onBind and the listeners use. onBind registers a play-end listener, a
 * reward-verify listener and a JS page listener, and onUnbind removes them. The play-end,
 * reward-verify and hide paths all go through ensureTailFrameShown, so the tail frame view is
 * initialized only on the first of these calls. A JS verify result kept in mVerifySuccess can stop
 * the tail frame from showing at play end.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.page.PageLoader;
import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.RewardVerifyDispatcher;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.live.EndCardPresenter;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.BaseRewardPresenter;
import com.kwad.components.ad.reward.topbar.TopBarReporter;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameListener;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.JsHandlerHost;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class TailFramePresenter extends BaseRewardPresenter implements JsHandlerHost.JsPageListener {
    private @Nullable PageLoader mLoader;
    private AdInfo mAdInfo;
    /**
     * Written by onVerifyResult. When it is true, and the template does not force the tail frame
     * and the caller context does not allow it, onPlayEndPage returns without doing anything.
     */
    private boolean mVerifySuccess = false;
    private TailFrameView mTailFrameView;
    private EndCardPresenter mEndCardPresenter;
    private DetailVideoView mDetailVideoView;
    private Drawable mDetailBackground;
    // Integer.MIN_VALUE means "nothing to restore"
    private int mOriginalWidth = Integer.MIN_VALUE;
    private int mOriginalGravity = Integer.MIN_VALUE;
    /**
     * Once true it is never cleared here, so init runs at most once. It is volatile so that a
     * write from one callback thread is seen by the others.
     */
    private volatile boolean mTailFrameShown;
    private final RewardVerifyListener mRewardVerifyListener =
            new RewardVerifyListener() {
                @Override
                public final void onRewardVerify() {
                    // The view must be initialized before it is told about the reward. The
                    // template check decides whether that notification happens at all.
                    ensureTailFrameShown();
                    if (mTailFrameView != null && PresenterContext.needNotifyRewardVerify(mAdTemplate)) {
                        mTailFrameView.onRewardVerified();
                    }
                }
            };
    /**
     * Set only when onPlayEndPage actually shows the tail frame. hideTailFrame tears the frame
     * down only when this is true.
     */
    private boolean mPlayEndShown;
    private PlayEndPageListener mPlayEndPageListener = new PlayEndPageListenerAdapter() {
        @Override
        public final int getPriority() {
            return -1;
        }

        @Override
        public final void onPlayEndPage() {
            // The tail frame is skipped when all three conditions hold. For example, if the frame
            // is not forced, verification succeeded and the caller disallows it, the method
            // returns. A forced tail frame ignores both the verify result and the permission.
            if (!AdTemplateHelper.isTailFrameForced(mAdTemplate)
                    && mVerifySuccess && !mCallerContext.isTailFrameAllowed()) {
                return;
            }
            // The frame is marked shown, then cleared again if the page loader is visible. The
            // caller context records the opposite in mTailFrameSkipped, so a visible loader counts
            // as a skip.
            if (!mCallerContext.mEndPageShown && !mCallerContext.mPlayEndIntercepted) {
                mPlayEndShown = true;
                if (mLoader != null && mLoader.isShowing()) {
                    mPlayEndShown = false;
                }
                mCallerContext.mTailFrameSkipped = !mPlayEndShown;
                if (mPlayEndShown) {
                    if (mCallerContext.mPageLoader != null) {
                        // Reports the milliseconds since the loader's load time, for example 15000
                        // minus 12000 gives 3000. The report is sent only when the caller context
                        // holds a page loader.
                        RewardMonitor.reportPlayEndShow(((AdPresenterContext) mCallerContext).mAdTemplate,
                                mCallerContext.mMonitorScene, StringDecoder.decode(new byte[]{}, 215),
                                AdCoverHelper.getCoverUrl(mAdTemplate),
                                System.currentTimeMillis() - mCallerContext.mPageLoader.getLoadTime(), 1);
                    }
                    showTailFrameAtEnd();
                }
            }
        }
    };

    /**
     * Width is applied only if the view already has layout params. Calling setLayoutParams again
     * makes the view pick up the changed width.
     */
    private void setVideoWidth(int width) {
        ViewGroup.LayoutParams layoutParams =
                mDetailVideoView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            mDetailVideoView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each call installs a new listener, replacing the one set before.
     */
    private void showTailFrameAtEnd() {
        ensureTailFrameShown();
        mTailFrameView.setTailFrameListener(new TailFrameListener() {
            @Override
            public final void onTailFrameClick(boolean visible) {
                reportTailAction(visible);
            }
        });
        mTailFrameView.setVisibility(View.VISIBLE);
    }

    private void ensureTailFrameShown() {
        if (mTailFrameShown) {
            return;
        }
        showTailFrame();
    }

    /**
     * The view is initialized with the context, whether the screen orientation value is 0, and the
     * material's shape.
     */
    private void showTailFrame() {
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 45),
                StringDecoder.decode(new byte[]{}, 107));
        mTailFrameView.init(getContext(), mCallerContext.mScreenOrientation == 0, isPortraitMaterial());
        mTailFrameShown = true;
    }

    /**
     * ensureTailFrameShown runs before destroy so that destroy always acts on an initialized view.
     * The end card is hidden along with the frame.
     */
    private void hideTailFrame() {
        if (mPlayEndShown) {
            ensureTailFrameShown();
            mTailFrameView.destroy();
            mTailFrameView.setVisibility(View.GONE);
            mEndCardPresenter.hide();
        }
    }

    // The material is portrait when it is taller than wide
    private boolean isPortraitMaterial() {
        AdInfo.AdMaterialInfo.MaterialFeature feature =
                AdInfoHelper.getMaterialFeature(mAdInfo);
        // Equal sides count as not portrait, so 720 by 720 gives false and 720 wide by 1280 high
        // gives true.
        return feature.height > feature.width;
    }

    @Override
    public final void onBind() {
        super.onBind();
        PlayableController po = mCallerContext.mPlayableController;
        if (po != null) {
            po.registerJsPageListener(this);
        }
        // isPortraitMaterial reads mAdInfo, so it must be set before any tail frame is shown.
        mAdInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        mLoader = mCallerContext.mPageLoader;
        mCallerContext.addPlayEndPageListener(mPlayEndPageListener);
        RewardVerifyDispatcher.getInstance().addListener(mRewardVerifyListener);

        mTailFrameView.setCallerContext(mCallerContext);
        ViewStub jinniuEndCard =
                (ViewStub)
                        findViewById(R.id.ksad_playend_native_jinniu);

        // A ViewStub is used when the layout still has one. Otherwise the end card is built on the
        // root container.
        if (jinniuEndCard != null) {
            mEndCardPresenter = new EndCardPresenter(mCallerContext, jinniuEndCard);
        } else {
            ViewGroup root = (ViewGroup) findViewById(R.id.ksad_reward_jinniu_end_card_root);
            mEndCardPresenter = new EndCardPresenter(mCallerContext, root);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both lookups must run before onBind, which calls setCallerContext on mTailFrameView.
        mTailFrameView = (TailFrameView) findViewById(R.id.ksad_video_tail_frame);
        mDetailVideoView = (DetailVideoView) findViewById(R.id.ksad_video_player);
        if (mDetailVideoView.getLayoutTransition() != null) {
            mDetailVideoView.getLayoutTransition().enableTransitionType(4);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableController po = mCallerContext.mPlayableController;
        if (po != null) {
            po.unregisterJsPageListener(this);
        }
        RewardVerifyDispatcher.getInstance().removeListener(mRewardVerifyListener);

        // Teardown happens while the play-end listener is still registered, and only then is the
        // listener removed.
        hideTailFrame();
        mCallerContext.removePlayEndPageListener(mPlayEndPageListener);
        if (mDetailVideoView != null) {
            // Each saved value is restored only when it differs from its sentinel or null, so
            // values that were never saved leave the view unchanged.
            if (mOriginalGravity != Integer.MIN_VALUE) {
                mDetailVideoView.updateTextureViewGravity(mOriginalGravity);
            }
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 113), StringDecryptKt.decryptString(new byte[]{}, 222)
                    + mOriginalWidth);
            if (mOriginalWidth != Integer.MIN_VALUE) {
                setVideoWidth(mOriginalWidth);
            }
            if (mDetailBackground != null) {
                mDetailVideoView.setBackground(mDetailBackground);
            }
        }
    }

    @Override
    public final void onVerifyResult(JsHandlerHost.JsCallResult result) {
        // The latest result overrides any earlier one. It is read the next time play end fires.
        mVerifySuccess = result.isSuccess();
    }

    private void reportTailAction(boolean visible) {
        // The log kind depends on whether the frame is visible. The report is sent before the
        // caller's ad click listener is notified, with the touch coordinates of the root container
        // attached.
        int kind = visible ? 2 : 153;
        AdLogInfoBuilder enhanceBuilder = new AdLogInfoBuilder()
                .setNetworkInfo(mCallerContext.mRootContainer.getTouchCoords())
                .setKind(kind);
        TopBarReporter.report(mAdTemplate,
                StringDecoder.decode(new byte[]{}, 157), null, enhanceBuilder,
                mCallerContext.mReportExtData);
        mCallerContext.mAdClickListener.onAdClicked();
    }
}
