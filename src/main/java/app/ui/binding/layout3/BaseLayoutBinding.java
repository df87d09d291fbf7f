/*
 * Abstract binding for layout lbd that keeps one FrameLayout and five TextViews handed in by a
 * subclass constructor. inflate supplies the default binding component and delegates to
 * inflateWithComponent, which calls inflateInternal with R.layout.lbd. The framework then builds
 * the concrete subclass through the registered mapper.
 */
package app.ui.binding.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout get;
  @NonNull
  public final TextView noteText;
  @NonNull
  public final TextView payText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView userText;
  @NonNull
  public final TextView viewText;
  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout get, FrameLayout pay, ConstraintLayout root, TextView title, TextView note,
      TextView subtitle, TextView user, TextView view, FrameLayout menu, View status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.get = get;
    // Views are stored by parameter position, not by matching names. noteText holds the view
    // passed as title, payText the view passed as note, and titleText the view passed as subtitle.
    // The pay, root, menu and status parameters are accepted but not kept.
    this.noteText = title;
    this.payText = note;
    this.titleText = subtitle;
    this.userText = user;
    this.viewText = view;
  }

  @NonNull
  @Deprecated
  public static BaseLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseLayoutBinding>inflateInternal(inflater, R.layout.lbd, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
