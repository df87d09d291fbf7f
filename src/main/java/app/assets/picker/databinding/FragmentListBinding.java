/*
 * Data binding base for the fragment_list layout, whose only bound view is a RecyclerView; there
 * are no bindable variables. Instances come from the inflate overloads, which inflate the layout,
 * or from bind, which wraps a view that was already inflated. The deprecated overloads take an
 * explicit binding component, and the others pass the default one from DataBindingUtil. Every path
 * casts the ViewDataBinding result to this type.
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

// Binding class of layout fragment_list (its generated source was not in the tree).
public abstract class FragmentListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Called by the subclass with the RecyclerView it has found in the inflated layout.
     */
    public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentListBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentListBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.fragment_list, null, false, bindingComponent);
    }
    public static FragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_list inflation, because the layout id chooses
        // the binding class.
        return (FragmentListBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.fragment_list);
    }
}
