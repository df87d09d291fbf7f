package app.ui.binding8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.bindings.RootBinding;

// binding of layout activity_airplane_content_binding: no caller reads a view of it
public class ViewBindingThree extends RootBinding {
   public ViewBindingThree(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
   }
}
