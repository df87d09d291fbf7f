// Stand-in for the Kuaishou ad SDK's ProxyDialog (not served by any registry; the install popup needs it): a dialog that shows
// the layout its subclass names and lets the subclass bind its views.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ProxyDialog extends Dialog {
    protected final Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    public abstract int getLayoutId();

    public void initView(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        initView(view);
    }
    // members the components' dialogs call
    public android.view.ViewGroup createContentView() { return null; }
    public void bindListeners(android.view.View p0) { }
    public boolean isOutsideCancelable() { return false; }
}
