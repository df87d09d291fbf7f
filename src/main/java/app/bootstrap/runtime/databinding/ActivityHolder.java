package app.bootstrap.runtime.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout tnu: no caller reads a view of it
public class ActivityHolder extends RootBinding {
   public ActivityHolder(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
