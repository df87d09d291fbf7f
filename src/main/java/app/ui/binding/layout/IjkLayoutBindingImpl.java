/*
 * Concrete binding for the ijk layout, with no variables and no observed fields. Construction maps
 * the views into a two-slot array and keeps the ConstraintLayout and FrameLayout. It then marks
 * the binding dirty and requests a rebind, and executeBindings only clears the dirty flag.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public class IjkLayoutBindingImpl extends IjkLayoutBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final ConstraintLayout animationLogicConstraint;
   public long mDirtyFlags;

   static {
      // Puts R.id.z0r in slot 1, which the constructor casts to FrameLayout; slot 0 is read as the
      // ConstraintLayout.
      sViewsWithIds.put(R.id.z0r, 1);
   }

   public IjkLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The two slots match the indices 0 and 1 that the other constructor reads.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // There are no variables to bind, so this only resets the flag that hasPendingBindings
         // reads.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public IjkLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (FrameLayout)bindings[1]);
      // Starts fully dirty; invalidateAll below then sets the flag to 1 and schedules a rebind.
      this.mDirtyFlags = -1L;
      this.animationLogicConstraint = (ConstraintLayout)bindings[0];
      this.animationLogicConstraint.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Reports success for any variable id and ignores the value.
      return true;
   }
}
