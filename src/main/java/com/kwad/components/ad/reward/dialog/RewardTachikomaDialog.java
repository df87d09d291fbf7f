/*
 * Hosts a reward page built from a RewardDialogModel and a RewardDialogPage, shown through the
 * activity's fragment manager. Callers use either show overload. Both return null without showing
 * when the activity is null or finishing, or when a dialog is still referenced through the static
 * weak sCurrentDialog. A shown dialog is recorded in sCurrentDialog and cleared in onDestroy, so
 * only one shows at a time. The display duration is held on the dialog and copied into the page
 * model twice: in setShowDurationMs, and again in onTemplateReady, because the model may not exist
 * yet when the duration is first set.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.core.webview.tachikoma.callback.TKLoadCallback;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialog;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogModel;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPage;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;

import java.lang.ref.WeakReference;

import app.crypto.text.StringDecryptKt;

public final class RewardTachikomaDialog extends TachikomaDialog {
    /**
     * Weak reference, so a destroyed dialog is not kept alive by this static field; onDestroy
     * nulls it.
     */
    private static WeakReference<RewardTachikomaDialog> sCurrentDialog;
    private PresenterContext rewardInfo;
    /**
     * Kept on the dialog because pageModel may still be null when the duration is first set.
     */
    private long showDurationMs;

    /**
     * Copies the ad result data, template id, template and page config from params onto a new
     * dialog, and stores the template id in its arguments bundle. Listeners and duration are left
     * for the caller to set.
     */
    public static RewardTachikomaDialog create(PresenterContext presenterContext, TachikomaDialog.Params params) {
        RewardTachikomaDialog rewardTachikomaDialog = new RewardTachikomaDialog();
        rewardTachikomaDialog.rewardInfo = presenterContext;
        rewardTachikomaDialog.mAdResultData = params.getAdResultData();
        rewardTachikomaDialog.templateId = params.getTemplateId();
        rewardTachikomaDialog.adTemplate = params.getAdTemplate();
        rewardTachikomaDialog.pageConfig = params.getPageConfig();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptKt.decryptString(new byte[0], 240), params.getTemplateId());
        rewardTachikomaDialog.setArguments(bundle);
        return rewardTachikomaDialog;
    }

    // Only one reward dialog may be on screen at a time.
    private static boolean isShowing() {
        WeakReference<RewardTachikomaDialog> weakReference = sCurrentDialog;
        // Both a cleared field and a dialog that has been garbage-collected count as not showing.
        return weakReference != null && weakReference.get() != null;
    }

    private void setShowDurationMs(long durationMs) {
        this.showDurationMs = durationMs;
        // If the model is not created yet, only the field is set, and onTemplateReady copies it
        // over later.
        TachikomaDialogModel model = this.pageModel;
        if (model != null) {
            model.showDurationMs = durationMs;
        }
    }

    @Override
    public final TachikomaDialogModel createPresenter() {
        return new RewardDialogModel(this.rewardInfo);
    }

    @Override
    public final TachikomaDialogPage createPageHandler() {
        return new RewardDialogPage();
    }

    @Override
    public final void onTemplateReady() {
        super.onTemplateReady();
        // Reapplies the stored duration now that the model exists. If no duration was ever set,
        // this writes 0.
        this.pageModel.showDurationMs = this.showDurationMs;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.rewardInfo = null;
        // Clearing the static slot is what allows the next show call to proceed.
        sCurrentDialog = null;
    }

    @Nullable
    public static RewardTachikomaDialog show(RewardTachikomaDialog rewardTachikomaDialog, Activity activity, long durationMs, TKLoadCallback loadCallback, TachikomaDialog.PageListener pageListener) {
        // This overload reuses a dialog from create. It sets a page listener and applies the
        // duration only when it is positive, after show, so 0 or a negative value leaves the
        // model's duration untouched.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return null;
        }
        rewardTachikomaDialog.loadCallback = loadCallback;
        rewardTachikomaDialog.pageListener = pageListener;
        rewardTachikomaDialog.show(activity.getFragmentManager(), StringDecryptKt.decryptString(new byte[0], 43));
        if (durationMs > 0) {
            rewardTachikomaDialog.setShowDurationMs(durationMs);
        }
        sCurrentDialog = new WeakReference<>(rewardTachikomaDialog);
        return rewardTachikomaDialog;
    }

    @Nullable
    public static RewardTachikomaDialog show(PresenterContext presenterContext, Activity activity, long durationMs, DialogInterface.OnDismissListener onDismissListener, TKLoadCallback loadCallback) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return null;
        }
        TachikomaDialog.Params params = new TachikomaDialog.Params();
        params.setAdResultData(presenterContext.mAdResultData);
        params.setTemplateId(AdCoverHelper.getTemplateId(presenterContext.mAdTemplate));
        RewardTachikomaDialog create = create(presenterContext, params);
        create.loadCallback = loadCallback;
        create.setDismissListener(onDismissListener);
        create.setShowDurationMs(durationMs);
        create.show(activity.getFragmentManager(), StringDecryptKt.decryptString(new byte[0], 235));
        sCurrentDialog = new WeakReference<>(create);
        return create;
    }
}
