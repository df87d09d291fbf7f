/*
 * Drives the confirm dialog's message and buttons. onCreate binds the three text views, and
 * refreshContent sets the message by confirm type and attaches this as the click listener. onClick
 * marks the confirm handled, closes the dialog and reports which button was pressed.
 */
package com.kwad.components.core.secondconfirm;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.components.core.adclick.handler.AdConfirmTracker;

import app.crypto.text.StringDecryptKt;

public final class SecondConfirmPresenter extends DialogPresenter implements View.OnClickListener {

    private TextView ensureView;
    private TextView cancelView;
    private TextView contentText;

    @SuppressLint("")
    @Override
    public final void refreshContent() {
        super.refreshContent();
        // Type 1 appends the app name, or a default, to a prefix, and type 2 uses a fixed text;
        // any other type leaves the layout's text unchanged.
        if (callerContext.adParams.getSecondConfirmType() == 1) {
            contentText.setText(StringDecryptKt.decryptString(new byte[]{},160) + AdInfoHelper.getRealAppNameOrDefault(mAdInfo));
        } else if (callerContext.adParams.getSecondConfirmType() == 2) {
            contentText.setText(StringDecryptKt.decryptString(new byte[]{},46));
        }
        DisplayUtils.setOnClickListeners(this, ensureView, cancelView);
    }

    @Override
    public final void onClick(final View v) {

        // Either button marks the confirm handled and dismisses the dialog before any reporting.
        callerContext.adParams.setSecondConfirmHandled(true);
        callerContext.confirmDialog.dismiss();

        if (v == ensureView) {
            // Confirm forwards the info to AdConfirmTracker and reports 230, while cancel only
            // reports 231.
            AdConfirmTracker.track(callerContext.adParams);
            AdLogReporter.report(callerContext.adParams.getAdTemplate(),230);
        } else if (v == cancelView) {
            AdLogReporter.report(callerContext.adParams.getAdTemplate(),231);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must run before refreshContent, which sets text and listeners on these views.
        contentText = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
        ensureView = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
        cancelView = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
    }
}
