/*
 * Shows a minutes-and-seconds countdown on a reward landing page and asks the reward component to
 * verify once time runs out. onCreate looks up the tip views. onBind reads the countdown length
 * from ConfigManager and either shows the already-rewarded text or starts a self-rescheduling task
 * on the UI thread that ticks once per second. An activity listener flips mPaused on background
 * and foreground, and while that flag is set the task polls it every 500 ms instead of counting.
 * onUnbind unregisters the listener and removes any pending tick.
 */
package com.kwad.components.core.page.landing.overlay;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.api.RewardComponent;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.lifecycle.ForegroundListener;
import com.kwad.sdk.utils.IoUtils;
import com.text.codec.StringDecoder;

public final class RewardCountdownPresenter extends OverlayPresenter {

    private LinearLayout mOpenTipLayout;
    private TextView mColonView;
    private TextView mMinuteView;
    private TextView mOpenDescView;
    private TextView mSecondView;

    /**
     * Set by mActivityListener; while true, the countdown holds its value.
     */
    private boolean mPaused = false;
    /**
     * Seconds still to show. Each tick displays this value and then decrements it, so after the
     * final tick it ends at -1.
     */
    private int mRemainSeconds;
    private boolean mVerifyNotified = false;

    private Runnable mCountdownTask = new Runnable() {
        @Override
        public final void run() {
            // Hold the countdown while the activity is in the background
            if (mPaused) {
                IoUtils.runOnUiThreadDelay(this, 500L);
                return;
            }

            // At zero or below, the number views are hidden, the text switches to the finished
            // message and no further tick is queued. Example: with 3 configured seconds, bind
            // shows 3, the ticks at 1 s, 2 s and 3 s show 3, 2 and 1, and the tick at 4 s
            // finishes.
            if (mRemainSeconds <= 0) {
                mOpenDescView.setText(StringDecoder.decode(new byte[]{}, 29));
                mMinuteView.setVisibility(View.GONE);
                mColonView.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);

                final RewardComponent verifyComponent = com.kwad.sdk.components.ComponentRegistry.get(RewardComponent.class);
                // Verification is requested only when a RewardComponent is registered and
                // mVerifyNotified is false.
                if (verifyComponent != null && !mVerifyNotified) {
                    verifyComponent.notifyRewardVerify();
                }
            } else {
                updateCountdownText();
                IoUtils.runOnUiThreadDelay(this, 1000L);
            }

            mRemainSeconds--;
        }
    };

    /**
     * Both lifecycle routes funnel into the pause and resume overrides, which only toggle mPaused.
     * onBackground and onForeground cast their argument to Activity.
     */
    private final ForegroundListener mActivityListener = new ActivityCallback() {
        @Override
        public final void onBackground(Object o) {
            onActivityPaused((Activity) o);
        }

        @Override
        public final void onForeground(Object o) {
            onActivityResumed((Activity) o);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            mPaused = true;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            mPaused = false;
        }
    };

    @Override
    public void onBind() {
        super.onBind();

        ActivityMonitor.getInstance();
        // Registered on every bind and removed again in onUnbind.
        ActivityMonitor.registerListener(mActivityListener);

        // Reset on each bind, so a rebound page restarts from the configured length.
        mRemainSeconds = ConfigManager.getRewardCountdownSeconds();
        refreshOpenTip();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mOpenTipLayout = (LinearLayout) findViewById(R.id.ksad_reward_land_page_open_tip);
        mOpenDescView = (TextView) findViewById(R.id.ksad_reward_land_page_open_desc);
        mMinuteView = (TextView) findViewById(R.id.ksad_reward_land_page_open_minute);
        mColonView = (TextView) findViewById(R.id.ksad_reward_land_page_open_colon);
        mSecondView = (TextView) findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();

        ActivityMonitor.getInstance();
        ActivityMonitor.unregisterListener(mActivityListener);
        IoUtils.removeCallbacks(mCountdownTask);
    }

    private void refreshOpenTip() {
        mOpenTipLayout.setVisibility(View.VISIBLE);
        // If the reward was already verified for this ad, the finished text is shown with no
        // countdown. Otherwise the current value is drawn at once and the first tick is queued one
        // second later.
        if (mPageContext.mAdTemplate.mRewardVerifyCalled) {
            mOpenDescView.setText(StringDecoder.decode(new byte[]{}, 32));
            mMinuteView.setVisibility(View.GONE);
            mColonView.setVisibility(View.GONE);
            mSecondView.setVisibility(View.GONE);
        } else {
            updateCountdownText();
            IoUtils.runOnUiThreadDelay(mCountdownTask, 1000L);
        }
    }

    private void updateCountdownText() {
        mMinuteView.setText(formatMinutes());
        mSecondView.setText(formatSeconds());
    }

    private String formatMinutes() {
        // Example: 75 remaining seconds gives 1 minute, which is below 10, so a decoded prefix is
        // put in front of it. 600 seconds gives 10, which is printed as is.
        final int minutes = mRemainSeconds / 60;
        return minutes >= 10
                ? "" + minutes
                : new StringBuilder(StringDecoder.decode(new byte[]{}, 173)).append(minutes).toString();
    }

    private String formatSeconds() {
        // Example: 75 remaining seconds leaves 15, printed as is, while 65 leaves 5, which gets
        // the decoded prefix.
        final int seconds = mRemainSeconds % 60;
        return seconds >= 10
                ? "" + seconds
                : new StringBuilder(StringDecoder.decode(new byte[]{}, 13)).append(seconds).toString();
    }
}
