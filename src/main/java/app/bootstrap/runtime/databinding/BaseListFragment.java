package app.bootstrap.runtime.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout ecw: no caller reads a view of it
public class BaseListFragment extends RootBinding {
   public BaseListFragment(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
