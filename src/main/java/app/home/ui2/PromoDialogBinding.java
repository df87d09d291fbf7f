/*
 * Abstract binding for the promo_dialog layout. It holds the Lottie animation view and four text
 * views as final fields, plus an AgreementViewModel variable. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to their deprecated forms. Those
 * forms call ViewDataBinding's internal inflate or bind with promo_dialog's id and cast the
 * result. The concrete subclass supplies setViewModel and the work of copying model values into
 * the views.
 */
package app.home.ui2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout promo_dialog (its generated source was not in the tree).
public abstract class PromoDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView agreementText;
    @NonNull
    public final android.widget.TextView policyText;
    @NonNull
    public final android.widget.TextView playButton;
    @NonNull
    public final android.widget.TextView closeButton;
    /**
     * Written by the subclass's setViewModel, so getViewModel returns null until that has been
     * called.
     */
    @Bindable
    protected app.home.ui2.AgreementViewModel mViewModel;

    /**
     * Subclasses pass the views in the order animationView, agreementText, policyText, playButton,
     * closeButton. The last four share one type, so the compiler would not catch a swapped order
     * and views would land in the wrong fields.
     */
    public PromoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView agreementText
        , android.widget.TextView policyText
        , android.widget.TextView playButton
        , android.widget.TextView closeButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.agreementText = agreementText;
        this.policyText = policyText;
        this.playButton = playButton;
        this.closeButton = closeButton;
    }

    /**
     * The implementation stores the model, sets the dirty bit 0x1 and requests a rebind that
     * copies the model's agreement and policy texts.
     */
    public abstract void setViewModel(@Nullable app.home.ui2.AgreementViewModel viewModel);

    @Nullable
    public app.home.ui2.AgreementViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PromoDialogBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.promo_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root's layout params from promo_dialog are not applied, and the
        // caller is responsible for attaching the returned view.
        return (PromoDialogBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.promo_dialog, null, false, bindingComponent);
    }
    public static PromoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromoDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The promo_dialog id, not the view, selects the binding class, so the view must have been
        // inflated from that layout.
        return (PromoDialogBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.promo_dialog);
    }
}
