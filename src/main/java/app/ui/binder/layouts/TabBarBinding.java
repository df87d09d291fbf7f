/*
 * Declares the binding for layout v2d, exposing its TabBarLayout as contentHolder. The static
 * inflate and bind overloads all hand the work to ViewDataBinding with that layout id.
 * AppDataBinderMapper then builds TabBarBindingImpl after checking the root view's tag.
 */
package app.ui.binder.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TabBarBinding extends ViewDataBinding {
    @NonNull
    public final com.sdk.bridge.TabBarLayout contentHolder;

    /**
     * _localFieldCount is the number of observable fields tracked; TabBarBindingImpl passes 0.
     */
    public TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sdk.bridge.TabBarLayout contentHolder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHolder = contentHolder;
    }

    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TabBarBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.v2d, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // container.
        return (TabBarBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.v2d, null, false, bindingComponent);
    }
    public static TabBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TabBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from v2d; any other tag makes the mapper throw.
        return (TabBarBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.v2d);
    }
}
