package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout i1u: no caller reads a view of it
public class ItemBinding2 extends RootBinding {
   public ItemBinding2(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
