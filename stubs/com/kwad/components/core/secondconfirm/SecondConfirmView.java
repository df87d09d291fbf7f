// Stand-in for the Kuaishou ad SDK's SecondConfirmView (not served by any registry): the second-confirm dialog's
// content: the confirm layout with its presenter bound to the click waiting for confirmation.
package com.kwad.components.core.secondconfirm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.kwad.components.core.adclick.handler.AdConfirmTracker;

public class SecondConfirmView extends FrameLayout {
    public SecondConfirmView(Activity activity, SecondConfirmDialog dialog, AdConfirmTracker.AdConfirmInfo adParams) {
        super(activity);
        LayoutInflater.from(activity).inflate(com.kwad.sdk.R.layout.ksad_second_confirm_view, this, true);
        DialogContext context = new DialogContext();
        context.adParams = adParams;
        context.confirmDialog = dialog;
        SecondConfirmPresenter presenter = new SecondConfirmPresenter();
        presenter.create(this);
        presenter.bind(context);
    }
}
