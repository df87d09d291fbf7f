package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout y4b: no caller reads a view of it
public class LayoutBinder1 extends RootBinding {
   public LayoutBinder1(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
