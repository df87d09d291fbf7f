/*
 * Binds an agreement screen's six child views and copies a view model's agreement text into its
 * text view. The constructors find the views once and pass them to the parent class. setViewModel
 * and invalidateAll record pending work as bits in dirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and applies what they mark. Every read and
 * write of dirtyFlags holds this object's lock.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public class AgreementBindingImpl extends AgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Slot 0 of the bindings array is the root, so these six ids plus the root give the size 7
        // passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.agreementText, 1);
        viewIdMap.put(R.id.itemList, 2);
        viewIdMap.put(R.id.rowList, 3);
        viewIdMap.put(R.id.agreeCheckBox, 4);
        viewIdMap.put(R.id.agreeButton, 5);
        viewIdMap.put(R.id.dismissButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private AgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root layout's tag is cleared before setRootTag attaches this binding to root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable app.home.ui2.AgreementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is the only bit executeBindings tests before touching the text view.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets a fresh bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: invalidateAll then setViewModel leaves flags at 0x3, and 0x3 & 0x1 is 0x1, so
        // the text is set. A null view model leaves the text unchanged.
        if ((flags & 0x1L) != 0 && mViewModel != null) {
            agreementText.setText(mViewModel.getAgreementText().getValue());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
