/*
 * Declares the row layout's label text view, the bindable page item it shows, and static factories
 * for the binding. A subclass implements setItem by storing the item in mItem, and getItem returns
 * the last item stored, or null before any. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the row layout id, and every bind overload ends in the base
 * class's static bind. DataBindingUtil.getDefaultComponent() is used when no component is passed.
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

// Binding class of layout row (its generated source was not in the tree).
public abstract class RowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;
    @Bindable
    protected app.home.ui2.PageItem mItem;

    /**
     * The label is stored after the parent constructor runs and cannot be reassigned.
     */
    public RowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setItem(@Nullable app.home.ui2.PageItem item);

    @Nullable
    public app.home.ui2.PageItem getItem() {
        return mItem;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the row to root; false lets root supply layout parameters only.
        return (RowBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the layout's root view are not turned into
        // layout parameters here.
        return (RowBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.row, null, false, bindingComponent);
    }
    public static RowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RowBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.row);
    }
}
