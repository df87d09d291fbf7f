package app.ui.binding7;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout cws: no caller reads a view of it
public class ProgressLayoutBindingImpl extends RootBinding {
   public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
