/*
 * Holds typed references to the two FrameLayouts of layout dxw and supplies static factories that
 * either inflate dxw or bind to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the result is cast to this type, so
 * the library must have a concrete binding registered for dxw. Overloads without a component use
 * DataBindingUtil's default component.
 */
package app.databinding.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class SplitLayoutBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout leftFrame;
   @NonNull
   public final FrameLayout rightFrame;


   /**
    * Both frames have the same type, so a subclass that passes them in the wrong order still
    * compiles but swaps leftFrame and rightFrame.
    */
   public SplitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
         FrameLayout leftFrame, FrameLayout rightFrame) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leftFrame = leftFrame;
      this.rightFrame = rightFrame;
   }


   /**
    * The view must be the root of an inflated dxw layout.
    */
   public static SplitLayoutBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }


   @NonNull
   public static SplitLayoutBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateWithComponent(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
   }


   @Deprecated
   @NonNull
   public static SplitLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The layout is attached to root only when attachToRoot is true; otherwise root just
      // supplies layout parameters.
      return (SplitLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dxw, root,
            attachToRoot, component);
   }


   @Deprecated
   @NonNull
   public static SplitLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With a null parent, the layout attributes on dxw's root element are ignored.
      return (SplitLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dxw, null,
            false, component);
   }


   @Deprecated
   public static SplitLayoutBinding bindWithComponent(@NonNull View view,
         @Nullable Object component) {
      // Resolves the binding for this view and layout id and casts it to this type.
      return (SplitLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dxw);
   }


   @NonNull
   public static SplitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument inflate with a null parent and no attachment.
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

}
