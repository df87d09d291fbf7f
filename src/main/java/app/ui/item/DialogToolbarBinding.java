/*
 * Gives typed access to the dialog_toolbar layout's Toolbar and its FrameLayout container, along
 * with static factories for the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the dialog_toolbar layout id, and each bind overload ends
 * in the base class's static bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.item;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout dialog_toolbar (its generated source was not in the tree).
public abstract class DialogToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Nothing in this binding adds content to this FrameLayout; it is only exposed.
     */
    @NonNull
    public final android.widget.FrameLayout container;

    public DialogToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout container
        ) {
        // Toolbar and container are stored after the parent constructor runs; both are final and
        // are set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

    @NonNull
    public static DialogToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false lets root supply layout
        // parameters only.
        return (DialogToolbarBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.dialog_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the layout's root view are not turned into
        // layout parameters here.
        return (DialogToolbarBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.dialog_toolbar, null, false, bindingComponent);
    }
    public static DialogToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base class's bind receives the dialog_toolbar layout id, and its result is cast to
        // this type.
        return (DialogToolbarBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.dialog_toolbar);
    }
}
