package app.ui.list.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout b8i: no caller reads a view of it
public class ListBinding extends RootBinding {
   public ListBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
