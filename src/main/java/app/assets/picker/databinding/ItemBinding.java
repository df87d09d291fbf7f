/*
 * Data binding base for the picker_item row layout: it exposes the label and subtitle TextViews
 * and holds a bindable ItemListFragment.ListItem that the concrete subclass writes into those
 * views. Rows are created through the inflate overloads, which inflate picker_item, or through
 * bind on a view that is already inflated. Each path ends in ViewDataBinding, which chooses the
 * concrete class from the layout id.
 */
package app.assets.picker.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout picker_item (its generated source was not in the tree).
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView subtitle;
    @Bindable
    protected app.assets.picker.ui.ItemListFragment.ListItem mItem;

    /**
     * Called by the subclass with the two text views it has located; a local field count of 0
     * means no observable fields are tracked.
     */
    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        , android.widget.TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.subtitle = subtitle;
    }

    /**
     * The implementation stores the item and schedules a rebind, so the views change on the next
     * binding pass, not during this call.
     */
    public abstract void setItem(@Nullable app.assets.picker.ui.ItemListFragment.ListItem item);

    /**
     * Returns the item last passed to setItem, or null before the first call.
     */
    @Nullable
    public app.assets.picker.ui.ItemListFragment.ListItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.picker_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned row to a
        // view tree.
        return (ItemBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.picker_item, null, false, bindingComponent);
    }
    public static ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.picker_item);
    }
}
