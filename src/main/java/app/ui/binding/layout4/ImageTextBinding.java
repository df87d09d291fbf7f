/*
 * Typed handle for the md4 layout that exposes its ImageView and TextView, with static entry
 * points that inflate or bind that layout. The short forms fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking forms. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.md4 and cast the result. The cast succeeds
 * when the mapper produces ImageTextBindingImpl for md4, as LayoutBinderMapper does for a root
 * with the matching tag.
 */
package app.ui.binding.layout4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ImageTextBindingImpl passes 0 because it
   * observes no fields.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ImageTextBinding inflateStandalone(@NonNull LayoutInflater inflater) {
    return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ImageTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ImageTextBinding)inflateInternal(inflater, com.xxz.mfztfd.R.layout.md4, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ImageTextBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and its
    // layout params from the XML are not applied.
    return (ImageTextBinding)inflateInternal(inflater, com.xxz.mfztfd.R.layout.md4, null, false, bindingComponent);
  }

  public static ImageTextBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an md4 layout with the expected tag, or LayoutBinderMapper
    // throws before the cast.
    return (ImageTextBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.md4);
  }
}
