package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout i2q: no caller reads a view of it
public class LayoutBinder5 extends RootBinding {
   public LayoutBinder5(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
