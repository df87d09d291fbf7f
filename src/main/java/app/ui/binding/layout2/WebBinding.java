/*
 * Abstract binding for layout d75 that exposes its WebView. WebBindingImpl fills the field from
 * slot 1 of its binding array, and ResourceIds maps the inflated layout to that subclass.
 */
package app.ui.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class WebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public WebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The @NonNull contract depends on the subclass passing a mapped WebView.
        this.webView = webView;
    }

    @NonNull
    @Deprecated
    public static WebBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates d75 under root, attaching it only when attachToRoot is true, with the given
        // component.
        return ViewDataBinding.<WebBinding>inflateInternal(inflater, R.layout.d75, root, attachToRoot, component);
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component in place of an explicit one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
