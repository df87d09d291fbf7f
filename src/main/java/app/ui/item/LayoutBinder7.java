package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout rim: no caller reads a view of it
public class LayoutBinder7 extends RootBinding {
   public LayoutBinder7(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
