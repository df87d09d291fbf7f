/*
 * Declares typed fields for the agreement_item layout's icon, title and subtitle, the bindable
 * menu item shown in them, and static factories for the binding. A subclass implements setItem by
 * storing the item in mItem, and getItem returns whatever was stored last. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with the agreement_item layout id, and each bind
 * overload ends in the base class's static bind. DataBindingUtil.getDefaultComponent() is used
 * when no component is given.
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

// Binding class of layout agreement_item (its generated source was not in the tree).
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    /**
     * Null until setItem is first called; protected so the subclass can write it.
     */
    @Bindable
    protected app.home.ui2.MenuItem mItem;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * ItemBindingImpl stores the item and schedules a pass that copies it into the three views.
     */
    public abstract void setItem(@Nullable app.home.ui2.MenuItem item);

    @Nullable
    public app.home.ui2.MenuItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated row to root; false lets root supply layout
        // parameters only.
        return (ItemBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.agreement_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the layout's root view are not turned into
        // layout parameters here.
        return (ItemBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.agreement_item, null, false, bindingComponent);
    }
    public static ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.agreement_item);
    }
}
