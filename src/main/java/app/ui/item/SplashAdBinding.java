/*
 * Holds the ad container and placeholder image of the splash_ad_fragment layout, and creates
 * instances from a LayoutInflater or an inflated view. The overloads without a component fill in
 * DataBindingUtil's default component and forward. The others call inflateInternal or bind with
 * R.layout.splash_ad_fragment, and the result is cast back to this type.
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

// Binding class of layout splash_ad_fragment (its generated source was not in the tree).
public abstract class SplashAdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView placeholderImage;

    public SplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.ImageView placeholderImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.placeholderImage = placeholderImage;
    }

    @NonNull
    public static SplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SplashAdBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.splash_ad_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SplashAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SplashAdBinding) ViewDataBinding.inflateInternal(inflater, com.xxz.mfztfd.R.layout.splash_ad_fragment, null, false, bindingComponent);
    }
    public static SplashAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SplashAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ScreenBinderMapper maps this layout id to SplashAdBindingImpl.
        return (SplashAdBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.splash_ad_fragment);
    }
}
