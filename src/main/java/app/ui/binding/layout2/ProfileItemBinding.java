/*
 * Abstract binding for layout qcl that exposes an image, a title and the container layout.
 * ProfileItemBindingImpl supplies these views from its mapped binding array. The static inflate
 * methods expand qcl, and ResourceIds maps the result to that subclass.
 */
package app.ui.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.xxz.mfztfd.R;

public abstract class ProfileItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout container;
    public ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView image, TextView title, AutoStateInsetView statePadding, ConstraintLayout statePaddingRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        // container is the view in slot 0 of the subclass's binding array.
        this.container = statePaddingRoot;
    }

    @NonNull
    @Deprecated
    public static ProfileItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates qcl under root, attaching it only when attachToRoot is true, with the given
        // component.
        return ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, R.layout.qcl, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component in place of an explicit one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
