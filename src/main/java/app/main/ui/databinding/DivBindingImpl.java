package app.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout div: no caller reads a view of it
public class DivBindingImpl extends RootBinding {
   public DivBindingImpl(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
