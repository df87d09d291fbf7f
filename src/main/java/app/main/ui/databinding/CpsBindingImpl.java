package app.main.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout cps: no caller reads a view of it
public class CpsBindingImpl extends RootBinding {
   public CpsBindingImpl(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
