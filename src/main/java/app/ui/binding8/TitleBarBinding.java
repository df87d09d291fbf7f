/*
 * Declares the typed view holder for a layout with a header constraint layout, a body linear
 * layout and three text views for title, subtitle and action, together with static factories for
 * that layout resource. Each factory overload supplies defaults, mainly the library's default
 * component. It then ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout. The five final view fields are assigned once in the constructor, so a caller can use
 * them right after inflation. The concrete instance comes from the data binding library.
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
 * Abstract; only a subclass that resolves the five views from an inflated tree can be created.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; each view argument
     * must already be resolved from the inflated hierarchy.
     */
    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout headerLayout
        , LinearLayout bodyLayout
        , TextView titleText
        , TextView subtitleText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;


        this.bodyLayout = bodyLayout;


        this.titleText = titleText;


        this.subtitleText = subtitleText;


        this.actionText = actionText;

    }


    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static TitleBarBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object dummyComponent) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only lends
        // layout parameters.
        return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.f4c, root, attachToRoot, dummyComponent);
    }



    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static TitleBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                       @Nullable Object dummyComponent) {
        // With no parent and no attaching, the root comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.f4c, null, false, dummyComponent);
    }

    public static TitleBarBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component, which may be null if
        // none was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object and is used by the
    * androidx.databinding library to pass DataBindingComponent.
    */
    @Deprecated
    public static TitleBarBinding bindWithComponent(@NonNull View view,
                                                    @Nullable Object dummyComponent) {
        // The binding is found by this layout resource; the cast assumes the view was inflated
        // from it.
        return (TitleBarBinding) ViewDataBinding.bind(dummyComponent, view, R.layout.f4c);
    }


    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest overload: detached root, default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithGroup, with the default component filled in.
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
