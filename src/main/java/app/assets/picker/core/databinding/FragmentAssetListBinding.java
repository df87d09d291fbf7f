/*
 * Data binding base for the fragment_asset_list layout: it exposes the title TextView and the
 * RecyclerView as fields and holds a bindable title string, while the concrete subclass writes
 * that title into the view. Callers obtain an instance either by inflating the layout through one
 * of the inflate overloads or by wrapping an already inflated view with bind. Both routes end in
 * ViewDataBinding, which chooses the concrete class from the layout id.
 */
package app.assets.picker.core.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout fragment_asset_list (its generated source was not in the tree).
public abstract class FragmentAssetListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected java.lang.String mTitle;

    /**
     * Called by the subclass with the views it has already located; the subclass passes 0 as the
     * local field count because it observes no fields.
     */
    public FragmentAssetListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    /**
     * Returns the title last passed to setTitle, or null if setTitle has not been called yet.
     */
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; with attachToRoot false, root only supplies
        // layout parameters and the caller must add the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAssetListBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.fragment_asset_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentAssetListBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.fragment_asset_list, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_asset_list inflation, because the layout id passed
     * on selects the binding class.
     */
    public static FragmentAssetListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAssetListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAssetListBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.fragment_asset_list);
    }
}
