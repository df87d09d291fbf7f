/*
 * Typed handle to the views of layout d1q. The static inflate methods build it through the data
 * binding library, which asks the registered mappers for the concrete subclass. That subclass
 * constructor then passes in the views found in the inflated tree.
 */
package app.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.mfztfd.R;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final AppCompatTextView titleView;

  public RecyclerTextBinding(Object _UiComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ImageView toolbar,
      AppCompatTextView titleView) {
    super(_UiComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so both inflate entry points share one path.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerTextBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because AppDataBinderMapper builds RecyclerTextBindingImpl for d1q, and it
    // throws instead when the inflated root's tag does not match the expected string.
    return (RecyclerTextBinding)ViewDataBinding.<RecyclerTextBinding>inflateInternal(inflater, R.layout.d1q, root, attachToRoot, component);
  }

}
