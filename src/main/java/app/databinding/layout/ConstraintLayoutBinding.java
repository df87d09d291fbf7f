/*
 * Inflates or binds the ar5 layout and returns it typed as this binding. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin calls ViewDataBinding's internal inflate or bind with the ar5 layout
 * id and casts the result to this class.
 */
package app.databinding.layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout ar5 (its generated source was not in the tree).
public abstract class ConstraintLayoutBinding extends ViewDataBinding {

    public ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ConstraintLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.ar5, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the returned root carries no parent layout params, and
        // the caller must add it to a view tree itself.
        return (ConstraintLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.ar5, null, false, bindingComponent);
    }
    public static ConstraintLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConstraintLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here, not the view, selects the binding class, so the view given
        // must come from the ar5 layout.
        return (ConstraintLayoutBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.ar5);
    }
}
