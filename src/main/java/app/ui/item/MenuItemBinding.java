/*
 * Declares typed fields for the menu_item layout's row container, title, subtitle and icon, the
 * bindable debug menu item they show, and static factories for the binding. A subclass implements
 * setItem by storing the item in mItem, and getItem returns the last item stored, or null before
 * any. Every inflate overload ends in ViewDataBinding.inflateInternal with the menu_item layout
 * id, and every bind overload ends in the base class's static bind.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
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

// Binding class of layout menu_item (its generated source was not in the tree).
public abstract class MenuItemBinding extends ViewDataBinding {
    /**
     * Exposed for outside code; nothing in this binding sets anything on the row.
     */
    @NonNull
    public final android.widget.LinearLayout row;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.ImageView icon;
    @Bindable
    protected app.ui.settings.DebugMenuFragment.MenuItem mItem;

    public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout row
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.ImageView icon
        ) {
        // The four views are stored after the parent constructor runs and are final from then on.
        super(_bindingComponent, _root, _localFieldCount);
        this.row = row;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public abstract void setItem(@Nullable app.ui.settings.DebugMenuFragment.MenuItem item);

    @Nullable
    public app.ui.settings.DebugMenuFragment.MenuItem getItem() {
        return mItem;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated row to root; false lets root supply layout
        // parameters only.
        return (MenuItemBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.menu_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the layout's root view are not turned into
        // layout parameters here.
        return (MenuItemBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.menu_item, null, false, bindingComponent);
    }
    public static MenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MenuItemBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.menu_item);
    }
}
