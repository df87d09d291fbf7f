/*
 * Typed handle for the vyn layout that exposes its TabLayout, FrameLayout and ViewPager2, with
 * static entry points that inflate or bind that layout. The short forms supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking forms. Those pass
 * R.layout.vyn to ViewDataBinding.inflateInternal or bind and cast the result. The cast depends on
 * the mapper returning ViewPagerTabsBindingImpl for vyn, which LayoutBinderMapper does only when
 * the root tag matches its expected string.
 */
package app.ui.binding.layout4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * ViewPagerTabsBindingImpl fills these parameters from mapBindings slots 3, 2 and 1, in that
   * order, so the constructor order differs from the slot numbering.
   */
  public ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, FrameLayout frameLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewPagerTabsBinding inflateStandalone(@NonNull LayoutInflater inflater) {
    return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, and the binding still refers
    // to the layout's own root view.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewPagerTabsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPagerTabsBinding)inflateInternal(inflater, com.xxz.mfztfd.R.layout.vyn, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewPagerTabsBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent the root is returned detached, and its XML layout params are not applied.
    return (ViewPagerTabsBinding)inflateInternal(inflater, com.xxz.mfztfd.R.layout.vyn, null, false, bindingComponent);
  }

  public static ViewPagerTabsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerTabsBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent)
  {
    // Binding a view that is not a vyn root with the expected tag makes LayoutBinderMapper throw,
    // so the cast is never reached.
    return (ViewPagerTabsBinding)bind(bindingComponent, view, com.xxz.mfztfd.R.layout.vyn);
  }
}
