/*
 * Implements the sfn binding, which has no variables. The constructor maps the root LinearLayout
 * and the four child views in one pass and hands the children to the base class. It then marks the
 * binding dirty so that a first rebind is requested. Since there are no variables or observed
 * fields, setVariable accepts any id, onFieldChange reports no change, and executeBindings only
 * clears the dirty flags.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public class RecyclerLayoutBindingBaseImpl extends RecyclerLayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mainContainer, 1);
        viewIdMap.put(R.id.emptyText, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.footerContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RecyclerLayoutBindingBaseImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: slot 0 holds the root, and slots 1 to 4 hold the views whose
        // ids viewIdMap maps to those indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private RecyclerLayoutBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and a value of 1 means a rebind is pending. executeBindings
                // resets it to 0, which hasPendingBindings then reads as nothing pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
