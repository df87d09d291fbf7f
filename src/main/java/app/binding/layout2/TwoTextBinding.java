/*
 * Typed handle to layout eiy holding two TextViews, nameView and valueView; inflate routes through
 * inflateWithComponent and the library, which returns TwoTextBindingImpl via AppDataBinderMapper.
 */
package app.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView valueView;

  public TwoTextBinding(Object _UiComponent, View _root, int _localFieldCount, TextView nameView, TextView valueView) {
    super(_UiComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.valueView = valueView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the same path as the deprecated overload.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoTextBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper throws if the inflated root lacks the expected tag, so a returned binding has
    // matched layout eiy.
    return (TwoTextBinding)ViewDataBinding.<TwoTextBinding>inflateInternal(inflater, R.layout.eiy, root, attachToRoot, component);
  }

}
