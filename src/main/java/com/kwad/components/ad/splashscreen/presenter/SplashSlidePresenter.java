/*
 * Runs the combined shake-and-slide interaction on a splash ad. initView inflates or finds the
 * combo layout, finds its text, icon, arrows and button, and posts a task that records the
 * button's screen bounds; onBind reads slide settings from the ad, inflates the slide touch view
 * and posts a task that records that view's screen position. Each of these becomes click handling
 * on the shared splash context: a slide whose length in dp reaches the configured distance, a tap
 * inside the recorded button bounds, a tap anywhere when the ad allows full-screen clicks, a tap
 * on the shake icon, or a shake that passes the checks. startSensor creates or retunes the
 * detector and wires the icon click, resumeSensor attaches the detector, and pauseSensor or
 * onViewDetached detaches it.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.SplashAdHelper;
import com.kwad.components.ad.splashscreen.SplashInteractionListener;
import com.kwad.components.ad.splashscreen.SplashUtils;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.tachikoma.monitor.TachikomaMonitor;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class SplashSlidePresenter extends SplashPresenterBase implements View.OnClickListener,
        SplashInteractionListener, ShakeListener {
    /**
     * Slide settings taken from the ad's interaction info in onBind; their style is logged with
     * each slide click.
     */
    private AdMatrixInfo.SplashSlideInfo slideInfo;
    private SplashAdHelper comboHelper;

    private TextView mainText;
    private TextView subText;
    private KsShakeView shakeView;
    private ImageView buttonBackground;
    private KsSlidePopUpView slidePopUpView;
    private KsButtonBorderSpreadView buttonBorderSpreadView;
    private KsSlideArrowView arrowTop;
    private KsSlideArrowView arrowBottom;
    private View comboLayout;

    /**
     * Screen origin of the slide touch view, set by the task posted in onBind; adding it turns
     * touch points local to that view into screen coordinates.
     */
    private float slideX;
    private float slideY;
    /**
     * Screen bounds of the action button, set by the task posted in initView and compared with the
     * converted touch points.
     */
    private float buttonX;
    private float buttonY;
    private float buttonWidth;
    private float buttonHeight;
    /**
     * Both flags start false and are set only by the posted layout tasks; until both are true,
     * taps skip the button test and fall through to the full-screen rule.
     */
    private boolean slideReady = false;
    private boolean touchReady = false;
    private KsSplashSlidePathView slidePathView;

    private ShakeDetector shakeSensor;
    private Vibrator vibrator;
    /**
     * Minimum slide length in dp that counts as a click, read from slideInfo.convertDistance.
     */
    private double slideDistance;
    private AdInfo mAdInfo;
    private long mStartTime;

    private void reportSlideClick() {
        if (mSplashContext == null) {
            return;
        }
        // A button or full-screen tap on the slide view is handled here; with no splash context it
        // is dropped.
        mSplashContext.handleClick(1, getSafeContext(), 53, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 135),
                StringDecryptKt.decrypt(new byte[]{}, 43));
        if (mSplashContext != null) {
            mSplashContext.removeInteractionListener(this);
        }
        if (shakeView != null) {
            shakeView.stopAnimation();
        }
    }

    @Override
    public final void initView() {
        final Context context = getSafeContext();
        if (context != null) {
            // With no context the vibrator stays null and is passed to IoUtils.vibrate as such on
            // a shake.
            vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, 81));
        }
        ViewStub comboStub = (ViewStub) findViewById(R.id.ksad_shake_combo_layout);
        // A ViewStub inflates only once, so on later passes the combo layout is looked up by its
        // root id.
        if (comboStub != null) {
            comboLayout = comboStub.inflate();
        } else {
            comboLayout = findViewById(R.id.ksad_shake_combo_root);
        }
        slidePopUpView = (KsSlidePopUpView) findViewById(R.id.ksad_shake_combo_slide_popup_view);
        mainText = (TextView) findViewById(R.id.ksad_shake_combo_shake_main_text);
        subText = (TextView) findViewById(R.id.ksad_shake_combo_sub_text);
        shakeView = (KsShakeView) findViewById(R.id.ksad_shake_combo_shake_icon);
        arrowTop = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_top);
        arrowBottom = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_bottom);
        buttonBorderSpreadView =
                (KsButtonBorderSpreadView) findViewById(R.id.ksad_shake_combo_button_spread);
        buttonBackground = (ImageView) findViewById(R.id.ksad_shake_combo_button_background);

        // Remember the button's screen bounds for hit-testing taps on the slide view
        buttonBackground.post(new Task() {
            @Override
            public final void doTask() {
                // getLocationOnScreen fills x then y; the posted task runs after layout, so width
                // and height reflect the laid-out button.
                final int[] position = new int[2];
                buttonBackground.getLocationOnScreen(position);
                buttonX = position[0];
                buttonY = position[1];
                buttonWidth = buttonBackground.getWidth();
                buttonHeight = buttonBackground.getHeight();
                slideReady = true;
            }
        });
        // Both arrows get the same animation delay; startAnimations then starts them at different
        // times.
        arrowTop.setAnimationDelayTime(500);
        arrowBottom.setAnimationDelayTime(500);
    }

    @Override
    public final void onBind() {
        // Stamped before super.onBind so the measured duration also covers the base bind work.
        mStartTime = SystemClock.elapsedRealtime();
        super.onBind();
        // Without a splash context or root view the method returns early: no listener is
        // registered and no slide view is wired.
        if (mSplashContext == null) {
            return;
        }
        final View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        rootView.post(new Task() {
            @Override
            public final void doTask() {
                if (mSplashContext != null) {
                    mSplashContext.mInteractionInitDuration = SystemClock.elapsedRealtime() - mStartTime;
                }
            }
        });
        mSplashContext.addInteractionListener(this);
        mAdInfo = AdInfoHelper2.getAdInfo(mSplashContext.mAdTemplate);
        // Any missing link in the chain from ad info to slide info throws, and the catch below
        // only logs it, so the slide view is then never wired.
        try {
            slideInfo = mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            slideDistance = slideInfo.convertDistance;
            ViewStub touchStub = (ViewStub) findViewById(R.id.ksad_splash_slideTouchView);
            if (touchStub != null) {
                slidePathView = (KsSplashSlidePathView) touchStub.inflate();
            } else {
                slidePathView = (KsSplashSlidePathView) findViewById(R.id.ksad_splash_slideview_root);
            }
            if (slidePathView != null) {
                slidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.OnSlideTouchListener() {
                    @Override
                    public final void onSlide(float startX, float startY, float endX, float endY) {
                        // Straight-line length of the slide in pixels, converted to dp before the
                        // comparison; a slide from (0,0) to (300,400) measures 500 px before
                        // conversion.
                        final double distance = Math.sqrt(Math.pow((endX - startX), 2) + Math.pow((endY - startY), 2));
                        final float d = DisplayUtils.px2dip(getSafeContext(), (float) distance);
                        if (d >= slideDistance) {
                            if (mSplashContext != null) {
                                mSplashContext.handleClickWithLog(1, getSafeContext(), 153, 2,
                                        new SplashUtils.ClickLogCallback() {
                                    @Override
                                    public final void onBuildLog(@NonNull AdLogInfoBuilder builder) {
                                        builder.setSlideStyle(slideInfo.style);
                                        // The logged distance is the dp value cut down to an int.
                                        builder.setSlideDistance((int) d);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public final void onTouch(MotionEvent event) {
                        // A tap inside the action button counts as a click
                        if (slideReady && touchReady) {
                            // Event coordinates are relative to the slide view; for a view at
                            // screen (0,100), a touch at (50,20) becomes (50,120), and it counts
                            // when it lies inside the button rectangle, edges included.
                            float touchX = slideX + event.getX();
                            float touchY = slideY + event.getY();
                            if ((touchX >= buttonX && touchX <= buttonX + buttonWidth) &&
                                    (touchY >= buttonY && touchY <= buttonY + buttonHeight)) {
                                reportSlideClick();
                                return;
                            }
                        }
                        // Outside the button, or before both positions are known, a tap counts
                        // only if the ad allows full-screen clicks.
                        if (SplashUtils.isFullScreenClickable(mAdInfo)) {
                            reportSlideClick();
                        }
                    }
                });
                // Posted so the position is read after layout; touchReady is set only after slideX
                // and slideY hold real values.
                slidePathView.post(new Task() {
                    @Override
                    public final void doTask() {
                        int[] position = new int[2];
                        slidePathView.getLocationOnScreen(position);
                        slideX = position[0];
                        slideY = position[1];
                        touchReady = true;
                    }
                });
            }
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
    }

    @Override
    public final void onShow() {
        AdLogReporter.reportAdShow(mSplashContext.mAdTemplate);
    }

    @Override
    public final void onViewDetached() {
        if (shakeSensor != null) {
            shakeSensor.unregister(getSafeContext());
        }
    }

    @Override
    public final void bindData() {
        AdTemplate adTemplate = mSplashContext.mAdTemplate;
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        // The helper supplies the action text shown in the sub text.
        comboHelper = SplashAdHelper.create(adTemplate, adInfo, mSplashContext.mApkDownloadHelper, 9);
        if (mainText != null) {
            mainText.setText(AdCoverHelper.getShakeTitle(adInfo));
        }
        if (subText != null) {
            subText.setText(comboHelper.getActionText());
        }
    }

    @Override
    public final void showLayout() {
        if (comboLayout != null) {
            if (mSplashContext != null) {
                comboLayout.setVisibility(View.VISIBLE);
                // The element show is reported to the ad log and to the monitor with the same
                // element code.
                AdLogReporter.reportElementShow(mSplashContext.mAdTemplate, 199, null);
                TachikomaMonitor.getInstance().onElementShow(199);
            }
        }
    }

    @Override
    public final void onPlayStateChanged(int state) {

    }

    @Override
    public final void startSensor() {
        final float sensitive = AdCoverHelper.getShakeThreshold(mSplashContext.mAdTemplate);
        // An existing detector is retuned rather than replaced, so its listener and any
        // registration stay in place.
        if (shakeSensor == null) {
            shakeSensor = new ShakeDetector(sensitive);
            shakeSensor.setListener(this);
        } else {
            shakeSensor.setThreshold(sensitive);
        }
        // Icon clicks are wired here rather than in initView, so before startSensor a tap on the
        // icon does not reach onClick.
        if (shakeView != null) {
            shakeView.setOnClickListener(this);
        }
    }

    @Override
    public final void resumeSensor() {
        if (shakeSensor != null) {
            shakeSensor.register(getSafeContext());
        }
    }

    @Override
    public final void pauseSensor() {
        if (shakeSensor != null) {
            shakeSensor.unregister(getSafeContext());
        }
    }

    @Override
    public final void startAnimations() {
        // Animations are staggered: the icon loop and popup start as soon as their posted tasks
        // run, the border spread after 300 ms, the bottom arrow after 800 ms and the top arrow
        // after 1000 ms.
        shakeView.post(new Task() {
            @Override
            public final void doTask() {
                shakeView.startLoopAnimation();
            }
        });
        slidePopUpView.post(new Task() {
            @Override
            public final void doTask() {
                slidePopUpView.startAnimation();
            }
        });
        buttonBorderSpreadView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                buttonBorderSpreadView.startAnimation();
            }
        }, 300L);
        arrowTop.postDelayed(new Task() {
            @Override
            public final void doTask() {
                arrowTop.startAnimation();
            }
        }, 1000L);
        arrowBottom.postDelayed(new Task() {
            @Override
            public final void doTask() {
                arrowBottom.startAnimation();
            }
        }, 800L);
    }

    @Override
    public final void updateSubText(int interactionStatus, String tipsText) {
        if (subText == null) {
            return;
        }
        String text = tipsText;
        // Status 2 shows the tips text unchanged; any other status puts a fixed prefix in front of
        // it.
        if (interactionStatus != 2) {
            text = StringDecryptKt.decrypt(new byte[]{}, 255) + tipsText;
        }
        subText.setText(text);
    }

    @Nullable
    public final Context getSafeContext() {
        // getContext may throw or return null; the combo layout's context is the fallback, and the
        // result is null if both fail, for example before initView has set comboLayout.
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable e) {
            LogDispatcher.printStackTrace(e);
        }
        if (context == null && comboLayout != null) {
            context = comboLayout.getContext();
        }
        return context;
    }

    @Override
    public final void onShake(double progress) {
        boolean any = AdDialog.isAnyShowing();
        // A shake is ignored while any ad dialog is showing or while the interaction checker
        // refuses.
        if (mSplashContext.mInteractionChecker.canInteract() && !any) {
            shakeView.playShakeAnimation(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mSplashContext != null) {
                        // The click log carries the shake progress as its trigger value.
                        mSplashContext.handleClickWithLog(1, getSafeContext(), 157, 2,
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
            IoUtils.vibrate(getSafeContext(), vibrator);
            // Pausing right away stops further shakes from adding more clicks until resumeSensor
            // attaches the detector again.
            pauseSensor();
        }
    }

    @Override
    public final void onClick(View v) {
        // This listener is set on the shake icon in startSensor; the click is handled with no
        // further check on the ad.
        if (mSplashContext == null) {
            return;
        }
        mSplashContext.handleClick(1, getSafeContext(), 158, 1);
    }
}
