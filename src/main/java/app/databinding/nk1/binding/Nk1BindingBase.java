package app.databinding.nk1.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class Nk1BindingBase extends ViewDataBinding {

    public Nk1BindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, LinearLayout imgLock, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static Nk1BindingBase inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (Nk1BindingBase)inflateInternal(inflater, R.layout.nk1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Nk1BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
