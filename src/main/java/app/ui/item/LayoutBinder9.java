package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout z0j: no caller reads a view of it
public class LayoutBinder9 extends RootBinding {
   public LayoutBinder9(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
