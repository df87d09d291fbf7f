package app.ui.screen.binding.layouts;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout moi: no caller reads a view of it
public class ItemBinder extends RootBinding {
   public ItemBinder(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
