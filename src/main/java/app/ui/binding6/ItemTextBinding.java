package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

/**
 * Typed holder for four TextViews from one item layout, built on the data binding base class.
 * Every factory ends in inflateInternal or bind with that layout id, followed by a cast. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and call the
 * deprecated forms.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;

    /**
     * Parameters follow alphabetical field order, which differs from the slot order used in
     * ItemTextBindingImpl, so callers must pass each view by field name, not by slot.
     */
    public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView codeText, TextView countText, TextView nameText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.countText = countText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Deprecated
    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; the cast
        // throws ClassCastException if the layout maps to a different binding class.
        return (ItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zxn, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zxn, (ViewGroup) null, false, component);
    }

    @Deprecated
    public static ItemTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTextBinding) ViewDataBinding.bind(component, view, R.layout.zxn);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
