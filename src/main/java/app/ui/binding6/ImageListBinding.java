package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.mfztfd.R;

/**
 * Typed holder for an AppCompatImageView and a RecyclerView from one layout, built on the data
 * binding base class. Each factory calls inflateInternal or bind with that layout id and casts the
 * result. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads.
 */
public abstract class ImageListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final RecyclerView list;

    /**
     * The views arrive already resolved from the subclass's slot array, in the order image then
     * list.
     */
    public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.list = list;
    }

    @Deprecated
    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the new view is added to root; the cast
        // throws ClassCastException if the layout's mapped binding is another class.
        return (ImageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.b2y, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ImageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.b2y, (ViewGroup) null, false, component);
    }

    @Deprecated
    public static ImageListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageListBinding) ViewDataBinding.bind(component, view, R.layout.b2y);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the caller attaches getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
