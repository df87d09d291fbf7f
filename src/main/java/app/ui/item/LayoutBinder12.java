package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout mqx: no caller reads a view of it
public class LayoutBinder12 extends RootBinding {
   public LayoutBinder12(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
