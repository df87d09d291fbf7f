package app.bootstrap.runtime.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout sx6: no caller reads a view of it
public class HeaderBinding extends RootBinding {
   public HeaderBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
