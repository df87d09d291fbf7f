/*
 * Wraps an error with a prefixed message and passes it to a static method found by reflection from
 * encoded names; if anything on that path throws, reporting is switched off.
 */
package com.qq.e.comm.managers.plugin;

import com.lib.text.StringDecoder;

import java.lang.reflect.Method;

import app.crypto.text.StringDecryptKt;

public class ExceptionReporter {

  public static Method reportMethod;
  public static boolean reportDisabled;

  public static void reportError(Throwable e, String msg) {
    try {
      dispatchError(new Exception(StringDecryptKt.decryptString(new byte[]{}, 237) + msg, e));
    } catch (Throwable throwable) {
      // Later calls to dispatchError then return at once, so a failing lookup is not retried.
      reportDisabled = true;
    }
  }

  // Looks up the reporting method by reflection once and caches it.
  public static void dispatchError(Throwable throwable) throws Throwable {
    if (reportDisabled) {
      return;
    }
    if (reportMethod == null) {
      Class clz = Class.forName(StringDecoder.decode(new byte[]{}, 187));
      Class[] paramTypes = new Class[1];
      paramTypes[0] = Throwable.class;
      reportMethod = clz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 224), paramTypes);
      reportMethod.setAccessible(true);
    }
    // The null receiver means the looked-up method must be static.
    reportMethod.invoke(null, throwable);
  }
}
