/*
 * Binding class that exposes the views of layout fragment_payment as final fields. A concrete
 * subclass supplies them through the constructor after mapping the inflated tree. The static
 * inflate and bind overloads pass the layout id to ViewDataBinding, which creates that subclass
 * and casts it back to this type. The overloads without a component argument use the default
 * component from DataBindingUtil. The included panels are reachable under two names each, and both
 * names point to one binding object.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding class of layout fragment_payment (the quiz page); its implementation is MainContentBinding.
public abstract class PaymentBinding extends ViewDataBinding {
    @NonNull
    public final com.zenrevo.base.view.ComponentToolbar toolbar;
    @NonNull
    public final app.ui.binding8.BottomBarBinding bottomBar;
    // the quiz page's names of the two included panels
    @NonNull
    public final app.ui.binding8.BottomBarBinding firstPanel;
    @NonNull
    public final app.ui.binding8.TitleBarBinding titleBar;
    @NonNull
    public final app.ui.binding8.TitleBarBinding secondPanel;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView firstIcon;
    @NonNull
    public final android.widget.ImageView secondIcon;
    @NonNull
    public final android.widget.ImageView buttonIcon;
    @NonNull
    public final android.widget.LinearLayout firstInputLayout;
    @NonNull
    public final android.widget.LinearLayout secondInputLayout;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.LinearLayout codeLayout;
    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final android.widget.TextView textA;
    @NonNull
    public final android.widget.TextView textB;
    @NonNull
    public final android.widget.TextView textC;
    @NonNull
    public final android.widget.TextView textD;
    @NonNull
    public final android.widget.TextView firstInput;
    @NonNull
    public final android.widget.TextView secondInput;
    @NonNull
    public final android.widget.TextView counter;
    @NonNull
    public final android.widget.TextView restartButton;
    @NonNull
    public final android.widget.ImageView headerImage;
    @NonNull
    public final com.zenrevo.util.view.AutoStateInsetView statusBar;

    /**
     * The parameters follow the order of the mapped views the subclass passes in. bottomBar and
     * titleBar have no parameter of their own; they are filled from firstPanel and secondPanel.
     */
    public PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenrevo.base.view.ComponentToolbar toolbar
        , app.ui.binding8.BottomBarBinding firstPanel
        , app.ui.binding8.TitleBarBinding secondPanel
        , android.widget.FrameLayout adContainer
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView buttonIcon
        , android.widget.LinearLayout firstInputLayout
        , android.widget.LinearLayout secondInputLayout
        , android.widget.LinearLayout buttonLayout
        , android.widget.LinearLayout codeLayout
        , android.widget.TextView nextButton
        , android.widget.TextView textA
        , android.widget.TextView textB
        , android.widget.TextView textC
        , android.widget.TextView textD
        , android.widget.TextView firstInput
        , android.widget.TextView secondInput
        , android.widget.TextView counter
        , android.widget.TextView restartButton
        , android.widget.ImageView headerImage
        , com.zenrevo.util.view.AutoStateInsetView statusBar
        ) {
        // The super call must run first. It hands the binding component, root view and count of
        // observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // bottomBar and firstPanel are assigned the same argument, so both fields hold one
        // BottomBarBinding. Code may use either name and reach the same included panel.
        this.bottomBar = firstPanel;
        this.firstPanel = firstPanel;
        // titleBar and secondPanel are likewise one TitleBarBinding under two names.
        this.titleBar = secondPanel;
        this.secondPanel = secondPanel;
        this.adContainer = adContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.buttonIcon = buttonIcon;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.buttonLayout = buttonLayout;
        this.codeLayout = codeLayout;
        this.nextButton = nextButton;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.counter = counter;
        this.restartButton = restartButton;
        this.headerImage = headerImage;
        this.statusBar = statusBar;
    }

    /**
     * Inflates with whatever default component DataBindingUtil holds, which may be null if the app
     * never set one.
     */
    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_payment into root, attaching it only when attachToRoot
        // is true. It returns the binding created for that layout id, so the cast holds only if
        // the layout maps to a subclass of this type.
        return (PaymentBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.fragment_payment, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view already inflated from fragment_payment. Views from another layout do not map to
     * this binding.
     */
    public static PaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaymentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here selects the binding class, so the view must be the root of
        // fragment_payment.
        return (PaymentBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.fragment_payment);
    }
}
