package app.ui.screen.binding.layouts;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout fht: no caller reads a view of it
public class ListBinder extends RootBinding {
   public ListBinder(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
