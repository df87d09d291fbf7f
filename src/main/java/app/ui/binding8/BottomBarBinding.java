/*
 * Declares the typed view holder for a layout with a left container, an outer constraint container
 * and two text views, together with the static factories that inflate or bind that layout. Each
 * factory overload fills in the missing arguments, usually the library's default component. It
 * then ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, always with the same
 * layout resource. The data binding library supplies the concrete instance. Its final view fields
 * are set once in the constructor, so callers read them directly after inflation or binding.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

/**
 * Abstract, so only a subclass that maps the views out of an inflated tree can be created.
 */
public abstract class BottomBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * four views must already be resolved from the inflated hierarchy.
     */
    public BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftContainer
        , ConstraintLayout container
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;


        this.container = container;


        this.titleText = titleText;


        this.subtitleText = subtitleText;

    }


    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static BottomBarBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object dummyComponent) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout parameters to the new view.
        return ViewDataBinding.<BottomBarBinding>inflateInternal(inflater, R.layout.m6z, root, attachToRoot, dummyComponent);
    }



    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static BottomBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                        @Nullable Object dummyComponent) {
        // With no parent and no attaching, the returned root view is detached and has no layout
        // parameters from a parent.
        return ViewDataBinding.<BottomBarBinding>inflateInternal(inflater, R.layout.m6z, null, false, dummyComponent);
    }

    public static BottomBarBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated, using the default component, which may be null
        // if none was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    public static BottomBarBinding bindWithComponent(@NonNull View view,
                                                     @Nullable Object dummyComponent) {
        // The binding is looked up by this layout resource, and the cast assumes the view was
        // inflated from that same layout.
        return (BottomBarBinding) ViewDataBinding.bind(dummyComponent, view, R.layout.m6z);
    }


    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest overload: detached root, default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithGroup, with the default component filled in.
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
