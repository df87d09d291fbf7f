/*
 * Binding class for layout agreement: an agreement text, two RecyclerViews, a checkbox and two
 * buttons. It also holds an AgreementViewModel variable marked @Bindable. A concrete subclass
 * supplies the views through the constructor and implements setViewModel. getViewModel returns
 * whatever was last set. The static inflate and bind overloads pass the agreement layout id to
 * ViewDataBinding, which creates that subclass and casts it back to this type.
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

// Binding class of layout agreement (its generated source was not in the tree).
public abstract class AgreementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView agreementText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rowList;
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.TextView agreeButton;
    @NonNull
    public final android.widget.TextView dismissButton;
    @Bindable
    protected app.home.ui2.AgreementViewModel mViewModel;

    public AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView agreementText
        , androidx.recyclerview.widget.RecyclerView itemList
        , androidx.recyclerview.widget.RecyclerView rowList
        , android.widget.CheckBox agreeCheckBox
        , android.widget.TextView agreeButton
        , android.widget.TextView dismissButton
        ) {
        // The super call must come first. It hands the component, root and number of observed
        // local fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementText = agreementText;
        this.itemList = itemList;
        this.rowList = rowList;
        this.agreeCheckBox = agreeCheckBox;
        this.agreeButton = agreeButton;
        this.dismissButton = dismissButton;
    }

    /**
     * The subclass stores the model in mViewModel and schedules a rebind, so the layout
     * expressions pick up the new model.
     */
    public abstract void setViewModel(@Nullable app.home.ui2.AgreementViewModel viewModel);

    /**
     * Returns null before any model is set, so callers must check for null before using it.
     */
    @Nullable
    public app.home.ui2.AgreementViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates agreement into root, attaching it only when attachToRoot is
        // true, then casts the binding registered for that layout id.
        return (AgreementBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload has no parent and does not attach, so the caller adds binding.getRoot() to
        // a hierarchy itself.
        return (AgreementBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.agreement, null, false, bindingComponent);
    }
    public static AgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AgreementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an agreement layout, since the layout id passed here
        // selects the binding class.
        return (AgreementBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.agreement);
    }
}
