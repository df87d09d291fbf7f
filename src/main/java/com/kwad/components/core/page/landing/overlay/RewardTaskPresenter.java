/*
 * Counts down the ad's reward task threshold on a landing page overlay and shares the remaining
 * count with AdConfigManager. onCreate finds the task views. onBind loads the threshold, publishes
 * it, shows it and queues a tick one second later. Each tick waits in 500 ms steps while the
 * manager reports paused; otherwise it shows the count, decrements it and publishes it again. At
 * zero the task is marked completed and the layout is hidden half a second later, and onUnbind
 * removes any pending tick.
 */
package com.kwad.components.core.page.landing.overlay;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.manager.AdConfigManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.utils.IoUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class RewardTaskPresenter extends OverlayPresenter {

    private View mTaskLayout;
    private TextView mTaskTextView;
    private int mRemainTaskCount;

    private Runnable mTaskCountdownTask = new Runnable() {
        @Override
        public final void run() {
            if (AdConfigManager.getInstance().isPaused()) {
                IoUtils.runOnUiThreadDelay(this, 500L);
                return;
            }

            // Example: with a threshold of 3, bind shows 3, and the ticks show 3, 2 and 1 while
            // the shared count drops to 2, 1 and 0; the fourth tick completes the task. A
            // threshold of 0 or less completes on the first tick.
            if (mRemainTaskCount > 0) {
                mTaskTextView.setText(String.format(StringDecryptKt.decryptString(new byte[]{}, 219), mRemainTaskCount));
                mRemainTaskCount--;

                AdConfigManager.getInstance().setTaskCountdown(mRemainTaskCount);
                IoUtils.runOnUiThreadDelay(this, 1000L);
            } else {
                mTaskTextView.setText(StringDecoder.decode(new byte[]{}, 149));
                // Hide the task layout shortly after the countdown ends
                IoUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        mTaskLayout.setVisibility(View.GONE);
                    }
                }, 500L);
                AdConfigManager.getInstance().setTaskCompleted(true);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mTaskLayout = findViewById(R.id.ksad_web_reward_task_layout);
        mTaskTextView = (TextView) findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public void onBind() {
        super.onBind();
        mRemainTaskCount = AdInfoHelper.getRewardTaskThresholdTime(AdInfoHelper2.getAdInfo(mPageContext.mAdTemplate));

        AdConfigManager.getInstance().setTaskCountdown(mRemainTaskCount);
        showTask();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        IoUtils.removeCallbacks(mTaskCountdownTask);
    }

    private void showTask() {
        // If either view is missing, nothing is shown or scheduled, although onBind has already
        // published the count.
        if (mTaskLayout != null && mTaskTextView != null) {
            mTaskTextView.setText(String.format(StringDecoder.decode(new byte[]{}, 169), mRemainTaskCount));
            mTaskLayout.setVisibility(View.VISIBLE);
            IoUtils.runOnUiThreadDelay(mTaskCountdownTask, 1000L);
        }
    }
}
