package app.binding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.xxz.mfztfd.R;

public abstract class CalendarHeaderBinding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView prevArrow;
    @NonNull
    public final ImageView nextArrow;
    @NonNull
    public final TextView monthTitle;
    @NonNull
    public final ImageView todayButton;

    public CalendarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CalendarView calendarView, ImageView prevArrow, ImageView nextArrow
        , TextView monthTitle, ImageView todayButton, ConstraintLayout headerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
        this.monthTitle = monthTitle;
        this.todayButton = todayButton;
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
    public static CalendarHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, boolean attachToContainer, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.zrl, container, attachToContainer, bindingComponent);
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
    public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToContainer) {
        return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
}
