package app.ui.binding7;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout w1f: no caller reads a view of it
public class ToolbarBindingImpl extends RootBinding {
   public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
