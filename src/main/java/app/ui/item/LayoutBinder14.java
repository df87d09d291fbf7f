package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout mq5: no caller reads a view of it
public class LayoutBinder14 extends RootBinding {
   public LayoutBinder14(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
