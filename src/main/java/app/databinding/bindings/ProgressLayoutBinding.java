package app.databinding.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   public final FrameLayout loadingFrame;
   @NonNull
   public final ProgressBar loadingProgress;
   @NonNull
   public final ConstraintLayout progressBar;


   public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
         FrameLayout contentFrame, FrameLayout loadingFrame, ProgressBar loadingProgress,
         ConstraintLayout progressBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.contentFrame = contentFrame;
      this.loadingFrame = loadingFrame;
      this.loadingProgress = loadingProgress;
      this.progressBar = progressBar;
   }


}
