package app.binding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selradex.chartui.weight.CSCalendarView;
import com.xxz.mfztfd.R;

public abstract class CalendarViewBinding extends ViewDataBinding {

    public CalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CSCalendarView calendarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the view hierarchy represented by this Binding using the given {@link LayoutInflater}, inflate params, and
     * a DataBindingComponent if available.
     *
     * @param inflater The {@link LayoutInflater} to be used to inflate the view hierarchy represented by this Binding.
     * @param container For inflation, provides LayoutParams for the root of the hierarchy
     * @param attachToContainer Whether the inflated hierarchy should be attached to the container parameter
     * @param bindingComponent The DataBindingComponent to be used with this inflate, if available
     * @return The binding for the inflated hierarchy
     */

    @Deprecated
    @NonNull
    public static CalendarViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, boolean attachToContainer, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.utu, container, attachToContainer, bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by this Binding using the given {@link LayoutInflater} and inflate params.
     *
     * @param inflater The {@link LayoutInflater} to be used to inflate the view hierarchy represented by this Binding.
     * @param container For inflation, provides LayoutParams for the root of the hierarchy
     * @param attachToContainer Whether the inflated hierarchy should be attached to the container parameter
     * @return The binding for the inflated hierarchy
     */
    @NonNull
    public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToContainer) {
        return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
}
