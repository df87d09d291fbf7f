package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout xqf: no caller reads a view of it
public class LayoutBinder13 extends RootBinding {
   public LayoutBinder13(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
