/*
 * Abstract binding for the ijk layout that exposes its FrameLayout and offers static inflation
 * helpers, while IjkLayoutBindingImpl supplies the binding behaviour.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class IjkLayoutBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout frameLayout;

   /**
    * The FrameLayout is fixed at construction and marked non-null for callers.
    */
   public IjkLayoutBinding(Object _boInternalBindable, View _root, int _localFieldCount, FrameLayout frameLayout) {
      super(_boInternalBindable, _root, _localFieldCount);
      this.frameLayout = frameLayout;
   }

   @NonNull
   @Deprecated
   public static IjkLayoutBinding inflateLegacy(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates R.layout.ijk through the data-binding runtime with the given component.
      return ViewDataBinding.inflateInternal(inflater, R.layout.ijk, root, attachToRoot, component);
   }

   @NonNull
   public static IjkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default DataBindingComponent, so callers need not supply one.
      return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
