package app.ui.databinding.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

// binding of layout rdm: no caller reads a view of it
public class RdmBindingImpl extends RootBinding {
   public RdmBindingImpl(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
