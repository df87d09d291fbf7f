package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout y6r: no caller reads a view of it
public class LayoutBinder4 extends RootBinding {
   public LayoutBinder4(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
