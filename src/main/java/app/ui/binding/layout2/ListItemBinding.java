/*
 * Abstract binding type for layout s78; inflate expands that layout, and ResourceIds turns the
 * result into a FrameLayoutBindingImpl. It declares no view fields, so callers reach the views
 * only through the root.
 */
package app.ui.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class ListItemBinding extends ViewDataBinding {

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    @Deprecated
    public static ListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates s78 under root, attaching it only when attachToRoot is true, and builds the
        // binding using the given component.
        return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.s78, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
