/*
 * Shows a shake-to-interact prompt on a reward ad and turns a detected shake or a tap into an ad
 * click. On bind it inflates a centered prompt and a bottom-left tips bar into the root container,
 * fills their texts from the ad info, registers a shake detector and gets a vibrator. Once layout
 * has run, a posted task builds a chained animation: the icon bounces, the texts fade and
 * collapse, the prompt moves and shrinks toward the tips bar, and then the tips bar widens while
 * the icon keeps bouncing. A shake counts only while this activity is in front, no dialog is
 * showing and playback has not ended. The end-page listener and onUnbind both stop detection and
 * cancel the animation.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.listener.PageEventCallback;
import com.kwad.components.ad.reward.listener.PlayEndPageAdapter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.widget.ViewSizeUpdater;
import com.kwad.components.core.animation.ViewAnimations;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.context.ViewInflater;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.widget.ColorAnimators;
import com.textguard.runtime.StringDecryptor;

import stringguard.runtime.codec.text.cipher.StringCipher;

/**
 * Acts as the tap listener for the prompt's four views, as a page-event callback that reports the
 * tips height, and as the shake detector's listener.
 */
public final class ShakeTipsPresenter extends BaseRewardPresenter
		implements View.OnClickListener, PageEventCallback, ShakeListener {
	/**
	 * The centered prompt inflated in initShakeCenter. It is hidden when the end page shows and
	 * detached and set to null in onUnbind.
	 */
	private ViewGroup shakeCenterView;
	private FrameLayout shakeTipsView;
	private TextView titleView;
	private TextView subTitleView;
	private ImageView iconView;
	private FrameLayout circleArea;
	private ImageView circleAreaBg;
	/**
	 * This label sits inside shakeTipsView, not shakeCenterView, so initView depends on
	 * initShakeCenter having run first.
	 */
	private TextView tipsLabel;

	private Vibrator vibrator;
	/**
	 * The whole prompt animation. It stays null until the posted task builds it, or if building
	 * returns null. It is cancelled and cleared when the end page shows and on unbind.
	 */
	@Nullable
	private Animator animator;
	/**
	 * Created on the first bind and reused afterwards; later binds only update its threshold.
	 */
	private ShakeDetector shakeSensor;

	/**
	 * When the end page appears, both prompt views are hidden (not removed), shake detection stops
	 * and the animation is cancelled, so nothing keeps moving or reacting behind the end page.
	 */
	private PlayEndPageListener mPlayEndPageListener = new PlayEndPageAdapter() {
		@Override
		public final void onPlayEndPageShow() {
			if (shakeCenterView != null) {
				shakeCenterView.setVisibility(View.GONE);
			}
			if (shakeTipsView != null) {
				shakeTipsView.setVisibility(View.GONE);
			}
			if (shakeSensor != null) {
				shakeSensor.unregister(getContext());
			}
			if (animator != null) {
				animator.cancel();
				animator = null;
			}
		}
	};

	/**
	 * Both layouts are inflated with rootContainer as parent but not attached, so they get its
	 * layout-param type; they are then added with explicit params.
	 */
	private void initShakeCenter() {
		AdBaseFrameLayout rootContainer = findViewById(R.id.ksad_root_container);
		shakeCenterView = (ViewGroup) ViewInflater.inflate(getContext(), R.layout.ksad_shake_center, rootContainer, false);
		shakeCenterView.setVisibility(View.VISIBLE);
		Resources resources = shakeCenterView.getResources();

		// If the style lookup throws, isLiveInteract stays false and landscape falls back to the
		// regular margins.
		boolean isLiveInteract = false;
		try {
			isLiveInteract = AdInfoHelper.getStyleType(
					AdTemplateHelper.getAdInfo(((AdPresenterContext) mPresenterContext).mAdTemplate)) == 8;
		} catch (Throwable t) {
			LogDispatcher.printStackTrace(t);
		}

		int leftMargin = resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_icon_marginLeft);
		int bottomMargin;
		// In portrait, 50dp is added on top of the dimension; at density 2 that is 100px extra. In
		// landscape, style type 8 selects the live-shop dimension. The same three-way choice is
		// repeated for the title margin below.
		if (mPresenterContext.mScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
			// 竖屏时 icon 需要再调高50dp
			bottomMargin = DisplayUtils.dip2px(getContext(), 50F)
					+ resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_icon_marginBottom);
		} else if (isLiveInteract) {
			bottomMargin = resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_icon_live_shop_marginBottom);
		} else {
			bottomMargin = resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_icon_marginBottom);
		}
		int titleMarginBottom;
		if (mPresenterContext.mScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
			titleMarginBottom = DisplayUtils.dip2px(getContext(), 50F)
					+ resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_title_marginBottom);
		} else if (isLiveInteract) {
			titleMarginBottom = resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_title_live_shop_marginBottom);
		} else {
			titleMarginBottom = resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_title_marginBottom);
		}
		int tipsHeight = resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_height);
		shakeTipsView = (FrameLayout) ViewInflater.inflate(getContext(), R.layout.ksad_shake_tips_title, rootContainer, false);
		tipsLabel = shakeTipsView.findViewById(R.id.ksad_shake_tips_label);
		// Kept invisible until widthAnimator's first frame makes it visible, so it never shows at
		// full size before it grows.
		shakeTipsView.setVisibility(View.INVISIBLE);

		// Height is fixed to the tips height. The WRAP_CONTENT width is overwritten on every frame
		// of widthAnimator.
		FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, tipsHeight);
		contentLayoutParams.leftMargin = leftMargin;
		contentLayoutParams.bottomMargin = titleMarginBottom;
		contentLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		rootContainer.addView(shakeTipsView, contentLayoutParams);
		FrameLayout.LayoutParams centerLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		centerLayoutParams.gravity = Gravity.CENTER;
		rootContainer.addView(shakeCenterView, centerLayoutParams);

		// Logged once per bind, after both views are in the hierarchy.
		AdLogReporter.reportEvent(((AdPresenterContext) mPresenterContext).mAdTemplate, 185, null);

		// Copied into a local so the anonymous task can capture it.
		int finalMarginBottom = bottomMargin;
		// Posted so it runs after layout, when the container height and child sizes are known. The
		// target Y is height minus margin: a 1920px container with a 300px margin gives 1620.
		shakeCenterView.post(new Task() {
			@Override
			public final void doTask() {
				int screenHeight = rootContainer.getHeight();
				animator = buildShakeAnimator(leftMargin, screenHeight - finalMarginBottom);
				if (animator != null) {
					animator.start();
				}
			}
		});
	}

	/**
	 * Reads views from shakeCenterView, so it must follow initShakeCenter. All four views route
	 * taps to onClick.
	 */
	private void initView() {
		titleView = shakeCenterView.findViewById(R.id.ksad_shake_center_title);
		subTitleView = shakeCenterView.findViewById(R.id.ksad_shake_center_sub_title);
		iconView = shakeCenterView.findViewById(R.id.ksad_shake_center_icon);
		circleArea = shakeCenterView.findViewById(R.id.ksad_shake_center_circle_area);
		circleAreaBg = shakeCenterView.findViewById(R.id.ksad_shake_center_circle_area_bg);

		titleView.setOnClickListener(this);
		subTitleView.setOnClickListener(this);
		circleArea.setOnClickListener(this);
		tipsLabel.setOnClickListener(this);
	}

	@Override
	public final void onBind() {
		super.onBind();
		AdInfo adInfo = AdTemplateHelper.getAdInfo(((AdPresenterContext) mPresenterContext).mAdTemplate);
		mPresenterContext.addPageEventCallback(this);
		mPresenterContext.addPlayEndPageListener(mPlayEndPageListener);
		initShakeCenter();
		initView();
		bindTexts(adInfo);
		// The shake threshold comes from the ad info on every bind.
		float speedRate = AdCoverHelper.getShakeThreshold(adInfo);
		if (shakeSensor == null) {
			shakeSensor = new ShakeDetector(speedRate);
			shakeSensor.setShakeListener(this);
		} else {
			shakeSensor.setThreshold(speedRate);
		}
		shakeSensor.register(getContext());
		Context context = getContext();
		if (context != null) {
			// The vibrator is fetched only when a context exists; otherwise the field keeps its
			// earlier value.
			vibrator = (Vibrator) context.getSystemService(StringCipher.decode(new byte[]{}, 139));
		}
	}

	@Override
	public final int getTipsHeight() {
		return DisplayUtils.getDimenPixelSize(getContext(), R.dimen.ksad_reward_shake_tips_title_marginBottom)
				+ DisplayUtils.getDimenPixelSize(getContext(), R.dimen.ksad_reward_shake_tips_height);
	}

	@Override
	public final void onClick(View view) {
		if (!AdCoverHelper.isShakeClickable(AdTemplateHelper.getAdInfo(((AdPresenterContext) mPresenterContext).mAdTemplate))) {
			return;
		}
		mPresenterContext.handleClick(1, getContext(), 158, 1);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		if (shakeCenterView != null) {
			if (shakeCenterView.getParent() != null) {
				((ViewGroup) shakeCenterView.getParent()).removeView(shakeCenterView);
			}
			shakeCenterView = null;
		}
		if (shakeSensor != null) {
			shakeSensor.unregister(getContext());
		}
		IoUtils.cancelVibrate(getContext(), vibrator);
		vibrator = null;
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		mPresenterContext.removePlayEndPageListener(mPlayEndPageListener);
	}

	/**
	 * The same shake title goes to both the center title and the tips label. The subtitle is a
	 * fixed prefix followed by the resolved description.
	 */
	private void bindTexts(AdInfo adInfo) {
		String snapShopSite = AdCoverHelper.getShakeTitle(adInfo);
		if (titleView != null) {
			titleView.setText(snapShopSite);
		}
		if (tipsLabel != null) {
			tipsLabel.setText(snapShopSite);
		}
		String description = resolveDescription(mPresenterContext, adInfo);
		if (subTitleView != null) {
			subTitleView.setText(StringCipher.decode(new byte[]{}, 131) + description);
		}
	}

	/**
	 * Starts from the ad's shake description. For a download ad with a download helper, status 8
	 * picks the install label, status 12 the open label, and any other status the action
	 * description.
	 */
	private static String resolveDescription(PresenterContext context, AdInfo adInfo) {
		String descriptionResult = AdCoverHelper.getShakeDescription(adInfo);

		ApkDownloadHelper apkDownloadHelper = context.mApkDownloadHelper;
		if (AdInfoHelper.isDownloadAd(adInfo) && apkDownloadHelper != null) {
			int downloadStatus = apkDownloadHelper.getStatus();
			AdMatrixInfo.DownloadTexts texts = AdCoverHelper.getDownloadTexts(adInfo);
			switch (downloadStatus) {
			case 8:
				descriptionResult = texts.installAppLabel;
				break;
			case 12:
				descriptionResult = texts.openAppLabel;
				break;
			default:
				descriptionResult = texts.adActionDescription;
			}
		}
		return descriptionResult;
	}

	@Nullable
	private Animator buildShakeAnimator(final float leftMargin, final float bottomMargin) {
		if (shakeCenterView == null) {
			return null;
		}
		AnimatorSet animatorSet = new AnimatorSet();
		Resources resources = shakeCenterView.getResources();

		final int mainColor = resources.getColor(R.color.ksad_reward_main_color);
		final int startColor = resources.getColor(R.color.ksad_shake_icon_bg_start_color);
		final float iconSize = resources.getDimension(R.dimen.ksad_reward_shake_tips_icon_size);
		final int strokeWidth = resources.getDimensionPixelSize(R.dimen.ksad_reward_shake_tips_icon_stroke_size);

		// Each start moves the icon pivot to its bottom-right corner. The clones made later copy
		// this listener.
		final Animator iconBounceAnimator = ViewAnimations.createBounceAnimator(iconView, null, 100, 16);
		iconBounceAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				iconView.setPivotX(iconView.getWidth());
				iconView.setPivotY(iconView.getHeight());
			}
		});

		// The current center of the prompt in its parent; each translation is the target minus
		// this center. For example, left 340 and width 400 give a center of 540, so a 40px margin
		// translates by -500.
		final float initTranslationX = shakeCenterView.getLeft() + shakeCenterView.getWidth() / 2f;
		final float initTranslationY = shakeCenterView.getTop() + shakeCenterView.getHeight() / 2f;
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(shakeCenterView, StringDecryptor.decrypt(new byte[]{}, 234),
				leftMargin - initTranslationX);
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(shakeCenterView, StringDecryptor.decrypt(new byte[]{}, 193),
				bottomMargin - initTranslationY);

		final float circleAreaFinalSize = resources.getDimension(R.dimen.ksad_reward_shake_tips_height);
		final float circleAreaSize = circleArea.getWidth();
		final float iconOriginSize = iconView.getWidth();
		// A width of zero means measurement has not finished; the whole animation is then skipped.
		if (circleAreaSize == 0 || iconOriginSize == 0) {
			// 尺寸未测量完成时，不加载动画
			return null;
		}

		// Grows the circle background from its measured width to the tips height, keeping it
		// square. Values are truncated to int pixels.
		final ValueAnimator circleAreaAnimator = ValueAnimator.ofFloat(circleAreaSize, circleAreaFinalSize);
		circleAreaAnimator.addUpdateListener(new ViewSizeUpdater(circleAreaBg) {
			@Override
			public final void update(ViewGroup.LayoutParams layoutParams, Object object) {
				int value = (int) ((float) object);
				if (layoutParams != null) {
					layoutParams.width = layoutParams.height = value;
				}
			}
		});

		// Resizes the icon from its measured width to the configured icon size, again square.
		final ValueAnimator iconAnimator = ValueAnimator.ofFloat(iconOriginSize, iconSize);
		iconAnimator.addUpdateListener(new ViewSizeUpdater(iconView) {
			@Override
			public final void update(ViewGroup.LayoutParams layoutParams, Object object) {
				int value = (int) ((float) object);
				if (layoutParams != null) {
					layoutParams.width = layoutParams.height = value;
				}
			}
		});

		// mutate keeps the color change from affecting other views that share the same drawable
		// state. The white stroke is added only when the value equals the main color, which is the
		// final frame.
		final ValueAnimator colorAnimator = ColorAnimators.ofArgb(startColor, mainColor);
		colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public final void onAnimationUpdate(ValueAnimator v) {
				try {
					int color = (int) v.getAnimatedValue();
					GradientDrawable background = (GradientDrawable) circleAreaBg.getBackground();
					background.mutate();
					background.setColor(color);
					if (color == mainColor) {
						background.setStroke(strokeWidth, Color.WHITE);
					}
					circleAreaBg.setBackground(background);
				} catch (Throwable e) {
					LogDispatcher.printStackTrace(e);
				}
			}
		});

		// Fades both texts over 200 ms. It runs alone, before the middle set starts.
		final ValueAnimator contentAnimator = ValueAnimator.ofFloat(1f, 0f);
		contentAnimator.setDuration(200);
		contentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public final void onAnimationUpdate(ValueAnimator v) {
				try {
					float alpha = (float) v.getAnimatedValue();
					titleView.setAlpha(alpha);
					subTitleView.setAlpha(alpha);
				} catch (Throwable e) {
					LogDispatcher.printStackTrace(e);
				}
			}
		});

		// 动画结束后 titleView 高度为0
		ValueAnimator titleViewAnimator =
				ValueAnimator.ofFloat(titleView.getHeight(), 0);
		// Collapses the title height from its measured value to 0 during the middle set, matching
		// the subtitle below.
		titleViewAnimator.addUpdateListener(new ViewSizeUpdater(titleView) {
			@Override
			public final void update(ViewGroup.LayoutParams layoutParams, Object object) {
				layoutParams.height = (int) ((float) object);
			}
		});

		ValueAnimator subTitleViewAnimator =
				ValueAnimator.ofFloat(subTitleView.getHeight(), 0);
		subTitleViewAnimator.addUpdateListener(new ViewSizeUpdater(subTitleView) {
			@Override
			public final void update(ViewGroup.LayoutParams layoutParams, Object object) {
				layoutParams.height = (int) ((float) object);
			}
		});

		AnimatorSet middleAnimatorSet = new AnimatorSet();
		// A set duration overrides its children's durations, so all seven animators run together
		// for 500 ms.
		middleAnimatorSet.setDuration(500);
		middleAnimatorSet.playTogether(animator1, animator2,
				circleAreaAnimator, iconAnimator, colorAnimator,
				titleViewAnimator, subTitleViewAnimator);

		AnimatorSet endAnimatorSet = new AnimatorSet();
		// Loops forever by restarting itself on each end until it is cancelled. Its listener runs
		// after the copied one, so the pivot ends at iconSize, the icon's size after resizing.
		Animator followIconAnimator1 = iconBounceAnimator.clone();
		followIconAnimator1.addListener(new AnimatorListenerAdapter() {
			private boolean isCanceled = false;

			@Override
			public final void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				isCanceled = true;
			}

			@Override
			public final void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				iconView.setPivotX(iconSize);
				iconView.setPivotY(iconSize);
			}

			@Override
			public final void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (!isCanceled) {
					followIconAnimator1.start();
				}
			}
		});

		// The same params object is changed and re-applied on every frame.
		final ViewGroup.LayoutParams layoutParams = shakeTipsView.getLayoutParams();
		// Widens the tips bar from 0 to the configured width over 500 ms, making it visible on
		// each update.
		ValueAnimator widthAnimator = ValueAnimator.ofFloat(0, resources.getDimension(R.dimen.ksad_reward_shake_tips_width));
		widthAnimator.setDuration(500);
		widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public final void onAnimationUpdate(ValueAnimator v) {
				try {
					shakeTipsView.setVisibility(View.VISIBLE);
					float width = (float) v.getAnimatedValue();
					layoutParams.width = (int) width;
					shakeTipsView.setLayoutParams(layoutParams);
				} catch (Throwable e) {
					LogDispatcher.printStackTrace(e);
				}
			}
		});

		// Animates tipsLabel from 0 to 1 over 500 ms, alongside the width change.
		ObjectAnimator alphaShakeTipsViewAnimator = ObjectAnimator.ofFloat(tipsLabel,
				StringDecryptor.decrypt(new byte[]{}, 243), 0, 1)
				.setDuration(500);

		endAnimatorSet.playTogether(followIconAnimator1, widthAnimator, alphaShakeTipsViewAnimator);

		// Clones are used because one animator cannot appear twice in a sequence. The order is
		// three bounces, the fade, the middle set, then the end set.
		animatorSet.playSequentially(iconBounceAnimator, iconBounceAnimator.clone(), iconBounceAnimator.clone(),
				contentAnimator, middleAnimatorSet, endAnimatorSet);
		return animatorSet;
	}

	@Override
	public final void onShake(double second) {
		ActivityMonitor.getInstance();
		Activity visitedActivity = ActivityMonitor.getCurrentActivity();
		Activity currentActivity = getActivity();
		boolean isFrontPage = currentActivity != null && currentActivity.equals(visitedActivity);
		// When a dialog is up or another activity is in front, no click happens; detection is
		// re-enabled after 500 ms, the same delay used after a handled shake.
		if (AdDialog.isAnyShowing() || !isFrontPage) {
			IoUtils.runOnUiThreadDelayed(new Runnable() {
				@Override
				public final void run() {
					shakeSensor.enable();
				}
			}, null, 500);
			return;
		}
		// A click is sent only before playback ends, but the 500 ms re-enable below is scheduled
		// either way.
		if (mPresenterContext != null && !mPresenterContext.isPlayEnded()) {
			AdLogInfoBuilder builder = new AdLogInfoBuilder();
			builder.setAmount(second);
			mPresenterContext.handleShakeClick(1, getContext(), 157, 1, 0, false, builder);
		}

		IoUtils.runOnUiThreadDelayed(new Task() {
			@Override
			public final void doTask() {
				LogDispatcher.d(StringDecryptor.decrypt(new byte[]{}, 107), StringDecryptor.decrypt(new byte[]{}, 218));
				shakeSensor.enable();
			}
		}, null, 500);
		AdTemplateHelper.getAdInfo(((AdPresenterContext) mPresenterContext).mAdTemplate);
		// Vibrates only while playback is still running, matching the click condition above.
		if (!mPresenterContext.isPlayEnded()) {
			IoUtils.vibrate(getContext(), vibrator);
		}
	}

	@Override
	public final void onPause() {
		//do nothing
	}
}
