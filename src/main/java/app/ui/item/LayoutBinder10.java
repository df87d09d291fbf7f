package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout i5v: no caller reads a view of it
public class LayoutBinder10 extends RootBinding {
   public LayoutBinder10(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
