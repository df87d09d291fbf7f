package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout plt: no caller reads a view of it
public class LayoutBinder16 extends RootBinding {
   public LayoutBinder16(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
