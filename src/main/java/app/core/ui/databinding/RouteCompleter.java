/*
 * Binds the toolbar page layout by hand. The constructor looks up the page container and the
 * toolbar once from the root view and keeps them in final fields. The layout has no variables and
 * no observed fields, so each binding hook does nothing: setVariable and onFieldChange report
 * false, and executeBindings is empty.
 */
package app.core.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.R;

/**
 * The binding of layout activity_toolbar (ToolbarActivity): the page container and the included toolbar layout.
 */
public class RouteCompleter extends ViewDataBinding {
    /** The included toolbar layout: its toolbar. */
    public static final class ToolbarLayout {
        @NonNull
        public final Toolbar toolbar;

        ToolbarLayout(@NonNull Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarLayout toolbarLayout;

    /**
     * The 0 passed up is the count of observed fields, which matches the empty onFieldChange.
     */
    public RouteCompleter(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.container = root.findViewById(R.id.container);
        this.toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar));
        // The root's plain tag is cleared before setRootTag stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells the caller the variable id is not handled, since the layout
        // declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
