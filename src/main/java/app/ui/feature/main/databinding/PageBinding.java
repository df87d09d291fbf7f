/*
 * Binding class that exposes the single TextView of layout emt. The inflate and bind overloads
 * resolve to ViewDataBinding with that layout id. They return whatever binding subclass is
 * registered for it, cast to this type. Overloads without a component argument pass the default
 * component from DataBindingUtil.
 */
package app.ui.feature.main.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout emt (its generated source was not in the tree).
public abstract class PageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    /**
     * The subclass passes the TextView it mapped from the inflated tree. The super call runs first
     * and records the component, root and local field count.
     */
    public PageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PageBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.emt, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates emt with no parent and unattached, so the caller must add binding.getRoot() to a
     * view hierarchy itself.
     */
    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false means the layout params of the emt root are not
        // resolved against any parent.
        return (PageBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.emt, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an emt layout, because the layout id selects the binding class.
     */
    public static PageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PageBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.emt);
    }
}
