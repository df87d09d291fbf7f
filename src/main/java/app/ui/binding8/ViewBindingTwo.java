package app.ui.binding8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout view_container_two: no caller reads a view of it
public class ViewBindingTwo extends RootBinding {
   public ViewBindingTwo(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
