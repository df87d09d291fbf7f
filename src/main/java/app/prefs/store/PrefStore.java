/*
 * Declares a key-value store contract covering primitives, strings, byte arrays, Parcelable and
 * Serializable values, along with removal of a single key and clearing of everything. The nested
 * helper class provides default arguments for the primitive and String getters. A caller passes a
 * bit mask, and when bit 2 is set the helper replaces the caller's fallback with the type's zero
 * value before delegating to the store instance. Typed object getters take a Class token so the
 * result needs no cast at the call site.
 */
package app.prefs.store;

import android.os.Parcelable;

import app.crypto.text.StringDecryptKt;

import com.lib.text.StringDecoder;

import java.io.Serializable;

public interface PrefStore {


   /**
    * Returns the stored boolean for key k, or z when nothing is stored under it.
    */
   public boolean getBoolean(String k, boolean z);

   public float getFloat(String key, float defaultValue);

   public int getInt(String key, int defaultValue);

   public long getLong(String key, long defaultValue);

   public String getString(String key, String defaultValue);

   /**
    * The Class argument fixes the return type, so callers get a T without casting.
    */
   public <T extends Parcelable> T getParcelable(String key, Class<T> type);

   public void putByteArray(String key, byte[] value);

   public void putFloat(String key, float value);

   public void putParcelable(String key, Parcelable value);

   public void putSerializable(String key, Serializable value);

   public void putDouble(String key, double value);

   public void putString(String key, String value);

   public void putLong(String key, long value);

   public void clear();

   public void putInt(String key, int value);

   public byte[] getByteArray(String key);

   /**
    * Works like getParcelable: the Class token gives the result its type.
    */
   public <T extends Serializable> T getSerializable(String key, Class<T> type);

   public double getDouble(String key, double defaultValue);

   public void putBoolean(String key, boolean value);

   public void remove(String key);

   // Default-argument helpers: bit 2 of the mask selects the type's default value,
   // a non-null last argument is rejected.
   public final static class PrefStoreDefaults {
      /**
       * Only the bit with value 2 is tested. For example, i = 2 reads with fallback false whatever
       * z is, i = 0 passes z through, and i = 1 also passes z because the other bits are ignored.
       */
      public static boolean getBoolean(PrefStore $this, String k, boolean z, int i, Object obj) {
         if (obj != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 21));
         }
         return $this.getBoolean(k, (i & 2) != 0 ? false : z);
      }

      public static double getDouble(PrefStore $this, String k, double z, int i, Object obj) {
         if (obj != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 112));
         }
         // With bit 2 set the fallback becomes 0.0; otherwise it is the caller's z.
         return $this.getDouble(k, (i & 2) != 0 ? 0.0D : z);
      }

      public static float getFloat(PrefStore $this, String k, float z, int i, Object obj) {
         if (obj != null) {
            throw new UnsupportedOperationException(StringDecryptKt.decryptString(new byte[]{}, 232));
         }
         return $this.getFloat(k, (i & 2) != 0 ? 0.0F : z);
      }

      public static int getInt(PrefStore $this, String k, int z, int i, Object obj) {
         if (obj != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 237));
         }
         // For example, i = 2 with z = 5 reads with fallback 0, while i = 0 keeps 5.
         return $this.getInt(k, (i & 2) != 0 ? 0 : z);
      }

      public static long getLong(PrefStore $this, String k, long z, int i, Object obj) {
         if (obj != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 46));
         }
         return $this.getLong(k, (i & 2) != 0 ? 0L : z);
      }

      public static String getString(PrefStore $this, String k, String z, int i, Object obj) {
         if (obj != null) {
            throw new UnsupportedOperationException(StringDecryptKt.decryptString(new byte[]{}, 218));
         }
         // With bit 2 set the fallback is an empty string rather than null, so callers using the
         // mask never receive a null fallback.
         return $this.getString(k, (i & 2) != 0 ? "" : z);
      }
   }

}
