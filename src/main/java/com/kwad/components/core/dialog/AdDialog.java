/*
 * Shows at most one ad dialog at a time, tracked in the static field current. Callers build a
 * Config with Builder and pass it to showDialog, which checks that no dialog is showing and that
 * an Activity can be found, closes any PopupManager popup, then creates and shows the dialog and
 * reports it. The dialog's content is a DialogPageView made in createContentView, and
 * bindListeners uses that view, so createContentView must run first. current is cleared both in
 * dismiss and on window detach, which is what lets showDialog and isAnyShowing see that the dialog
 * has gone.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.CoreConfig;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.install.popup.PopupManager;
import com.kwad.sdk.screen.DisplayUtils;
import com.lib.strings.StringDecoder;

public final class AdDialog extends ProxyDialog {

  /**
   * Static and shared by all instances: it holds the dialog most recently made by showDialog.
   * onStart, isAnyShowing and showDialog all read it.
   */
  @Nullable
  private static AdDialog current;
  @NonNull
  private final Config params;
  private DialogPageView pageView;
  /**
   * Changed only by setDismissedByUser, so it stays false for back-press, outside-touch or
   * page-view dismissals.
   */
  private boolean dismissedByUser = false;

  private AdDialog(Activity activity, @NonNull Config config) {
    super(activity);
    this.params = config;
    // Adds a window flag only when DisplayUtils reports the activity as full screen; otherwise the
    // window is left unchanged.
    if (DisplayUtils.isFullScreen(activity)) {
      getWindow().addFlags(1024);
    }
    // The Config listeners are Nullable and are passed through as they are.
    setOnShowListener(config.showListener);
    setOnDismissListener(config.dismissListener);
  }

  /**
   * Returns false when a dialog is still showing, the context is null, no Activity is found, the
   * Activity is finishing, or building or reporting throws. It returns true only after show() and
   * the report both return.
   */
  public static boolean showDialog(Context context, Config config) {
    AdDialog adDialog = current;
    // A stale current that is no longer showing does not block a new dialog; it is simply
    // replaced.
    if (adDialog != null && adDialog.isShowing()) {
      return false;
    }
    if (context == null) {
      return false;
    }
    Activity findActivity = ContextHelper2.findActivity(context);
    if (findActivity == null || findActivity.isFinishing()) {
      return false;
    }
    // Any popup held by PopupManager is closed before this dialog is created.
    PopupManager.getInstance().dismiss();
    try {
      // current is assigned before show(), so during show() the static already points at this
      // dialog.
      current = new AdDialog(findActivity, config);
      current.show();
      AdLogReporter.reportAction(config.adTemplate, 86, null);
      return true;
    } catch (Throwable th) {
      LogDispatcher.printStackTrace(th);
      return false;
    }
  }

  public static boolean isAnyShowing() {
    AdDialog adDialog = current;
    if (adDialog != null) {
      return adDialog.isShowing();
    }
    return false;
  }

  /**
   * The flag is set before dismiss(), so a dismiss listener that reads isDismissedByUser sees
   * true.
   */
  public final void setDismissedByUser(boolean z) {
    this.dismissedByUser = z;
    dismiss();
  }

  @Override
  public final ViewGroup createContentView() {
    // Stores the view in pageView because bindListeners dereferences it; calling bindListeners
    // before this method would fail on a null pageView.
    this.pageView = new DialogPageView(this.mContext, this, this.params);
    return this.pageView;
  }

  @Override
  public final void dismiss() {
    super.dismiss();
    // Clears the shared static after the dialog closes, so showDialog can open a new one and
    // isAnyShowing returns false.
    current = null;
  }

  @Override
  public final void bindListeners(View view) {
    // Dismiss requests from the page view go through this class's dismiss, so current is cleared
    // on that path too.
    this.pageView.setChangeListener(new DialogPageView.ChangeListener() {
      @Override
      public final void onDismissRequest() {
        AdDialog.this.dismiss();
      }
    });
  }

  @Override
  public final boolean isShowing() {
    return super.isShowing();
  }

  public final boolean isDismissedByUser() {
    return this.dismissedByUser;
  }

  @Override
  public final int getLayoutId() {
    return 0;
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // The back press is reported after the superclass has handled it, using the Config's ad
    // template.
    AdLogReporter.reportBackPressed(this.params.adTemplate);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clears current again, so the static reference is dropped even when detachment happens
    // without this class's dismiss.
    current = null;
  }

  @Override
  public final boolean isOutsideCancelable() {
    return true;
  }

  @Override
  public final void onStart() {
    super.onStart();
    AdDialog adDialog = current;
    if (adDialog != null) {
      adDialog.setTitle(null);
    }
  }

  @Override
  public final void show() {
    // super.show() runs first; after that, a dimension resource is looked up by name and, if
    // positive, the decor view's system UI visibility is set. The inner catch keeps a failure in
    // that lookup from affecting the dialog that is already shown.
    try {
      super.show();
      try {
        Context context = getContext();
        // i stays 0 if the context or resources are null or getIdentifier finds nothing (it
        // returns 0), and then the visibility change is skipped.
        int i = 0;
        if (context != null) {
          Resources resources = getContext().getResources();
          if (resources != null) {
            int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 20));
            if (identifier > 0) {
              i = getContext().getResources().getDimensionPixelSize(identifier);
            }
          }
        }
        if (i > 0) {
          // The flag value depends only on whether the SDK level is at least 19.
          int i2 = Build.VERSION.SDK_INT >= 19 ? 5382 : 1287;
          getWindow().getDecorView().setSystemUiVisibility(i2);
        }
      } catch (Throwable th) {
        LogDispatcher.printStackTraceOnly(th);
      }
    } catch (Exception e) {
      LogDispatcher.printStackTraceOnly(e);
    }
  }

  /**
   * Collects the URL, ad template and optional listeners; build() is the only way to get a Config.
   */
  public static final class Builder {
    private AdTemplate adTemplate;
    private String url;
    @Nullable
    private DialogInterface.OnDismissListener dismissListener;
    @Nullable
    private DialogInterface.OnShowListener showListener;

    public final Builder setUrl(String str) {
      this.url = str;
      return this;
    }

    public final Builder setAdTemplate(AdTemplate adTemplate2) {
      this.adTemplate = adTemplate2;
      return this;
    }

    public final Config build() {
      // Builds when strict mode is off, or when adTemplate is non-null and url is non-empty. With
      // strict mode on and url "", it throws IllegalArgumentException. With strict mode off, a
      // Config holding nulls is returned.
      if (!CoreConfig.strictMode || !(adTemplate == null || TextUtils.isEmpty(this.url))) {
        return new Config(this);
      }
      throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 116));
    }

    public final Builder setShowListener(@Nullable DialogInterface.OnShowListener onShowListener) {
      this.showListener = onShowListener;
      return this;
    }

    public final Builder setDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
      this.dismissListener = onDismissListener;
      return this;
    }
  }

  /**
   * adTemplate is final, but url and both listeners are public and can be changed after build.
   */
  public static final class Config {
    public final AdTemplate adTemplate;
    @Nullable
    public DialogInterface.OnDismissListener dismissListener;
    @Nullable
    public DialogInterface.OnShowListener showListener;
    public String url;

    private Config(Builder builder) {
      this.adTemplate = builder.adTemplate;
      this.url = builder.url;
      this.showListener = builder.showListener;
      this.dismissListener = builder.dismissListener;
    }
  }
}
