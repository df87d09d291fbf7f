package app.ui.item;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout debug_menu (its generated source was not in the tree).
public abstract class DebugMenuBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected app.ui.settings.DebugMenuFragment.MenuItem mItem;

    public DebugMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable app.ui.settings.DebugMenuFragment.MenuItem item);

    @Nullable
    public app.ui.settings.DebugMenuFragment.MenuItem getItem() {
        return mItem;
    }

    @NonNull
    public static DebugMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DebugMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DebugMenuBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.debug_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DebugMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DebugMenuBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.debug_menu, null, false, bindingComponent);
    }
    public static DebugMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DebugMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DebugMenuBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.debug_menu);
    }
}
