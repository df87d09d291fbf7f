/*
 * Serves Android resource lookups from one set of asset tables while sending some lookups to a
 * second, host Resources object. The superclass is built from the app Resources' assets, display
 * metrics and configuration, so every super call reads the app tables. Each id-based getter logs
 * the request, asks isNotAppResId whether the id belongs to the host, and then calls either
 * mHostResources or super with the same arguments. getIdentifier routes by name and package
 * through isForeignIdentifier instead. Methods that take no resource id, such as obtainAttributes,
 * parseBundleExtras and updateConfiguration, go straight to super and never reach the host.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.core.log.LogDispatcher;
import com.strings.decoder.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

import org.xmlpull.v1.XmlPullParserException;

public final class AppResourcesWrapper extends Resources {

   /**
    * Fallback Resources for ids and names classed as foreign. It is assigned once in the
    * constructor and never replaced, and no method here changes its configuration.
    */
   private final Resources mHostResources;

   /**
    * Only the assets, display metrics and configuration of appResources are handed to the
    * superclass; the appResources object itself is not stored, so later lookups never call it
    * directly.
    */
   public AppResourcesWrapper(Resources appResources, Resources hostResources) {
      //noinspection deprecation
      super(appResources.getAssets(), appResources.getDisplayMetrics(), appResources.getConfiguration());
      mHostResources = hostResources;
   }

   /**
    * Returns true, meaning the host should resolve the name, in four cases: name is null or empty,
    * defPackage is null or empty, name does not start with the prefix returned by
    * StringDecoder.decode, or defPackage differs from the package string returned by it. The
    * emptiness tests come first, so startsWith never runs on a null name. Only a prefixed name in
    * that exact package reaches super.
    */
   private static boolean isForeignIdentifier(String name, String defPackage) {
      return TextUtils.isEmpty(name)
             || TextUtils.isEmpty(defPackage)
             || !name.startsWith(StringDecoder.decode(new byte[]{}, 68))
             || !StringDecoder.decode(new byte[]{},
            140).equals(defPackage);
   }

   // Ids whose hex form lacks the expected prefix are resolved by the host resources.
   private static boolean isNotAppResId(int resId) {
      // Integer.toHexString drops leading zeros and any 0x, so 0x7f0a0012 becomes "7f0a0012",
      // 0x01080000 becomes "1080000" and a negative id such as -1 becomes "ffffffff". The
      // decrypted prefix is placed in front before the startsWith test.
      final String resHexStr =
            new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 26)).append(Integer.toHexString(resId)).toString();
      // An id of 0 gives the hex "0", so it is classed by the same prefix test as any other id.
      return !resHexStr.startsWith(StringDecoder.decode(new byte[]{}, 36));
   }

   @NonNull
   @Override
   public XmlResourceParser getAnimation(final int resId) {
      // The log call runs before the routing test, so a lookup is logged once whichever side
      // serves it. The message is a fixed decoded text followed by the id in hex.
      LogDispatcher.debug(StringDecoder.decode(new byte[]{},
         123), StringDecryptKt.decrypt(new byte[]{}, 158) + Integer.toHexString(resId));
      // Testing first keeps host-owned ids out of the app table, where Resources would throw
      // NotFoundException for an id it lacks.
      if (isNotAppResId(resId)) {
         return mHostResources.getAnimation(resId);
      }
      return super.getAnimation(resId);
   }

   @Override
   public boolean getBoolean(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 6), StringDecryptKt.decrypt(new byte[]{},
         5) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // The host's value is returned as is; any NotFoundException from the host reaches the
         // caller unchanged.
         return mHostResources.getBoolean(resId);
      }
      return super.getBoolean(resId);
   }

   @Override
   @Deprecated
   public int getColor(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 254) + Integer.toHexString(resId));
      // The deprecated single-argument form resolves without a theme on both sides.
      if (isNotAppResId(resId)) {
         return mHostResources.getColor(resId);
      }
      return super.getColor(resId);
   }

   @Override
   @RequiresApi(api = 23)
   public int getColor(final int resId, @Nullable final Theme theme) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 161), StringDecryptKt.decrypt(new byte[]{}, 118) + Integer.toHexString(resId));
      // The same Theme object goes to whichever side resolves the id; it is not converted to a
      // theme of that Resources.
      if (isNotAppResId(resId)) {
         return mHostResources.getColor(resId, theme);
      }
      return super.getColor(resId, theme);
   }

   @Override
   @NonNull
   @RequiresApi(api = 23)
   public ColorStateList getColorStateList(final int resId, @Nullable final Theme theme) {
      // Only the logging sits inside the try. If building or sending the message throws, the
      // exception is logged with its stack trace as text and the lookup below still runs.
      try {
         LogDispatcher.debug(StringDecoder.decode(new byte[]{},
            206), StringDecoder.decode(new byte[]{-25, -126, -12, -70, -35, -113, -14, 43, 88, 64, 19, -2, -45, -43, -34, 58, -50, 108, -18, -69, 11, 62}, 28) + Integer.toHexString(resId));
      } catch (Exception e) {
         LogDispatcher.error(StringDecoder.decode(new byte[]{}, 45), AppLogger.stackTraceToString(e));
      }
      if (isNotAppResId(resId)) {
         return mHostResources.getColorStateList(resId, theme);
      }
      return super.getColorStateList(resId, theme);
   }

   @NonNull
   @Override
   public ColorStateList getColorStateList(final int resId) {
      // Same guarded logging as the themed overload above, so a logging failure cannot stop the
      // colour lookup.
      try {
         LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 218) + Integer.toHexString(resId));
      } catch (Exception e) {
         LogDispatcher.error(StringDecoder.decode(new byte[]{}, 178), AppLogger.stackTraceToString(e));
      }
      if (isNotAppResId(resId)) {
         return mHostResources.getColorStateList(resId);
      }
      return super.getColorStateList(resId);
   }

   @Override
   public float getDimension(final int resId) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 38), StringDecryptKt.decrypt(new byte[]{},
         100) + Integer.toHexString(resId));
      // A host-resolved dimension is converted with the host's display metrics, while a
      // super-resolved one uses the metrics taken from appResources.
      if (isNotAppResId(resId)) {
         return mHostResources.getDimension(resId);
      }
      return super.getDimension(resId);
   }

   @Override
   public int getDimensionPixelOffset(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 28), StringDecoder.decode(new byte[]{},
         49) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getDimensionPixelOffset(resId);
      }
      return super.getDimensionPixelOffset(resId);
   }

   @Override
   public int getDimensionPixelSize(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 112), StringDecoder.decode(new byte[]{},
         12) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getDimensionPixelSize(resId);
      }
      return super.getDimensionPixelSize(resId);
   }

   @Override
   public DisplayMetrics getDisplayMetrics() {
      // Reports only the metrics taken from appResources, even for values the host resolved with
      // its own metrics.
      return super.getDisplayMetrics();
   }

   @Override
   @Deprecated
   public Drawable getDrawable(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 23), StringDecryptKt.decrypt(new byte[]{},
         186) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getDrawable(resId);
      }
      return super.getDrawable(resId);
   }

   @Override
   public Drawable getDrawable(final int resId, @Nullable final Theme theme) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 95), StringDecoder.decode(new byte[]{},
         36) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getDrawable(resId, theme);
      }
      return super.getDrawable(resId, theme);
   }

   @Deprecated
   @Nullable
   @Override
   public Drawable getDrawableForDensity(final int resId, final int density) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 207), StringDecoder.decode(new byte[]{},
         197) + Integer.toHexString(resId));
      // The density argument is passed through unchanged; the chosen side selects the density
      // variant.
      if (isNotAppResId(resId)) {
         return mHostResources.getDrawableForDensity(resId, density);
      }
      return super.getDrawableForDensity(resId, density);
   }

   @Nullable
   @Override
   @RequiresApi(api = 21)
   public Drawable getDrawableForDensity(final int resId, final int density, @Nullable final Theme theme) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 206), StringDecryptKt.decrypt(new byte[]{},
         124) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getDrawableForDensity(resId, density, theme);
      }
      return super.getDrawableForDensity(resId, density, theme);
   }

   @RequiresApi(api = 29)
   @Override
   public float getFloat(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 89), StringDecryptKt.decrypt(new byte[]{},
         81) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getFloat(resId);
      }
      return super.getFloat(resId);
   }

   @NonNull
   @Override
   @RequiresApi(api = 26)
   public Typeface getFont(final int resId) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 72), StringDecryptKt.decrypt(new byte[]{},
         121) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getFont(resId);
      }
      return super.getFont(resId);
   }

   @Override
   public float getFraction(
         final int resId, final int base, final int pbase) {
      // base and pbase go to the resolving side unchanged; only the id is written to the log.
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 229), StringDecoder.decode(new byte[]{},
         42) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getFraction(resId, base, pbase);
      }
      return super.getFraction(resId, base, pbase);
   }

   @Override
   public int getIdentifier(
         final String name, final String defType, final String defPackage) {
      // The log records name and defPackage but not defType.
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 62), StringDecryptKt.decrypt(new byte[]{},
         59) + name + StringDecoder.decode(new byte[]{}, 143) + defPackage);
      // defType plays no part in the routing; only name and defPackage decide which side looks the
      // name up.
      if (isForeignIdentifier(name, defPackage)) {
         return mHostResources.getIdentifier(name, defType, defPackage);
      }
      return super.getIdentifier(name, defType, defPackage);
   }

   @NonNull
   @Override
   public int[] getIntArray(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 66), StringDecryptKt.decrypt(new byte[]{},
         39) + Integer.toHexString(resId));
      // The returned array comes whole from one side; values are never merged from both.
      if (isNotAppResId(resId)) {
         return mHostResources.getIntArray(resId);
      }
      return super.getIntArray(resId);
   }

   @Override
   public int getInteger(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 161), StringDecryptKt.decrypt(new byte[]{},
         163) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getInteger(resId);
      }
      return super.getInteger(resId);
   }

   @NonNull
   @Override
   public XmlResourceParser getLayout(final int resId) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 20),
         StringDecryptKt.decrypt(new byte[]{}, 57) + Integer.toHexString(resId));
      // The parser is opened on whichever side owns the id, so the layout's own references resolve
      // against that side's tables.
      if (isNotAppResId(resId)) {
         return mHostResources.getLayout(resId);
      }
      return super.getLayout(resId);
   }

   @Override
   @Deprecated
   public Movie getMovie(final int resId) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 219),
         StringDecoder.decode(new byte[]{}, 195) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         //noinspection deprecation
         return mHostResources.getMovie(resId);
      }
      //noinspection deprecation
      return super.getMovie(resId);
   }

   @NonNull
   @Override
   public String getQuantityString(final int resId, final int quantity) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 141), StringDecryptKt.decrypt(new byte[]{},
         110) + Integer.toHexString(resId));
      // The plural form is picked by the resolving side, using that side's configuration for
      // quantity rules.
      if (isNotAppResId(resId)) {
         return mHostResources.getQuantityString(resId, quantity);
      }
      return super.getQuantityString(resId, quantity);
   }

   @NonNull
   @Override
   public String getQuantityString(final int resId, final int quantity, final Object... formatArgs) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{},
         201) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // formatArgs are passed as the same array to the chosen side, which formats the string.
         return mHostResources.getQuantityString(resId, quantity, formatArgs);
      }
      return super.getQuantityString(resId, quantity, formatArgs);
   }

   @NonNull
   @Override
   public CharSequence getQuantityText(final int resId, final int quantity) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 0), StringDecoder.decode(new byte[]{},
         10) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getQuantityText(resId, quantity);
      }
      return super.getQuantityText(resId, quantity);
   }

   @Override
   public String getResourceEntryName(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 95), StringDecryptKt.decrypt(new byte[]{},
         111) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // Names for host ids come from the host's tables, so package, type and entry names
         // reflect the host.
         return mHostResources.getResourceEntryName(resId);
      }
      return super.getResourceEntryName(resId);
   }

   @Override
   public String getResourceName(final int resId) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{},
            233) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getResourceName(resId);
      }
      return super.getResourceName(resId);
   }

   @Override
   public String getResourcePackageName(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 80), StringDecryptKt.decrypt(new byte[]{},
         216) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getResourcePackageName(resId);
      }
      return super.getResourcePackageName(resId);
   }

   @Override
   public String getResourceTypeName(final int resId) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{},
            40) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getResourceTypeName(resId);
      }
      return super.getResourceTypeName(resId);
   }

   @NonNull
   @Override
   public String getString(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 22), StringDecoder.decode(new byte[]{},
         186) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // The string is returned as the chosen side produces it.
         return mHostResources.getString(resId);
      }
      return super.getString(resId);
   }

   @NonNull
   @Override
   public String getString(final int resId, final Object... formatArgs) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{},
         145) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getString(resId, formatArgs);
      }
      return super.getString(resId, formatArgs);
   }

   @NonNull
   @Override
   public String[] getStringArray(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 88), StringDecryptKt.decrypt(new byte[]{},
         23) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getStringArray(resId);
      }
      return super.getStringArray(resId);
   }

   @NonNull
   @Override
   public CharSequence getText(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 55), StringDecryptKt.decrypt(new byte[]{},
         32) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getText(resId);
      }
      return super.getText(resId);
   }

   @NonNull
   @Override
   public CharSequence[] getTextArray(final int resId) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{},
         99) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         return mHostResources.getTextArray(resId);
      }
      return super.getTextArray(resId);
   }

   @Override
   public CharSequence getText(final int resId, final CharSequence def) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 2), StringDecoder.decode(new byte[]{},
         90) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // def is passed to the chosen side, which decides when to fall back to it.
         return mHostResources.getText(resId, def);
      }
      return super.getText(resId, def);
   }

   @Override
   public void getValue(final int resId, final TypedValue outValue, final boolean resolveRefs) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{},
         60) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // The early return stops super from also filling outValue and overwriting what the host
         // wrote.
         mHostResources.getValue(resId, outValue, resolveRefs);
         return;
      }
      super.getValue(resId, outValue, resolveRefs);
   }

   @Override
   public void getValue(final String name, final TypedValue outValue, final boolean resolveRefs) {
      // This calls the overriding getIdentifier, so the name lookup is logged too. Because
      // defPackage is null, isForeignIdentifier returns true and the host resolves the id, 0 if
      // the name is unknown. That id is then only used for logging and for the routing test below.
      final int resId =
            getIdentifier(name, StringDecryptKt.decrypt(new byte[]{}, 3), null);
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{},
         194) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // The name, not the looked-up id, is passed on, so the host resolves the name again on
         // its own.
         mHostResources.getValue(name, outValue, resolveRefs);
         return;
      }
      super.getValue(name, outValue, resolveRefs);
   }

   @Override
   public void getValueForDensity(final int resId,
                                  final int density,
                                  final TypedValue outValue,
                                  final boolean resolveRefs) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 82), StringDecoder.decode(new byte[]{},
         137) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // As in getValue, the return keeps super from writing into outValue after the host has
         // filled it.
         mHostResources.getValueForDensity(resId, density, outValue, resolveRefs);
         return;
      }
      super.getValueForDensity(resId, density, outValue, resolveRefs);
   }

   @NonNull
   @Override
   public XmlResourceParser getXml(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 95), StringDecryptKt.decrypt(new byte[]{},
         124) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // The XML parser is opened by whichever side owns the id.
         return mHostResources.getXml(resId);
      }
      return super.getXml(resId);
   }

   @Override
   public TypedArray obtainAttributes(final AttributeSet set,
                                      final int[] attrs) {
      // No routing: attributes are always resolved against the app asset table, never the host.
      return super.obtainAttributes(set, attrs);
   }

   @NonNull
   @Override
   public TypedArray obtainTypedArray(final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 158), StringDecryptKt.decrypt(new byte[]{},
         193) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // A host-resolved typed array indexes and resolves its items within the host's tables.
         return mHostResources.obtainTypedArray(resId);
      }
      return super.obtainTypedArray(resId);
   }

   @Override
   public void parseBundleExtra(final String tagName,
                                final AttributeSet attrs,
                                final Bundle outBundle) throws XmlPullParserException {
      // Passed straight to super; any resource references in the attributes are resolved by the
      // app tables.
      super.parseBundleExtra(tagName, attrs, outBundle);
   }

   @Override
   public void parseBundleExtras(final XmlResourceParser parser,
                                 final Bundle outBundle) throws IOException, XmlPullParserException {
      // Also unrouted, so bundle values read from the parser resolve through super.
      super.parseBundleExtras(parser, outBundle);
   }

   @NonNull
   @Override
   public InputStream openRawResource(final int resId) {
      LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 107), StringDecryptKt.decrypt(new byte[]{},
         230) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // The stream is opened on the side that owns the id; the caller must close it.
         return mHostResources.openRawResource(resId);
      }
      return super.openRawResource(resId);
   }

   @NonNull
   @Override
   public InputStream openRawResource(final int resId, final TypedValue value) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 21), StringDecryptKt.decrypt(new byte[]{},
         242) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // value is filled in by the same side that opens the stream.
         return mHostResources.openRawResource(resId, value);
      }
      return super.openRawResource(resId, value);
   }

   @Override
   public AssetFileDescriptor openRawResourceFd(
         final int resId) {
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 120), StringDecryptKt.decrypt(new byte[]{},
         16) + Integer.toHexString(resId));
      if (isNotAppResId(resId)) {
         // The descriptor comes from the side that owns the id, so its file and offsets refer to
         // that side's assets.
         return mHostResources.openRawResourceFd(resId);
      }
      return super.openRawResourceFd(resId);
   }

   @Override
   public void updateConfiguration(final Configuration config,
                                   final DisplayMetrics metrics) {
      // Updates only the wrapper's own configuration and metrics; mHostResources is not touched,
      // so host lookups keep the host's configuration.
      super.updateConfiguration(config, metrics);
   }
}
