package app.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout zl2: no caller reads a view of it
public class Zl2BindingImpl extends RootBinding {
   public Zl2BindingImpl(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
