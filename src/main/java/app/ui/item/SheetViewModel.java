/*
 * Holds the three views of the sheet_view_model layout and offers static ways to create the
 * binding. The overloads without a component pass DataBindingUtil's default component and forward.
 * The rest call ViewDataBinding.inflateInternal or bind with R.layout.sheet_view_model, and the
 * result is cast back to this type.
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

// Binding class of layout sheet_view_model (its generated source was not in the tree).
public abstract class SheetViewModel extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.view.View maskView;

    public SheetViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.TextView closeButton
        , android.view.View maskView
        ) {
        // SheetViewModelImpl passes 0 as _localFieldCount, so no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.maskView = maskView;
    }

    @NonNull
    public static SheetViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SheetViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SheetViewModel) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.sheet_view_model, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SheetViewModel inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SheetViewModel inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (SheetViewModel) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.sheet_view_model, null, false, bindingComponent);
    }
    public static SheetViewModel bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SheetViewModel bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated. ScreenBinderMapper maps this layout id to
        // SheetViewModelImpl.
        return (SheetViewModel)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.sheet_view_model);
    }
}
