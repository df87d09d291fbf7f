package app.ui.binding6;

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

import com.xxz.mfztfd.R;

/**
 * Concrete binding for the frame-list layout: a static id-to-slot table lets mapBindings collect
 * the root plus five views into a six-slot array, which the private constructor casts into the
 * parent's fields. With no variables or observed fields, its only state is dirtyFlags, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
public class FrameListBindingImpl extends FrameListBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // Slot numbers must match the indexes cast in the private constructor: slot 1 is
        // rightPanel, 2 leftPanel, 3 label, 4 frame and 5 image, with slot 0 the root.
        viewsWithIds.put(R.id.m1f, 1);
        viewsWithIds.put(R.id.aya, 2);
        viewsWithIds.put(R.id.pgc, 3);
        viewsWithIds.put(R.id.g83, 4);
        viewsWithIds.put(R.id.syt, 5);
    }

    @NonNull
    private final ConstraintLayout root;

    public FrameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                includes, viewsWithIds));
    }

    private FrameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[1],
                (TextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag that mapBindings reads, then setRootTag links this binding
        // to the view.
        this.root.setTag(null);
        setRootTag(root);

        // Starts dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing it, so nothing set here reaches the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
