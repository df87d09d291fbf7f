/*
 * Binding for a layout with two FrameLayouts. It finds the container and header views once by id
 * and declares no variables or observable fields, so every binding hook does nothing.
 */
package app.sdk.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.R;

/**
 * The binding of layout activity_page_viewer (PageViewerActivity): the ad container and the page header.
 */
public class PageViewerNative extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout header;

    public PageViewerNative(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.container = root.findViewById(R.id.container);
        this.header = root.findViewById(R.id.header);
        // The root's tag is cleared before setRootTag stores this binding on the root view, where
        // it can be found later.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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
