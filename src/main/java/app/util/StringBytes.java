/*
 * Converts strings to and from BytesHasher's text form using the platform default charset.
 */
package app.util;

public final class StringBytes {

  private StringBytes() {
    // Not used
  }

  public static String encode(String value) {
    return BytesHasher.encode(value.getBytes());
  }

  public static String decode(String value) {
    byte[] bytesToModify = BytesHasher.decode(value);
    // A null decode result maps to "".
    if (bytesToModify != null) {
      return new String(bytesToModify);
    }
    return "";
  }
}
