package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout odq: no caller reads a view of it
public class LayoutBinder6 extends RootBinding {
   public LayoutBinder6(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
