package app.ui.screen.binding.layouts;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout gxl: no caller reads a view of it
public class ComponentBinder extends RootBinding {
   public ComponentBinder(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
