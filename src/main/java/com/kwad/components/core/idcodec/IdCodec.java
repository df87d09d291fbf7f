/*
 * Static helpers that turn a long id into text and back through one shared BlockCipher held by
 * CodecHolder. encodeId also removes a fixed piece of text from the result when the result ends
 * with a given suffix.
 */
package com.kwad.components.core.idcodec;

import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class IdCodec {
  public static long decodeId(String str) {
    return getCodec().decode2(str);
  }

  private static BlockCipher getCodec() {
    return CodecHolder.getInstance();
  }

  public static String encodeId(long j) {
    String encode = getCodec().encode(j);
    return encode.endsWith(StringDecryptKt.decryptString(new byte[]{}, 90)) ? encode.replace(StringDecoder.decode(new byte[]{-121}, 165), "") : encode;
  }

  public static final class CodecHolder {

    private static final BlockCipher instance = BlockCipher.create(new int[]{});

    public static BlockCipher getInstance() {
      return instance;
    }
  }
}
