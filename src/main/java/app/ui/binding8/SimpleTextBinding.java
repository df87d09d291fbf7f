/*
 * Declares the typed view holder for a layout with a title text, a subtitle text and a divider
 * view, together with static factories that inflate or bind that layout resource. Every factory
 * overload fills in the missing arguments, usually the library's default component. It then ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout. The three final
 * view fields are set once by the constructor, which a subclass calls after resolving the views
 * from the inflated tree.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

/**
 * Abstract; the data binding library supplies a concrete subclass that fills the fields.
 */
public abstract class SimpleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as plain View, so any view class used for the divider in the layout fits here.
     */
    @NonNull
    public final View divider;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views must
     * already come from the inflated hierarchy.
     */
    public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;


        this.subtitleText = subtitleText;


        this.divider = divider;

    }


    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static SimpleTextBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object dummyComponent) {
        // When attachToRoot is true the new view is added to root; otherwise root only supplies
        // its layout parameters.
        return ViewDataBinding.<SimpleTextBinding>inflateInternal(inflater, R.layout.lfb, root, attachToRoot, dummyComponent);
    }



    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static SimpleTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                         @Nullable Object dummyComponent) {
        // With no parent and no attaching, the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<SimpleTextBinding>inflateInternal(inflater, R.layout.lfb, null, false, dummyComponent);
    }

    public static SimpleTextBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, with the default component, which may be null if
        // none was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    public static SimpleTextBinding bindWithComponent(@NonNull View view,
                                                      @Nullable Object dummyComponent) {
        // The lookup uses this layout resource, and the cast assumes the view came from that same
        // layout.
        return (SimpleTextBinding) ViewDataBinding.bind(dummyComponent, view, R.layout.lfb);
    }


    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest overload: detached root, default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithGroup, with the default component filled in.
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
