/*
 * Hosts an activity whose behaviour comes from a delegate made by the plugin's factory. The
 * delegate is looked up by a name and a position id read from the launching intent's extras.
 * onCreate loads the delegate first, and every later lifecycle callback forwards to it when it is
 * non-null. Content set through any setContentView overload goes inside a freshly built layout: a
 * vertical root holding a tagged strip above a full-size container. When no delegate can be made,
 * the activity finishes itself.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lib.codec.StringDecoder;
import com.qq.e.comm.managers.GDTManager;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.crypto.text.StringDecryptKt;

public class ADActivity extends Activity {

  public static final String NOTCH_CONTAINER_TAG = StringDecryptKt.decryptString(new byte[]{}, 195);

  /**
   * Stays null when the factory, the extras, either string or manager initialization is missing,
   * or when creation throws; every callback checks it before use.
   */
  public ACTD delegate;

  /**
   * Set only by initContainer, so it is null until the first setContentView call.
   */
  public FrameLayout container;

  @Override
  public void setContentView(int layoutResID) {
    // Each call rebuilds the whole root, so content set by an earlier call is replaced rather than
    // added to; the same holds for all three overloads.
    initContainer();
    LayoutInflater.from(this).inflate(layoutResID, container, true);
  }

  @Override
  public void setContentView(View view) {
    initContainer();
    container.addView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    initContainer();
    container.addView(view, params);
  }

  public final void loadDelegate() {
    String actpName = null;
    try {
      POFactory factory = GDTManager.getInstance().getPluginManager().getPOFactory();
      if (factory == null) {
        return;
      }
      Intent intent = getIntent();
      // The class loader must be set before getExtras so that values whose classes live in the
      // factory's loader can be unparcelled; otherwise reading the bundle can fail.
      intent.setExtrasClassLoader(factory.getClass().getClassLoader());
      Bundle bundle = intent.getExtras();
      if (bundle == null) {
        return;
      }
      actpName = bundle.getString(StringDecryptKt.decryptString(new byte[]{}, 182));
      String posID = bundle.getString(StringDecryptKt.decryptString(new byte[]{}, 52));
      // Both the delegate name and the position id must be non-empty; the id is only checked here,
      // not passed on to the factory.
      if (TextUtils.isEmpty(actpName) || TextUtils.isEmpty(posID)) {
        return;
      }
      // If the manager is not initialized, no delegate is made, and onCreate will then finish the
      // activity.
      if (GDTManager.getInstance().isInitialized()) {
        delegate = factory.getActivityDelegate(actpName, this);
        if (delegate == null) {
          GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 127) + actpName + StringDecoder.decryptString(new byte[]{}, 109));
        }
      }
    } catch (Throwable e) {
      // Any failure is logged instead of thrown; actpName is still null here if the failure came
      // before it was read.
      GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 94)
          + actpName
          + StringDecoder.decryptString(new byte[]{}, 138),
          e);
    }
  }

  public final void initContainer() {
    LinearLayout rootView = new LinearLayout(this);
    rootView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    rootView.setOrientation(LinearLayout.VERTICAL);
    // Calls the superclass directly, because this class's own setContentView overrides call
    // initContainer and would recurse.
    super.setContentView(rootView);

    FrameLayout notchContainer = new FrameLayout(this);
    notchContainer.setTag(StringDecoder.decryptString(new byte[]{}, 233));
    // Height wraps its content, so the strip takes no space while empty and the container below
    // fills the rest.
    notchContainer.setLayoutParams(
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    rootView.addView(notchContainer);

    container = new FrameLayout(this);
    LinearLayout.LayoutParams params = new
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    container.setLayoutParams(params);
    rootView.addView(container);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (this.delegate != null) {
      this.delegate.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is never called, so back is handled only by the delegate and does
    // nothing when there is none.
    if (this.delegate != null) {
      this.delegate.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (this.delegate != null) {
      this.delegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The delegate must exist before super.onCreate so that onBeforeCreate runs ahead of it and
    // onAfterCreate after it.
    loadDelegate();
    if (this.delegate != null) {
      this.delegate.onBeforeCreate(savedInstanceState);
    } else {
      try {
        // finish only schedules the close; super.onCreate below still runs, since Android requires
        // every onCreate to call through to the superclass.
        this.finish();
      } catch (Throwable e) {
        GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 160), e);
      }
    }
    try {
      // A failure here is reported and logged rather than rethrown, and onAfterCreate still runs
      // afterwards.
      super.onCreate(savedInstanceState);
    } catch (Throwable e) {
      com.qq.e.comm.managers.plugin.ExceptionReporter.reportError(e, StringDecryptKt.decryptString(new byte[]{}, 236));
      GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 70), e);
    }
    if (this.delegate != null) {
      this.delegate.onAfterCreate(savedInstanceState);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.delegate != null) {
      this.delegate.onDestroy();
    }
  }

  @Override
  public void onPause() {
    // onPause and onStop notify the delegate before the superclass; onResume, onDestroy,
    // onActivityResult and onConfigurationChanged call the superclass first.
    if (this.delegate != null) {
      this.delegate.onPause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.delegate != null) {
      this.delegate.onResume();
    }
  }

  @Override
  public void onStop() {
    if (this.delegate != null) {
      this.delegate.onStop();
    }
    super.onStop();
  }
}
