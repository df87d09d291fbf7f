/*
 * Gives typed access to the four views of layout sfn: a main container, an empty-state text, a
 * recycler list and a footer container. The subclass RecyclerLayoutBindingBaseImpl finds these
 * views and passes them to the constructor, which only stores them. The static inflate and bind
 * methods create a binding for that layout, or attach one to an existing view tree. The overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package app.binding.layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout sfn (its generated source was not in the tree).
public abstract class RecyclerLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mainContainer;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout footerContainer;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The subclass passes
     * 0.
     */
    public RecyclerLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mainContainer
        , android.widget.TextView emptyText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout footerContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.footerContainer = footerContainer;
    }

    @NonNull
    public static RecyclerLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the sfn layout resolves to a binding of this type. When
        // attachToRoot is true, the inflated tree is added to root.
        return (RecyclerLayoutBindingBase) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.sfn, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerLayoutBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root is left unattached, and the caller must add it to a
        // view tree.
        return (RecyclerLayoutBindingBase) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.sfn, null, false, bindingComponent);
    }
    public static RecyclerLayoutBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerLayoutBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view tree that was already inflated from sfn. The layout id tells the
        // data-binding library which binding to create.
        return (RecyclerLayoutBindingBase)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.sfn);
    }
}
