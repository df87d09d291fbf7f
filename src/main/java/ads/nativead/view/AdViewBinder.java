/*
 * Bundles the resource ids of a native ad layout's child views (title, text, media, icon,
 * call-to-action, ad-choices, extra) with the root view they belong to. A Builder starts either
 * from a layout id, which it inflates at once, or from an existing view. Its chained setters fill
 * in the child ids, and build() copies every value into a new binder. Any id that is never set
 * stays 0.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class AdViewBinder {

  public final int layoutId;
  public final int titleId;
  public final int mediaViewId;
  public final int iconId;
  public final int textId;
  public final int callToActionId;
  public final int adChoicesId;
  public final int extraId;
  /**
   * The only non-final field; it holds the inflated or caller-supplied root view from the Builder.
   */
  private View mainView;

  /**
   * Private, so build() is the only way to create a binder; each value is read through the
   * Builder's static accessors.
   */
  private AdViewBinder(@NonNull Builder builder) {
    this.layoutId = Builder.getLayoutId(builder);
    this.titleId = Builder.getTitleId(builder);
    this.textId = Builder.getTextId(builder);
    this.mediaViewId = Builder.getMediaViewId(builder);
    this.iconId = Builder.getIconId(builder);
    this.callToActionId = Builder.getCallToActionId(builder);
    this.adChoicesId = Builder.getAdChoicesId(builder);
    this.extraId = Builder.getExtraId(builder);
    this.mainView = Builder.getMainView(builder);
  }

  public int getCallToActionId() {
    return this.callToActionId;
  }

  public int getExtraId() {
    return this.extraId;
  }

  public int getTextId() {
    return this.textId;
  }

  public int getTitleId() {
    return this.titleId;
  }

  public int getIconId() {
    return this.iconId;
  }

  public int getAdChoicesId() {
    return this.adChoicesId;
  }

  public int getMediaViewId() {
    return this.mediaViewId;
  }

  public int getLayoutId() {
    return this.layoutId;
  }

  public View getMainView() {
    return mainView;
  }

  public static final class Builder {

    private final int layoutId;
    private int titleId;
    private int textId;
    private int mediaViewId;
    private int iconId;

    /**
     * Inflates right away with no parent and attachToRoot false, so the view is not attached
     * anywhere and gets no parent layout params; layoutId must name a layout resource, or inflate
     * throws.
     */
    public Builder(Context context, int layoutId) {
      Collections.emptyMap();
      this.layoutId = layoutId;
      mainView = LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    /**
     * For a view made elsewhere; layoutId is fixed at 0 here, so getLayoutId() on the resulting
     * binder returns 0.
     */
    public Builder(View mainView) {
      Collections.emptyMap();
      this.layoutId = 0;
      this.mainView = mainView;
    }

    private View mainView;
    private int callToActionId;
    private int adChoicesId;
    private int extraId;

    /**
     * Each static accessor reads one field of the given Builder; the AdViewBinder constructor uses
     * them to copy the values across.
     */
    public static int getAdChoicesId(Builder builder) {
      return builder.adChoicesId;
    }

    public static int getExtraId(Builder builder) {
      return builder.extraId;
    }

    public static View getMainView(Builder builder) {
      return builder.mainView;
    }

    public static int getMediaViewId(Builder builder) {
      return builder.mediaViewId;
    }

    public static int getIconId(Builder builder) {
      return builder.iconId;
    }

    public static int getLayoutId(Builder builder) {
      return builder.layoutId;
    }

    public static int getTitleId(Builder builder) {
      return builder.titleId;
    }

    public static int getTextId(Builder builder) {
      return builder.textId;
    }

    public static int getCallToActionId(Builder builder) {
      return builder.callToActionId;
    }

    /**
     * Setters return this for chaining, e.g. new Builder(view).setTitleId(a).setTextId(b).build();
     * setting the same id twice keeps the last value.
     */
    @NonNull
    public final Builder setAdChoicesId(int adChoicesId) {
      this.adChoicesId = adChoicesId;
      return this;
    }

    @NonNull
    public final Builder setTextId(int textId) {
      this.textId = textId;
      return this;
    }

    @NonNull
    public final Builder setCallToActionId(int callToActionId) {
      this.callToActionId = callToActionId;
      return this;
    }

    @NonNull
    public final Builder setTitleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    @NonNull
    public final Builder setExtraId(int extraId) {
      this.extraId = extraId;
      return this;
    }

    @NonNull
    public final Builder setMediaViewId(int mediaViewId) {
      this.mediaViewId = mediaViewId;
      return this;
    }

    @NonNull
    public final Builder setIconId(int iconId) {
      this.iconId = iconId;
      return this;
    }

    @NonNull
    public final AdViewBinder build() {
      return new AdViewBinder(this);
    }
  }
}
