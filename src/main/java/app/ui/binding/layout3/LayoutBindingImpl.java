/*
 * Concrete binding for layout lbd with no variables or observable fields. It finds the layout's
 * views, passes them to BaseLayoutBinding, and keeps a dirty flag that only schedules and clears
 * an empty rebind.
 */
package app.ui.binding.layout3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public class LayoutBindingImpl extends BaseLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NestedScrollView mboundView0;

    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so
        // the 11 slots requested in the constructor cover the root plus these ten ids.
        sViewsWithIds.put(R.id.ui6, 1);
        sViewsWithIds.put(R.id.ysu, 2);
        sViewsWithIds.put(R.id.g4j, 3);
        sViewsWithIds.put(R.id.u44, 4);
        sViewsWithIds.put(R.id.r4i, 5);
        sViewsWithIds.put(R.id.cye, 6);
        sViewsWithIds.put(R.id.m8p, 7);
        sViewsWithIds.put(R.id.ad2, 8);
        sViewsWithIds.put(R.id.dkt, 9);
        sViewsWithIds.put(R.id.daa, 10);
    }

    public LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the slots listed in sViewsWithIds;
        // the second constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, 
            sViewsWithIds));
    }
    public LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor by position. For example, bindings[9], the view with id
        // R.id.dkt, is passed as title and ends up in noteText. A local field count of 0 matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root NestedScrollView's tag is cleared after mapping. setRootTag then ties this
        // binding to root, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidation and executeBindings may touch from
        // different threads.
        synchronized(this) {
                // Bit 1 is the only flag, and it stays set until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after super() returns and before the constructor body, whose
     * invalidateAll call then replaces the all-ones value with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever triggers a rebind.
        return false;
    }
}
