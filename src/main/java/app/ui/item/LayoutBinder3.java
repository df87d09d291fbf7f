package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout ze6: no caller reads a view of it
public class LayoutBinder3 extends RootBinding {
   public LayoutBinder3(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
