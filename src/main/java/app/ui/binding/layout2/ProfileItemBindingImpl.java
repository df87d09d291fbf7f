/*
 * Concrete binding that ResourceIds builds for layout qcl. A static id table assigns three view
 * ids to slots 1–3 of a four-slot binding array. The constructor casts each slot to its view type,
 * hands the views to ProfileItemBinding, and marks the binding dirty. It has no variables, and
 * executeBindings only resets the dirty flag.
 */
package app.ui.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.xxz.mfztfd.R;

public class ProfileItemBindingImpl extends ProfileItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, the view with R.id.lm2 lands in slot 3 and is passed as image, ylx in slot
        // 2 becomes title, and i4j in slot 1 becomes statePadding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i4j, 1);
        sViewsWithIds.put(R.id.ylx, 2);
        sViewsWithIds.put(R.id.lm2, 3);
    }

    public ProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers slot 0 plus the three id slots; a smaller count would make
        // bindings[3] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot assignments above, or a view of another type raises
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[2]
            , (AutoStateInsetView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Only the slot 0 view has its tag cleared, because the other three are found by id rather
        // than by tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks the binding as dirty; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
