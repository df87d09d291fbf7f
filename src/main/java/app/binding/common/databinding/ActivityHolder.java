package app.binding.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout bls: no caller reads a view of it
public class ActivityHolder extends RootBinding {
   public ActivityHolder(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
