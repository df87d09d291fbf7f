package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout i1u: no caller reads a view of it
public class LayoutBinder2 extends RootBinding {
   public LayoutBinder2(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
