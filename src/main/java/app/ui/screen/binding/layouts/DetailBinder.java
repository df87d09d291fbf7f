package app.ui.screen.binding.layouts;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout cak: no caller reads a view of it
public class DetailBinder extends RootBinding {
   public DetailBinder(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
