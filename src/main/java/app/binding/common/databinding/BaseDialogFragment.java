package app.binding.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout mq9: no caller reads a view of it
public class BaseDialogFragment extends RootBinding {
   public BaseDialogFragment(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
