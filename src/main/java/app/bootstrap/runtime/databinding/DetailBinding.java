package app.bootstrap.runtime.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout hk8: no caller reads a view of it
public class DetailBinding extends RootBinding {
   public DetailBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
