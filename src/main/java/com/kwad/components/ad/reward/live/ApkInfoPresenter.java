/*
 * Shows an app download card inside a reward ad and mirrors the download state on its start
 * button. The constructor looks up the card's views and creates an install-button animator.
 * bindTemplate fills the views from an AppInfo snapshot and wires the three install views through
 * ClickAreaBinder back to this object. It also schedules a delayed runnable that starts the
 * animator unless an install click was already seen. Download callbacks arrive once
 * setApkDownloadHelper registers this object, and release undoes that registration, the animator
 * and the pending runnable.
 */
package com.kwad.components.ad.reward.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.installanimation.InstallButtonAnimator;
import com.kwad.components.ad.reward.config.RewardAdHelper;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.download.intent.SimpleDownloadListener;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.ClickAreaBinder;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.RewardAreaListener;
import com.text.codec.StringDecoder;

import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class ApkInfoPresenter extends SimpleDownloadListener implements RewardAreaListener  {
    /**
     * Written by click handling and read by the delayed runnable; once it is true, that runnable
     * no longer starts the animator.
     */
    private volatile boolean clicked = false;
    private TextView appNameView;
    private TextView descView;
    private ImageView iconView;
    private KSRatingBar scoreBar;
    private View rootView;
    private Button installActionButton;
    private Button installStartButton;
    private View installContainer;
    private TextView descView2;
    private KsAppTagsView tagsView;

    private InstallButtonAnimator coverPresenter;
    private ApkDownloadHelper mApkDownloadHelper;
    private ApkInfoListener listener;
    private AdTemplate mAdTemplate;
    private Runnable hideRunnable;

    public ApkInfoPresenter(View rootView) {
        this.rootView = rootView;
        this.initView();
        this.coverPresenter = new InstallButtonAnimator(rootView);
    }

    /**
     * Only the three install views count; a click on any other view does nothing.
     * isContainerClicked is true for selected-area clicks and false for area clicks. It is passed
     * on unchanged as the listener's first argument, and the click type is always 1.
     */
    private void handleInstallClick(View view, boolean isContainerClicked) {
        int viewId = view.getId();
        if (viewId == R.id.ksad_reward_apk_info_install_container || viewId == R.id.ksad_reward_apk_info_install_action
                || viewId == R.id.ksad_reward_apk_info_install_start) {
            Logger.d(StringDecryptKt.decode(new byte[]{}, 0), StringDecryptKt.decode(new byte[]{}, 18));
            clicked = true;
            if (listener != null) {
                listener.onInstallClick(isContainerClicked, 1);
            }
        }
    }

    /**
     * Must run before any view field is used, which is why the constructor calls it before
     * creating the animator. A field stays null if its id is not in rootView's tree.
     */
    private void initView() {
        this.installActionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        this.iconView = rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        this.appNameView = rootView.findViewById(R.id.ksad_reward_apk_info_name);
        this.descView = rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        this.scoreBar = rootView.findViewById(R.id.ksad_reward_apk_info_score);
        this.tagsView = rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    /**
     * Null text or a zero textColor leaves the button unchanged.
     */
    public final void setStartButtonText(String text, int textColor) {
        if (installStartButton != null && text != null && textColor != 0) {
           installStartButton.setText(text);
        }
    }

    /**
     * Each step is null-guarded, so this can run before setApkDownloadHelper or bindTemplate.
     * Clearing hideRunnable lets a later bindTemplate build a new one.
     */
    public final void release() {
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.removeListener(this);
        }
        if (coverPresenter != null) {
            coverPresenter.destroy();
        }
        if (installContainer != null && hideRunnable != null) {
            installContainer.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }
    }

    /**
     * Relies on the animator created in the constructor; progress callbacks cancel it the same
     * way.
     */
    public final void stopCover() {
        coverPresenter.markCancelled();
    }
    @Override
    public final void onDownloadStarted() {
        // 不处理
    }
    @Override
    public final void onDownloadFailed() {
        // Uses a built-in label while no template is bound, otherwise the ad's own download text.
        String defaultText = StringDecryptKt.decode(new byte[]{}, 169);
        if (mAdTemplate != null) {
            defaultText = AdInfoHelper.getDownloadText(AdInfoHelper2.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(defaultText);
    }
    @Override
    public final void onDownloadFinished() {
        // Falls back to an empty label when no template is bound.
        String nduText = mAdTemplate == null ? "" : AdInfoHelper.getInstallAppLabel(mAdTemplate);
        installStartButton.setText(nduText);
    }
    @Override
    public final void onIdle() {
        // Same fallback pattern as onDownloadFailed: a built-in label unless a template supplies
        // the download text.
        String defaultText = StringDecoder.decode(new byte[]{}, 90);
        if (mAdTemplate != null) {
            defaultText = AdInfoHelper.getDownloadText(AdInfoHelper2.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(defaultText);
    }
    @Override
    public final void onInstalled() {
        // Once installed, the button shows the ad's open text, or a built-in label without a
        // template.
        String defaultText = StringDecoder.decode(new byte[]{}, 236);
        if (mAdTemplate != null) {
            defaultText = AdInfoHelper.getOpenText(AdInfoHelper2.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(defaultText);
    }
    @Override
    public final void onPaused(int progress) {
        super.onPaused(progress);
        if (progress != 0) {
            coverPresenter.markCancelled();
            installStartButton.setText(AdInfoHelper.formatCountText(progress));
        }
    }
    @Override
    public final void onProgressUpdate(int progress) {
        // Same zero guard as onPaused, but the value is shown through formatIntText instead.
        if (progress != 0) {
            coverPresenter.markCancelled();
            installStartButton.setText(AdInfoHelper.formatIntText(progress));
        }
    }
    /**
     * Only the most recently set helper is remembered, so release removes this listener from that
     * helper alone.
     */
    public final void setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
        mApkDownloadHelper = apkDownloadHelper;
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.addListener(this);
        }
    }
    @Override
    public final void onAreaClick(View view) {
        // Gated by the template's area-click setting, and always reported as a non-container
        // click.
        if (AdTemplateHelper.isAreaClickEnabled(mAdTemplate)) {
            handleInstallClick(view, false);
        }
    }
    /**
     * fromTemplate returns null only for a null template. In that case the method returns early
     * with mAdTemplate cleared and no views touched.
     */
    public final void bindTemplate(AdTemplate adTemplate, boolean isLive) {
        this.mAdTemplate = adTemplate;
        AppInfo appInfo = AppInfo.fromTemplate(adTemplate);
        if (appInfo == null) {
            return;
        }
        KSImageLoader.loadAppIcon(this.iconView, AppInfo.getIconUrl(appInfo), adTemplate, 12);
        this.appNameView.setText(AppInfo.getAppName(appInfo));
        this.descView.setText(AppInfo.getDescription(appInfo));
        this.scoreBar.setStar(AppInfo.getScore(appInfo));

        // Uses the same task-type test that fromTemplate uses to pick the countdown. Task ads show
        // the download text and the score bar; other ads show a fixed label and hide the score.
        if (AdInfoHelper2.isTaskType(adTemplate, RewardAdHelper.getTaskType(AdInfoHelper2.getAdInfo(adTemplate)))) {
            installStartButton.setText(AdInfoHelper.getDownloadText(AdInfoHelper2.getAdInfo(adTemplate)));
            scoreBar.setVisibility(View.VISIBLE);
        } else {
            installStartButton.setText(StringDecryptKt.decode(new byte[]{}, 158));
            scoreBar.setVisibility(View.GONE);
        }
        // The text is the chosen format with the countdown seconds substituted, so it differs
        // between task and non-task ads.
        this.installActionButton.setText(appInfo.getButtonText());
        this.installActionButton.setClickable(true);
        this.installStartButton.setClickable(true);
        this.installContainer.setClickable(true);
        // 为视图设置 点击事件
        new ClickAreaBinder(this.installActionButton, this);
        new ClickAreaBinder(this.installStartButton, this);
        new ClickAreaBinder(this.installContainer, this);

        List tags = AppInfo.getTags(appInfo);
        // In live mode with no tags, the description moves to the second description view. That
        // view is looked up only here, so descView2 stays null otherwise.
        if (isLive && tags.size() == 0) {
            this.descView.setVisibility(View.GONE);
            this.descView2 = this.rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            this.descView2.setVisibility(View.VISIBLE);
            this.descView2.setText(AppInfo.getDescription(appInfo));
        }

        // An empty list hides the tags view, but setAppTags is still called with it.
        if (tags.size() == 0) {
            this.tagsView.setVisibility(View.GONE);
        }
        this.tagsView.setAppTags(tags);
        // The runnable is created once and reused, so each bind posts the same instance again 1600
        // ms later. When it runs, it logs the container height and starts the animator only if no
        // install click has happened.
        if (this.hideRunnable == null) {
            this.hideRunnable = new Runnable() {
                @Override
                public final void run() {
                    int containerHeight = installContainer.getHeight();
                    Logger.d(StringDecoder.decode(new byte[]{}, 81), hashCode() + StringDecoder.decode(new byte[]{}, 100) + containerHeight);
                    if (!clicked) {
                        coverPresenter.start();
                    }
                }
            };
        }
        this.installContainer.postDelayed(this.hideRunnable, 1600);

    }
    public final void setListener(ApkInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSelectedAreaClick(View view) {
        handleInstallClick(view, true);
    }

    /**
     * Receives install clicks; the boolean tells whether the click came through the selected-area
     * path.
     */
    public interface ApkInfoListener {
        void onInstallClick(boolean per, int clickType);
    }

    /**
     * Snapshot of the template's app fields, read once in fromTemplate; the static getters only
     * return those stored values.
     */
    public static final class AppInfo {

        /**
         * Both branches of fromTemplate overwrite this, so 15 applies only to instances not built
         * there.
         */
        private int countdownSeconds = 15;
        private String buttonTextFormat;
        private List<String> tags;
        private String iconUrl;
        private String appName;
        private String description;
        private float score;

        public static AppInfo fromTemplate(AdTemplate adTemplate) {
            if (adTemplate == null) {
                return null;
            }
            AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
            AppInfo appInfo = new AppInfo();
            // The same useAlternateAppInfo test chooses both the name and the icon, so the two
            // always come from the same source.
            if (AdInfoHelper2.useAlternateAppInfo(adTemplate)) {
                appInfo.appName = AdInfoHelper.getAlternateAppName(adInfo);
            } else {
                appInfo.appName = AdInfoHelper.getAppName(adInfo);
            }
            appInfo.score = AdInfoHelper.getAppScore(adInfo);
            appInfo.description = AdInfoHelper.getAppDescription(adInfo);
            if (AdInfoHelper2.useAlternateAppInfo(adTemplate)) {
                appInfo.iconUrl =  AdInfoHelper.getAlternateIconUrl(adInfo);
            } else {
                appInfo.iconUrl = AdInfoHelper.getAppIconUrl(adInfo);
            }

            // Task ads take their countdown from the replay seconds, other ads from the config
            // countdown, each with its own button text format.
            if (AdInfoHelper2.isTaskType(adTemplate, RewardAdHelper.getTaskType(AdInfoHelper2.getAdInfo(adTemplate)))) {
                appInfo.countdownSeconds = RewardAdHelper.getReplaySeconds();
                appInfo.buttonTextFormat = StringDecoder.decode(new byte[]{}, 208);
            } else {
                appInfo.countdownSeconds = ConfigManager.getCountdownSeconds();
                appInfo.buttonTextFormat = StringDecryptKt.decode(new byte[]{}, 76);
            }
            appInfo.tags = AdTemplateHelper.getAppTags(adTemplate);
            return appInfo;
        }

        public static String getIconUrl(AppInfo appInfo) {
            return appInfo.iconUrl;
        }

        public static String getAppName(AppInfo appInfo) {
            return appInfo.appName;
        }

        public static String getDescription(AppInfo appInfo) {
            return  appInfo.description;
        }

        public static float getScore(AppInfo appInfo) {
            return  appInfo.score;
        }

        public static List getTags(AppInfo appInfo) {
            return appInfo.tags;
        }

        /**
         * Formats with a single boxed integer argument. For example, a countdownSeconds of 15 puts
         * 15 into the chosen format. String.format throws if the format is null.
         */
        public final String getButtonText() {
            String tmp = this.buttonTextFormat;
            Object[] objArr = new Object[1];
            objArr[0] = this.countdownSeconds;
            String format = String.format(tmp, objArr);
            return format;
        }
    }
}
