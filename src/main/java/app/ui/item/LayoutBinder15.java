package app.ui.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout iu4: no caller reads a view of it
public class LayoutBinder15 extends RootBinding {
   public LayoutBinder15(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
