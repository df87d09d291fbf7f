/*
 * Concrete binding for the progress layout, with no variables or observed fields. The public
 * constructor maps the view tree into a four-slot array with the id table. The private constructor
 * casts those slots into the base constructor, clears the progressBar tag, registers the root and
 * schedules an initial rebind. After that, executeBindings only resets the dirty flag.
 */
package app.databinding.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();


   static {
      // The entries are not in slot order, which is harmless because each id keeps its own slot:
      // f00 takes 1, r4n takes 2 and j66 takes 3, with slot 0 left for the root.
      sViewsWithIds.put(R.id.r4n, 2);
      sViewsWithIds.put(R.id.j66, 3);
      sViewsWithIds.put(R.id.f00, 1);
   }


   /**
    * -1 sets every bit, so a binding stays pending until the first executeBindings.
    */
   private long mDirtyFlags = -1L;


   public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The size 4 covers slots 0 to 3 read below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
            sViewsWithIds));
   }


   @Override
   public void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }


   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }


   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 1;
      }
      // The rebind request happens after the lock is released.
      requestRebind();
   }


   private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
      // bindings[3], the j66 FrameLayout, comes first; then bindings[1], the f00 FrameLayout; then
      // bindings[2], the r4n ProgressBar; then bindings[0], the root ConstraintLayout.
      super(bindingComponent, root, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[1],
            (ProgressBar) bindings[2], (ConstraintLayout) bindings[0]);
      this.progressBar.setTag(null);
      setRootTag(root);

      // Sets the dirty flag and asks for a rebind so the first frame reflects the binding.
      invalidateAll();
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }


   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

}
