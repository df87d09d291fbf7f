// Stand-in for the Kuaishou ad SDK's TachikomaDialog (not served by any registry): a dialog fragment that shows a
// tachikoma template page for an ad; its subclass makes the page's model and handler. The template engine is not in the
// build, so the page stays empty.
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;

import com.kwad.components.core.webview.tachikoma.callback.TKLoadCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public class TachikomaDialog extends DialogFragment {
    public AdResultData mAdResultData;
    public String templateId;
    public AdTemplate adTemplate;
    public Object pageConfig;
    public TKLoadCallback loadCallback;
    public PageListener pageListener;
    public TachikomaDialogModel pageModel;
    private DialogInterface.OnDismissListener dismissListener;

    public interface PageListener {
    }

    public static class Params {
        private AdResultData adResultData;
        private String templateId;
        private AdTemplate adTemplate;
        private Object pageConfig;

        public AdResultData getAdResultData() { return adResultData; }
        public void setAdResultData(AdResultData data) { adResultData = data; }
        public String getTemplateId() { return templateId; }
        public void setTemplateId(String id) { templateId = id; }
        public AdTemplate getAdTemplate() { return adTemplate; }
        public void setAdTemplate(AdTemplate template) { adTemplate = template; }
        public Object getPageConfig() { return pageConfig; }
        public void setPageConfig(Object config) { pageConfig = config; }
    }

    public TachikomaDialogModel createPresenter() { return null; }

    public TachikomaDialogPage createPageHandler() { return null; }

    public void onTemplateReady() { }

    public void setDismissListener(DialogInterface.OnDismissListener listener) { dismissListener = listener; }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
