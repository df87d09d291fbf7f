/*
 * Runs the shake interaction on a splash ad. initView inflates or finds the shake layout, bindData
 * fills its action text and icon style from a helper built for the ad, and shakes, taps on the
 * shake icon and area clicks become click handling on the shared splash context. startSensor
 * creates or retunes the shake detector, resumeSensor attaches it, and pauseSensor or
 * onViewDetached detaches it, so resumeSensor does nothing until startSensor has run. initView
 * must run before bindData and startAnimations, because both use the icon view without a null
 * check. A shake that passes the checks plays an animation, vibrates and pauses the sensor, and
 * the click is handled when the animation ends.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.SplashAdHelper;
import com.kwad.components.ad.splashscreen.SplashInteractionListener;
import com.kwad.components.ad.splashscreen.SplashUtils;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.tachikoma.monitor.TachikomaMonitor;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.widget.RewardAreaListener;
import com.kwad.sdk.widget.ClickAreaBinder;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class SplashShakePresenter extends SplashPresenterBase implements View.OnClickListener,
        SplashInteractionListener, ShakeListener, RewardAreaListener {
    /**
     * Read from the ad template in bindData; when false, onRewardAreaClick ignores the click.
     */
    private boolean shakeEnabled;
    /**
     * Created lazily by startSensor; while it is null, resumeSensor, pauseSensor and
     * onViewDetached do nothing.
     */
    private ShakeDetector mShakeSensor;
    private ViewGroup shakeLayout;
    private TextView shakeTextView;
    private KsShakeView shakeView;
    private Vibrator vibrator;
    private SplashAdHelper shakeHelper;
    /**
     * Elapsed-realtime stamp from initView; the task posted to the root view subtracts it to store
     * how long the interaction view took to reach that posted task.
     */
    private long mStartTime;

    @Override
    public final void startAnimations() {
        // Posting defers the loop animation until the icon view's queued work, such as layout, has
        // been handled.
        shakeView.post(new Task() {
            @Override
            public final void doTask() {
                shakeView.startLoopAnimation();
            }
        });
    }

    @Override
    public final void updateSubText(int subTextType, String text) {
        if (shakeTextView != null) {
            // Status 2 shows the text unchanged; any other status puts a fixed prefix in front of
            // it.
            if (subTextType == 2) {
                shakeTextView.setText(text);
            } else {
                shakeTextView.setText(StringDecryptKt.decrypt(new byte[]{}, 66) + text);
            }
        }
    }

    @Override
    public final void initView() {
        mStartTime = SystemClock.elapsedRealtime();
        getRootView().post(new Task() {
            @Override
            public final void doTask() {
                mSplashContext.mInteractionInitDuration =
                        SystemClock.elapsedRealtime() - mStartTime;
            }
        });
        final Context context = getContext();
        if (context != null) {
            // With no context the vibrator stays null, and it is still passed to IoUtils.vibrate
            // on a shake.
            vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, 206));
        }
        final ViewStub shakeStub = (ViewStub) findViewById(R.id.ksad_shake_layout);
        // A ViewStub can be inflated only once, so on later passes the layout is looked up by its
        // root id instead; shakeLayout is used right after, so one of the two lookups must
        // succeed.
        if (shakeStub != null) {
            shakeLayout = (ViewGroup) shakeStub.inflate();
        } else {
            shakeLayout = (ViewGroup) findViewById(R.id.ksad_shake_root);
        }
        shakeTextView = (TextView) shakeLayout.findViewById(R.id.ksad_shake_action);
        shakeView = (KsShakeView) shakeLayout.findViewById(R.id.ksad_shake_view);
        shakeView.setOnClickListener(this);
    }

    @Override
    public final void onViewDetached() {
        if (mShakeSensor != null) {
            mShakeSensor.unregister(getContext());
        }
    }

    @Override
    public final void bindData() {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(mSplashContext.mAdTemplate);
        // The helper supplies the action text and icon style applied at the end of this method.
        shakeHelper = SplashAdHelper.create(mSplashContext.mAdTemplate, adInfo, mSplashContext.mApkDownloadHelper, 2);
        shakeEnabled = AdTemplateHelper.isAreaClickEnabled(mSplashContext.mAdTemplate);
        // Routes clicks on the icon area to onRewardAreaClick and onClickAreaClick of this
        // presenter.
        new ClickAreaBinder(shakeView.getContext(), shakeView, this);
        // Registered with the splash context; onUnbind removes this same instance.
        mSplashContext.addInteractionListener(this);

        if (shakeTextView != null) {
            shakeTextView.setText(shakeHelper.getActionText());
        }
        if (shakeView != null) {
            shakeView.setIconStyle(shakeHelper.getIconStyle());
        }
    }

    @Override
    public final void showLayout() {
        if (shakeLayout != null) {
            if (mSplashContext != null) {
                shakeLayout.setVisibility(View.VISIBLE);
                // The element show is reported to the ad log and to the monitor with the same
                // element code.
                AdLogReporter.reportElementShow(mSplashContext.mAdTemplate, 185, null);
                TachikomaMonitor.getInstance().onElementShow(185);
            }
        }
    }

    @Override
    public final void startSensor() {
        final float sense = AdCoverHelper.getShakeThreshold(mSplashContext.mAdTemplate);
        // An existing detector is retuned rather than replaced, so its listener and any
        // registration stay in place.
        if (mShakeSensor == null) {
            mShakeSensor = new ShakeDetector(sense);
            mShakeSensor.setListener(this);
        } else {
            mShakeSensor.setThreshold(sense);
        }
    }

    @Override
    public final void resumeSensor() {
        if (mShakeSensor != null) {
            mShakeSensor.register(getContext());
        }
    }

    @Override
    public final void pauseSensor() {
        if (mShakeSensor != null) {
            mShakeSensor.unregister(getContext());
        }
    }

    @Override
    public final void onClick(View v) {
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 163),
                StringDecryptKt.decrypt(new byte[]{}, 114) + v);
        // Only clicks on the shake icon count, and only when the ad allows shake clicks.
        if (v.equals(shakeView)) {
            if (mSplashContext != null) {
                if (mSplashContext.mAdTemplate != null) {
                    if (AdCoverHelper.isShakeClickable(
                            AdInfoHelper2.getAdInfo(mSplashContext.mAdTemplate))) {
                        mSplashContext.handleClick(1, getContext(), 158, 1);
                    }
                }
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 106),
                StringDecryptKt.decrypt(new byte[]{}, 78));
        if (mSplashContext != null) {
            mSplashContext.removeInteractionListener(this);
        }
        if (shakeView != null) {
            shakeView.stopAnimation();
        }
    }

    @Override
    public final void onShake(double progress) {
        // A shake is ignored while any ad dialog is showing or while the interaction checker
        // refuses.
        boolean any = AdDialog.isAnyShowing();
        if (mSplashContext.mInteractionChecker.canInteract() && !any) {
            shakeView.playShakeAnimation(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mSplashContext != null) {
                        // The click log carries the shake progress as its trigger value, so a
                        // progress of 0.8 is logged as 0.8.
                        mSplashContext.handleClickWithLog(1, getContext(), 157, 2,
                                new SplashUtils.ClickLogCallback() {
                            @Override
                            public final void onBuildLog(@NonNull AdLogInfoBuilder builder) {
                                builder.setTriggerValue(progress);
                            }
                        });
                    }
                    // The loop animation restarts after the shake animation so the icon keeps
                    // moving.
                    shakeView.startLoopAnimation();
                }
            });
            IoUtils.vibrate(getContext(), vibrator);
            // Pausing right away stops further shakes from adding more clicks; nothing here
            // registers the detector again, so another shake counts only after resumeSensor.
            pauseSensor();
        }
    }

    @Override
    public final void onRewardAreaClick(View view) {
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 159),
                StringDecoder.decode(new byte[]{}, 211) + shakeEnabled);
        // Area clicks are ignored when the ad template does not enable them.
        if (!shakeEnabled) {
            return;
        }
        if (mSplashContext == null) {
            return;
        }
        mSplashContext.handleClick(1, view.getContext(), 153, 1);
    }

    @Override
    public final void onClickAreaClick(View view) {
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 227),
                StringDecryptKt.decrypt(new byte[]{}, 72) + view);
        // Applies the same shake-clickable rule as a direct tap on the icon.
        if (!AdCoverHelper.isShakeClickable(AdInfoHelper2.getAdInfo(mSplashContext.mAdTemplate))) {
            return;
        }
        if (mSplashContext == null) {
            return;
        }
        mSplashContext.handleClick(1, getContext(), 158, 1);
    }

    @Override
    public final void onPlayStateChanged(int playState) {

    }

    @Override
    public final void onShow() {
        // Reports the ad show to the ad log when the splash context signals it.
        AdLogReporter.reportAdShow(mSplashContext.mAdTemplate);
    }
}
