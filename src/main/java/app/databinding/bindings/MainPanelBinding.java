/*
 * Exposes typed references to eleven views of layout dh0, among them text views, image views, a
 * Lottie animation view, a font-scale mark view and two ConstraintLayouts. It also provides static
 * factories that inflate dh0 or bind to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the result is cast to this type, so
 * the library must have a concrete binding registered for dh0. Overloads without a component use
 * DataBindingUtil's default component. The constructor's argument order is the contract a subclass
 * must follow when it passes the mapped views.
 */
package app.databinding.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xxz.mfztfd.R;

public abstract class MainPanelBinding extends ViewDataBinding {

   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final ImageView arrowImage;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   public final ConstraintLayout rootLayout;


   /**
    * Several arguments share a type: three TextViews, two ImageViews and two ConstraintLayouts.
    * Swapping two of them still compiles but wires the wrong view to the field.
    */
   public MainPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView titleText, ImageButton closeButton, TextView subtitleText, ImageView iconImage,
         ImageView arrowImage, LottieAnimationView loadingAnimation, FontScaleMarkView fontScaleMark,
         TextView footerText, FrameLayout contentFrame, ConstraintLayout rootLayout,
         ConstraintLayout mainLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.closeButton = closeButton;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
      this.arrowImage = arrowImage;
      this.loadingAnimation = loadingAnimation;
      this.fontScaleMark = fontScaleMark;
      this.footerText = footerText;
      this.contentFrame = contentFrame;
      this.rootLayout = rootLayout;
      this.mainLayout = mainLayout;
   }


   /**
    * These final fields are declared below the constructor, yet they are still assigned inside it,
    * because Java field declaration order does not matter for assignment.
    */
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final ImageView iconImage;


   @NonNull
   public final LottieAnimationView loadingAnimation;
   @NonNull
   public final FontScaleMarkView fontScaleMark;

   @NonNull
   public final ConstraintLayout mainLayout;


   /**
    * The view must be the root of an inflated dh0 layout.
    */
   public static MainPanelBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }


   @NonNull
   public static MainPanelBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateWithComponent(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
   }


   @Deprecated
   @NonNull
   public static MainPanelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The inflated layout is added to root only when attachToRoot is true.
      return (MainPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dh0, root,
            attachToRoot, component);
   }


   @Deprecated
   @NonNull
   public static MainPanelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With a null parent, the layout attributes on the root of dh0 are not applied.
      return (MainPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dh0, null, false,
            component);
   }


   @Deprecated
   public static MainPanelBinding bindWithComponent(@NonNull View view,
         @Nullable Object component) {
      // Returns whatever binding the library resolves for this view and dh0, cast to this type.
      return (MainPanelBinding) ViewDataBinding.bind(component, view, R.layout.dh0);
   }


   @NonNull
   public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

}
