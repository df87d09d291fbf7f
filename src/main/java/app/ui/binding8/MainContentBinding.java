/*
 * Concrete binding for the main content layout. It maps 24 slots of views into the PaymentBinding
 * parent and embeds the bottom bar and title bar layouts as child bindings. Its dirty state covers
 * both itself and the two children: invalidation, pending checks, execution and lifecycle owner
 * changes are all forwarded to the included bindings. Change notifications from the children
 * arrive through onFieldChange as local fields 0 and 1 and set bits 0x1 and 0x2. The include table
 * is completed lazily on the first construction, because naming the included layouts needs the
 * root's resources.
 */
package app.ui.binding8;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.layouts.BrIds;

import com.zenrevo.base.view.ComponentToolbar;
import com.zenrevo.util.view.AutoStateInsetView;
import com.xxz.mfztfd.R;

public class MainContentBinding extends PaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Table for 24 slots; only slot 1, the body layout, declares includes, and it starts with
        // empty tag names and indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1,
                new String[]{}, new int[]{},new int[]{R.layout.m6z, R.layout.f4c});

        // Maps ids to slots 4 through 23; slots 0 to 3 are the header, the body and the two
        // included roots, which are found without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oeh, 4);
        sViewsWithIds.put(R.id.ub7, 5);
        sViewsWithIds.put(R.id.c9i, 6);
        sViewsWithIds.put(R.id.kk5, 7);
        sViewsWithIds.put(R.id.hhh, 8);
        sViewsWithIds.put(R.id.qo7, 9);
        sViewsWithIds.put(R.id.gin, 10);
        sViewsWithIds.put(R.id.g4b, 11);
        sViewsWithIds.put(R.id.nrn, 12);
        sViewsWithIds.put(R.id.hij, 13);
        sViewsWithIds.put(R.id.brz, 14);
        sViewsWithIds.put(R.id.el0, 15);
        sViewsWithIds.put(R.id.fe8, 16);
        sViewsWithIds.put(R.id.y_f, 17);
        sViewsWithIds.put(R.id.l5e, 18);
        sViewsWithIds.put(R.id.po0, 19);
        sViewsWithIds.put(R.id.a94, 20);
        sViewsWithIds.put(R.id.fld, 21);
        sViewsWithIds.put(R.id.cms, 22);
        sViewsWithIds.put(R.id.iwq, 23);
    }
    /**
     * Slot 0, the root layout; its tag is cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout headerLayout;
    /**
     * Slot 1, the layout that hosts the two includes.
     */
    @NonNull
    private final ConstraintLayout bodyLayout;

    /**
     * All bits set until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public MainContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots must match the size of sIncludes and cover the highest id-mapped slot, 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includesOf(root), sViewsWithIds));
    }
    // the two included layouts (bindings 2 and 3), named by their resource entry names
    private static ViewDataBinding.IncludedLayouts includesOf(View root) {
        // The empty-names check means the include tags are filled on the first construction only;
        // later constructions reuse the filled table.
        if (sIncludes.layouts[1].length == 0) {
            // Each include is tagged with its layout's resource entry name and mapped to slot 2 or
            // 3, which lets mapBindings match the included roots to their slots.
            sIncludes.setIncludes(1, new String[]{root.getResources().getResourceEntryName(R.layout.m6z),
                    root.getResources().getResourceEntryName(R.layout.f4c)}, new int[]{2, 3}, new int[]{R.layout.m6z, R.layout.f4c});
        }
        return sIncludes;
    }
    private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the bottom bar child (slot 2) and the title bar child (slot 3).
        super(bindingComponent, root, 2
                , (ComponentToolbar) bindings[6]
                , (BottomBarBinding) bindings[2]
                , (TitleBarBinding) bindings[3]
                , (FrameLayout) bindings[19]
                , (ImageView) bindings[14]
                , (ImageView) bindings[17]
                , (ImageView) bindings[22]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[7]
                , (TextView) bindings[23]
                , (ImageView) bindings[5]
                , (AutoStateInsetView) bindings[4]
        );
        // Each child is registered as contained before invalidateAll below calls into both of
        // them.
        setContainedBinding(this.bottomBar);

        setContainedBinding(this.titleBar);

        // The header and body layouts are not passed to the parent, so they are kept here and
        // their tags cleared.
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (ConstraintLayout) bindings[1];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the child bits 0x1 and 0x2 and marks this binding's own
                // content.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so one full refresh also redraws the included
        // layouts.
        bottomBar.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has unexecuted bindings; the children are
        // asked only once the own flag is clear.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 routes to the bottom bar handler and field 1 to the title bar; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((BottomBarBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(BottomBarBinding BottomBar, int fieldId) {
        // Only a change to the child as a whole (brIdNone) dirties this binding; other field ids
        // return false.
        if (fieldId == BrIds.brIdNone) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Same rule as for the bottom bar, but it sets bit 0x2.
        if (fieldId == BrIds.brIdNone) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All flags are cleared first, then each child runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomBar);
        executeBindingsOn(titleBar);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included layouts observe the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
