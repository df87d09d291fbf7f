package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout eig: no caller reads a view of it
public class LayoutBinder11 extends RootBinding {
   public LayoutBinder11(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
