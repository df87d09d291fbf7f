package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

/**
 * Typed holder for a single ImageView from one layout, built on the data binding base class. Every
 * factory resolves to inflateInternal or bind with that layout id and casts the result, and the
 * overloads without a component delegate with DataBindingUtil.getDefaultComponent().
 */
public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @Deprecated
    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; a layout
        // mapped to a different binding class makes the cast throw ClassCastException.
        return (ImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cot, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cot, (ViewGroup) null, false, component);
    }

    @Deprecated
    public static ImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageBinding) ViewDataBinding.bind(component, view, R.layout.cot);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, leaving the caller to attach
        // getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageBinding bind(@NonNull View view) {
        // Meant for a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
