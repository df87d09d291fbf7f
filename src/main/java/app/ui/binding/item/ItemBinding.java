/*
 * Concrete binding for the item layout, built from a root view whose children are found by id. The
 * View constructor runs mapBindings with five slots and viewIdsSparse, then the array constructor
 * takes slot 0 as the ConstraintLayout root and slots 1 to 4 as the four TextViews. pendingFlags
 * records whether a rebind is outstanding: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it and hasPendingBindings reports it, each under the instance lock. No
 * variables or observed fields are bound, so setVariable and onFieldChange change no state.
 */
package app.ui.binding.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public class ItemBinding extends AbstractItemBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsSparse = new SparseIntArray();
    public long pendingFlags;
    @NonNull
    public final ConstraintLayout root;

    // View id -> index into the mapped bindings array
    static {
        // Ids fill slots 1 to 4 of the mapped array; slot 0 is kept for the root view.
        viewIdsSparse.put(R.id.qzt, 1);
        viewIdsSparse.put(R.id.h4t, 2);
        viewIdsSparse.put(R.id.np, 3);
        viewIdsSparse.put(R.id.u1y, 4);
    }

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four ids in viewIdsSparse.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsSparse));
    }

    public ItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order is fixed: slot 3 (R.id.np) becomes the title, 4 (R.id.u1y) the body, 2
        // (R.id.h4t) the header and 1 (R.id.qzt) the subtitle, so changing viewIdsSparse changes
        // which field each view lands in.
        super(bindingComponent, view, 0, (TextView) objects[3], (TextView) objects[4], (TextView) objects[2], (TextView) objects[1]);
        // The -1 is replaced by 1 when invalidateAll runs at the end of this constructor.
        this.pendingFlags = -1;
        this.root = (ConstraintLayout) objects[0];
        // Clearing the root's layout tag and then calling setRootTag attaches this binding to the
        // view.
        this.root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Any variable id is reported as accepted, although nothing is stored.
        return true;
    }
}
