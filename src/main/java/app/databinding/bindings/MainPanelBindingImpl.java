/*
 * Concrete binding for layout dh0 with no variables or observed fields. The public constructor
 * maps the view tree into an eleven-slot array using the id table. The private constructor then
 * casts each slot into the base constructor's parameter order, clears the root's tag, registers
 * the root and schedules an initial rebind. After that, executeBindings only clears the dirty
 * flag.
 */
package app.databinding.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xxz.mfztfd.R;

public class MainPanelBindingImpl extends MainPanelBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();


   static {
      // Slots 1 to 10 go to the ten ids and slot 0 is the root, which is why mapBindings is given
      // a size of 11 below.
      sViewsWithIds.put(R.id.dbf, 1);
      sViewsWithIds.put(R.id.nbw, 2);
      sViewsWithIds.put(R.id.e91, 3);
      sViewsWithIds.put(R.id.iaq, 4);
      sViewsWithIds.put(R.id.au4, 5);
      sViewsWithIds.put(R.id.pjr, 6);
      sViewsWithIds.put(R.id.th5, 7);
      sViewsWithIds.put(R.id.ai, 8);
      sViewsWithIds.put(R.id.bdm, 9);
      sViewsWithIds.put(R.id.qu_, 10);
   }


   /**
    * All bits set at start, so a binding is pending until executeBindings first runs.
    */
   private long mDirtyFlags = -1L;


   public MainPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The 11 must equal the largest slot number plus one, or a slot read in the private
      // constructor would fall outside the array.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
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
      // Called outside the synchronized block, after the flag is set.
      requestRebind();
   }


   private MainPanelBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
      // Each slot is routed to the parameter with its matching index. For example, bindings[7], id
      // th5, becomes titleText; bindings[2], id nbw, becomes contentFrame; bindings[1], id dbf,
      // becomes rootLayout; and bindings[0], the root, becomes mainLayout.
      super(bindingComponent, root, 0, (TextView) bindings[7], (ImageButton) bindings[8],
            (TextView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[9],
            (LottieAnimationView) bindings[6], (FontScaleMarkView) bindings[10],
            (TextView) bindings[4], (FrameLayout) bindings[2], (ConstraintLayout) bindings[1],
            (ConstraintLayout) bindings[0]);
      // mainLayout is slot 0, the root, so its layout tag is cleared before setRootTag links the
      // root to this binding.
      this.mainLayout.setTag(null);
      setRootTag(root);

      invalidateAll();
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields, so no change ever calls for a rebind.
      return false;
   }


   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Every variable id is reported as accepted, and none is stored.
      return true;
   }

}
