/*
 * Shows a second confirmation dialog for an ad action. The static entry point attaches the confirm
 * info and activity before showing, because dialog creation and content creation both read them.
 * Creating the dialog reports an event and tells DialogStateManager a dialog is up, and dismissing
 * it tells the manager the dialog is gone. The content is a SecondConfirmView built with this
 * dialog, so its buttons are the way to close it.
 */
package com.kwad.components.core.secondconfirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.components.core.adclick.handler.AdConfirmTracker;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.lib.strings.StringDecoder;

public final class SecondConfirmDialog extends ProxyDialogFragment {

    private AdConfirmTracker.AdConfirmInfo adParams;
    private Activity mActivity;

    public static void showConfirmDialog(Activity activity, AdConfirmTracker.AdConfirmInfo adParams) {
        // Returns silently when either argument is null, so no dialog appears.
        if (activity == null || adParams == null) {
            return;
        }
        SecondConfirmDialog dialog = new SecondConfirmDialog();
        dialog.adParams = adParams;
        dialog.mActivity = activity;
        dialog.show(activity.getFragmentManager(), StringDecoder.decryptString(new byte[]{},149));
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Paired with onDialogDismiss in onDismiss; the show notice and event 229 are sent each
        // time the dialog is created.
        DialogStateManager.getInstance().onDialogShow();
        AdLogReporter.reportWithExtra(adParams.getAdTemplate(), 229, null);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogStateManager.getInstance().onDialogDismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {

        // The transparent window lets the view draw its own frame; outside touches and the back
        // key, consumed by returning true, cannot close the dialog, leaving only the view's
        // buttons.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, int keyCode, final KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return new SecondConfirmView(mActivity, this, adParams);
    }

}
