/*
 * Typed holder for the five views of one layout (a frame, an image, two linear panels and a
 * label), built on the data binding base class. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's resource id and casts
 * the result. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class FrameListBinding extends ViewDataBinding  {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView label;

    /**
     * Receives views that a subclass has already located; _localFieldCount is how many observed
     * fields the base class tracks, and FrameListBindingImpl passes 0.
     */
    public FrameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            FrameLayout frame, ImageView image, LinearLayout leftPanel,
                            LinearLayout rightPanel, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.image = image;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.label = label;
    }

    @Deprecated
    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; the cast
        // throws ClassCastException if the layout maps to another binding class.
        return (FrameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ihl, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FrameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ihl, (ViewGroup) null, false, component);
    }

    @Deprecated
    public static FrameListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrameListBinding) ViewDataBinding.bind(component, view, R.layout.ihl);
    }

    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with a null parent and attachToRoot
        // false, so the caller must attach getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FrameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
