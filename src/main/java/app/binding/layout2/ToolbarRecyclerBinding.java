/*
 * Typed handle to layout v45, exposing its RecyclerView and ComponentToolbar. The inflate methods
 * go through the data binding library, which obtains the concrete subclass from the registered
 * mapper and passes the two views in through the constructor.
 */
package app.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.base.view.ComponentToolbar;
import com.xxz.mfztfd.R;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ComponentToolbar toolbar;

  public ToolbarRecyclerBinding(Object _UiComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ComponentToolbar toolbar) {
    super(_UiComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarRecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on AppDataBinderMapper building ToolbarRecyclerBindingImpl for v45; a root
    // tag that does not match throws instead of returning.
    return (ToolbarRecyclerBinding)ViewDataBinding.<ToolbarRecyclerBinding>inflateInternal(inflater, R.layout.v45, root, attachToRoot, component);
  }

}
