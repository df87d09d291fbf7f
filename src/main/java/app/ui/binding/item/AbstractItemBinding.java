/*
 * Base binding for the R.layout.cge layout that holds four TextView references supplied by a
 * subclass. The constructor forwards the component, root view and localFieldId to ViewDataBinding
 * and stores the four views in fields. Both inflate helpers inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result. The shorter overload passes
 * DataBindingUtil's default component. Which concrete class is returned depends on the mapper
 * registered for the layout; ItemBinderMapper builds ItemBinding.
 */
package app.ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class AbstractItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView newTextView;
    @NonNull
    public final TextView newTextView2;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters map by position to differently named fields: txtTitle to newTextView, txtBody to
     * newTextView2, txtHeader to headerText and txtSubtitle to subtitleText.
     */
    public AbstractItemBinding(Object bindingComponent, View view, int localFieldId, TextView txtTitle, TextView txtBody, TextView txtHeader, TextView txtSubtitle) {
        super(bindingComponent, view, localFieldId);
        this.newTextView = txtTitle;
        this.newTextView2 = txtBody;
        this.headerText = txtHeader;
        this.subtitleText = txtSubtitle;
    }

    @NonNull
    public static AbstractItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast assumes the binding built for R.layout.cge is an AbstractItemBinding subclass.
        return (AbstractItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cge, viewGroup, attachToParent, bindingComponent);
    }
}
