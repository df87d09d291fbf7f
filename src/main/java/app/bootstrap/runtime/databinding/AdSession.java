package app.bootstrap.runtime.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout lbe: no caller reads a view of it
public class AdSession extends RootBinding {
   public AdSession(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
