/*
 * Holds typed references to the two views of layout kj0, a FrameLayout and a ConstraintLayout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * build whatever concrete binding the data binding library has registered for kj0. The casts to
 * this type depend on that registration. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package app.databinding.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class EmptyStateBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout layoutFrame;
   @NonNull
   public final ConstraintLayout rootLayout;


   /**
    * Subclasses pass the views they pulled out of the inflated hierarchy; the fields are final and
    * non-null, so every view must be supplied here.
    */
   public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
         FrameLayout layoutFrame, ConstraintLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutFrame = layoutFrame;
      this.rootLayout = rootLayout;
   }


   /**
    * The view must be the root of an inflated kj0 layout, since the lookup is keyed on that layout
    * id.
    */
   public static EmptyStateBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }


   @NonNull
   public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateWithComponent(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
   }


   @Deprecated
   @NonNull
   public static EmptyStateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The layout is added to root only when attachToRoot is true; otherwise a non-null root only
      // supplies layout parameters for the new root view.
      return (EmptyStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.kj0, root,
            attachToRoot, component);
   }


   @Deprecated
   @NonNull
   public static EmptyStateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With no parent, LayoutInflater ignores the layout attributes on the root element of kj0.
      return (EmptyStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.kj0, null,
            false, component);
   }


   @Deprecated
   public static EmptyStateBinding bindWithComponent(@NonNull View view,
         @Nullable Object component) {
      return (EmptyStateBinding) ViewDataBinding.bind(component, view, R.layout.kj0);
   }


   @NonNull
   public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

}
