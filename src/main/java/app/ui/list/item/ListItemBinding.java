package app.ui.list.item;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout rbe: no caller reads a view of it
public class ListItemBinding extends RootBinding {
   public ListItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
