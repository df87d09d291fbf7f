package app.bootstrap.runtime.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout jn9: no caller reads a view of it
public class ContentBinding extends RootBinding {
   public ContentBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
