/*
 * Data binding base for the settings layout, exposing its Switch and RecyclerView as fields. The
 * layout has no bindable variables, so callers read and change these views directly. Instances
 * come from the inflate overloads or from bind on a view that is already inflated. The layout id
 * passed to ViewDataBinding chooses the concrete class.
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

// Binding class of layout settings (its generated source was not in the tree).
public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Switch settingSwitch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Called by the subclass with the switch and list views taken from slots 1 and 2 of its
     * bindings array.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Switch settingSwitch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingSwitch = settingSwitch;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // view tree.
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.settings, null, false, bindingComponent);
    }
    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a settings inflation, because the layout id chooses the
        // binding class.
        return (SettingsBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.settings);
    }
}
