/*
 * Shows a one-at-a-time install prompt for a downloaded ad app, built on ProxyDialog. The static
 * show methods close any dialog already on screen, build a new one for the given AdTemplate and
 * record it as the current instance, while dismiss clears that record and fires the caller's
 * dismiss listener. initView fills in the tip and button texts from InstallDialogConfig and wires
 * both buttons: cancel closes the dialog, and install forwards the click and then verifies the
 * downloaded file, reporting either outcome against the template.
 */
package com.kwad.sdk.install.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.commercial.a.ApkEvent;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.VerifyUtils;

import common.base.shared.util.error.trace.ThrowableUtils;

public final class InstallDialog extends ProxyDialog {

	/**
	 * Holds the dialog currently on screen so that a later show or dismissShowing can close it; it
	 * is set only after show succeeds and is cleared in dismiss.
	 */
	@SuppressLint("StaticFieldLeak")
	private static InstallDialog instance;

	@Nullable
	private final DialogInterface.OnDismissListener dismissListener;

	@Nullable
	private final DialogInterface.OnClickListener mOnClickListener;
	private final AdTemplate mAdTemplate;

	private InstallDialog(@NonNull Activity activity, @NonNull AdTemplate adTemplate,
						  @Nullable OnDismissListener onDismissListener, @Nullable DialogInterface.OnClickListener onClickListener) {
		super(activity);
		mAdTemplate = adTemplate;
		dismissListener = onDismissListener;
		mOnClickListener = onClickListener;
	}

	public static boolean dismissShowing() {
		if (isInstanceShowing()) {
			instance.dismiss();
			return true;
		}
		return false;
	}

	public static DialogInterface.OnClickListener getClickListener(InstallDialog dialog) {
		return dialog.mOnClickListener;
	}

	public static AdTemplate getAdTemplate(InstallDialog dialog) {
		return dialog.mAdTemplate;
	}

	public static boolean isInstanceShowing() {
		return instance != null && instance.isShowing();
	}

	/**
	 * The static instance is cleared only after the superclass dismiss and the listener have run;
	 * if either throws, the throwable is reported and swallowed, and instance keeps pointing at
	 * this dialog.
	 */
	@Override
	public final void dismiss() {
		try {
			super.dismiss();
			if (dismissListener != null) {
				dismissListener.onDismiss(this);
			}
			instance = null;
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}

	}

	@Override
	public final int getLayoutId() {
		return com.kwad.sdk.R.layout.ksad_install_dialog;
	}

	@Override
	public final void initView(View view) {
		TextView mTips = view.findViewById(com.kwad.sdk.R.id.ksad_install_tips_content);
		TextView mCancel = view.findViewById(com.kwad.sdk.R.id.ksad_install_cancel);
		TextView mInstall = view.findViewById(com.kwad.sdk.R.id.ksad_install_tv);

		final AdInfo adInfo = AdInfoHelper2.getAdInfo(mAdTemplate);
		String tips = InstallDialogConfig.getTips(AdInfoHelper2.getAdInfo(mAdTemplate));
		// An empty configured tip falls back to the built-in string formatted with the app's name;
		// a non-empty tip is shown as it is.
		mTips.setText(tips.equals("") ? mContext.getString(com.kwad.sdk.R.string.ksad_install_tips, AdInfoHelper.getAppName(adInfo)) : tips);

		mInstall.setText(InstallDialogConfig.getInstallText());
		mCancel.setText(InstallDialogConfig.getCancelText());

		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// Closes the dialog first, then tells the caller with -2, the value of
				// DialogInterface.BUTTON_NEGATIVE.
				dismiss();
				if (getClickListener(InstallDialog.this) != null) {
					getClickListener(InstallDialog.this).onClick(InstallDialog.this, -2);
				}
			}
		});

		mInstall.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// Reports -1, the value of DialogInterface.BUTTON_POSITIVE; unlike cancel, this
				// button does not dismiss the dialog itself.
				if (getClickListener(InstallDialog.this) != null) {
					getClickListener(InstallDialog.this).onClick(InstallDialog.this, -1);
				}

				String downloadFilePath = DownloadPathHelper.getDownloadFilePath(adInfo);

				// The verification result is reported against the template: failure sends an
				// install-failed event with code 100003 and the error's stack trace, and success
				// logs action 1 plus a user-initiated install event.
				VerifyUtils.verify(downloadFilePath, new VerifyUtils.Callback() {
					@Override
					public final void onError(Throwable error) {
						ApkEvent.reportInstallFailed(getAdTemplate(InstallDialog.this), 100003, ThrowableUtils.stackTraceToString(error));
					}

					@Override
					public final void onSuccess() {
						AdLogReporter.reportAction(getAdTemplate(InstallDialog.this), 1);
						ApkEvent.reportInstallFormUser(getAdTemplate(InstallDialog.this));
					}
				});
			}
		});
	}

	public static boolean show(Activity activity, AdTemplate adTemplate, @Nullable OnDismissListener dismissListener,
							   @Nullable DialogInterface.OnClickListener onClickListener) {
		// Returns false without touching the current dialog when there is no usable activity or no
		// template.
		if (activity == null || activity.isFinishing() || adTemplate == null) {
			return false;
		}
		// Only one prompt exists at a time: a visible one is dismissed, which also runs its own
		// dismiss listener, before the new one is built.
		if (isInstanceShowing()) {
			instance.dismiss();
		}
		// If construction or show throws, false is returned and the new dialog is not recorded as
		// the instance.
		try {
			InstallDialog dialog = new InstallDialog(activity, adTemplate, dismissListener, onClickListener);
			dialog.show();
			instance = dialog;
		} catch (Throwable ignore) {
			return false;
		}
		return true;
	}

	public static boolean showLatest(Activity activity, DialogInterface.OnDismissListener dismissListener,
									 DialogInterface.OnClickListener onClickListener) {
		if (activity == null || activity.isFinishing()) {
			return false;
		}

		// Uses the template chosen by InstallTemplateManager, and returns false when it has none.
		AdTemplate adTemplate = InstallTemplateManager.getInstance().getTemplate();
		if (adTemplate == null) {
			return false;
		}
		return show(activity, adTemplate, dismissListener, onClickListener);
	}
}
