/*
 * Declares typed fields for the page layout's fragment container, status area, progress bar,
 * message text and optionalView, along with static factories for the binding. No variables are
 * declared, so a binding of this layout only gives direct access to these five views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the page layout id, and every bind
 * overload ends in the base class's static bind. DataBindingUtil.getDefaultComponent() is used
 * when no component is passed.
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

// Binding class of layout page (its generated source was not in the tree).
public abstract class PageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.LinearLayout statusView;
    @NonNull
    public final android.widget.ProgressBar progressView;
    @NonNull
    public final android.widget.TextView messageText;
    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final android.view.View optionalView;

    public PageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
        , android.widget.LinearLayout statusView
        , android.widget.ProgressBar progressView
        , android.widget.TextView messageText
        , android.view.View optionalView
        ) {
        // The five views are stored after the parent constructor runs and cannot be reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.statusView = statusView;
        this.progressView = progressView;
        this.messageText = messageText;
        this.optionalView = optionalView;
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the page to root; false lets root supply layout parameters only.
        return (PageBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the layout's root view are not turned into
        // layout parameters here.
        return (PageBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.page, null, false, bindingComponent);
    }
    public static PageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PageBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.page);
    }
}
