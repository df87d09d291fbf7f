package app.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout m8: no caller reads a view of it
public class M8BindingImpl extends RootBinding {
   public M8BindingImpl(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
