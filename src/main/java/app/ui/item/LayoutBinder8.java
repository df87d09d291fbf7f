package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout l2v: no caller reads a view of it
public class LayoutBinder8 extends RootBinding {
   public LayoutBinder8(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
