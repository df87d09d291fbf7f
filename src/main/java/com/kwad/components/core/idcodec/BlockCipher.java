/*
 * Turns a 64-bit long into an 8-byte big-endian block and text through CodecProvider's encoder,
 * and decode2 turns that text back. encryptBlock runs 32 rounds in four groups of eight: mixRoundA
 * for rounds 0–7 and 16–23, mixRoundB for rounds 8–15 and 24–31. decryptBlock undoes them in
 * reverse round order. Both directions share one key array and the static SubstitutionTable.sbox.
 */
package com.kwad.components.core.idcodec;

import com.kwad.sdk.core.crypto.CodecProvider;
import com.lib.strings.StringDecoder;

import java.nio.ByteBuffer;

/**
 * 64-bit block cipher working on four 16-bit words over 32 rounds.
 */
public final class BlockCipher {

  /**
   * Rounds read entries 0 through 9 of this array (index modulo 10), so it needs at least 10
   * entries.
   */
  private final int[] keys;

  private BlockCipher(int[] iArr) {
    this.keys = iArr;
  }

  public static BlockCipher create(int[] iArr) {
    return new BlockCipher(iArr);
  }

  /**
   * Walks rounds 31 down to 0. unmixRoundA undoes mixRoundB and unmixRoundB undoes mixRoundA, so
   * the groups run 31–24 A, 23–16 B, 15–8 A, 7–0 B, mirroring encryption.
   */
  private static long decryptBlock(long j, int[] iArr) {
    int i = 31;
    while (i > 23) {
      j = unmixRoundA(i, iArr, j);
      i--;
    }
    while (i > 15) {
      j = unmixRoundB(i, iArr, j);
      i--;
    }
    while (i > 7) {
      j = unmixRoundA(i, iArr, j);
      i--;
    }
    while (i >= 0) {
      j = unmixRoundB(i, iArr, j);
      i--;
    }
    return j;
  }

  /**
   * Restores the word order that mixRoundA produced: inverse-substitutes the second word to get
   * the top word back, and recovers the low word as top ^ second ^ (i+1).
   */
  private static long unmixRoundB(int i, int[] iArr, long j) {
    long j2 = (j >> 32) & 65535;
    return ((i + 1) ^ ((j >>> 48) ^ j2)) | (((j & 65535) << 16) | ((substituteInverse(i, iArr, j2) << 48) | (((j >> 16) & 65535) << 32)));
  }

  /**
   * Undoes mixRoundB: the inverse substitution of the second word gives back the top word. The
   * second word is then the third word XOR that value XOR (i+1); for round 24 the constant is 25.
   */
  private static long unmixRoundA(int i, int[] iArr, long j) {
    long j2 = 65535 & (j >> 32);
    long substituteInverse = substituteInverse(i, iArr, j2);
    return ((((j >> 16) & 65535) ^ substituteInverse(i, iArr, j2)) ^ (i + 1)) << 32 | (substituteInverse << 48) | ((65535 & j) << 16) | 0 | (j >>> 48);
  }

  /**
   * Splits a 16-bit word into two bytes and runs four sbox lookups that alternate between them.
   * The four key entries start at (4*i)%10 and wrap around: round 3 uses keys 2,3,4,5 and round 2
   * uses keys 8,9,0,1.
   */
  private static long substitute(int i, int[] iArr, long j) {
    int i2 = (int) (j & 255);
    int i3 = i * 4;
    int i4 = iArr[i3 % 10];
    int i5 = iArr[(i3 + 1) % 10];
    int i6 = iArr[(i3 + 2) % 10];
    int i7 = iArr[(i3 + 3) % 10];
    int[] sbox = SubstitutionTable.sbox;
    int i8 = sbox[i4 ^ i2] ^ ((int) (j >>> 8));
    int i9 = i2 ^ sbox[i8 ^ i5];
    int i10 = i8 ^ sbox[i9 ^ i6];
    return (((long) i10) << 8) | (sbox[i7 ^ i10] ^ i9);
  }

  /**
   * Uses the same four key entries in reverse order with the byte roles swapped, so it reverses
   * substitute for the same round index i.
   */
  private static long substituteInverse(int i, int[] iArr, long j) {
    int i2 = (int) (j >>> 8);
    int i3 = i * 4;
    int i4 = iArr[(i3 + 3) % 10];
    int i5 = iArr[(i3 + 2) % 10];
    int i6 = iArr[(i3 + 1) % 10];
    int i7 = iArr[i3 % 10];
    int[] sbox = SubstitutionTable.sbox;
    int i8 = sbox[i4 ^ i2] ^ ((int) (j & 255));
    int i9 = i2 ^ sbox[i8 ^ i5];
    int i10 = i8 ^ sbox[i9 ^ i6];
    return (((long) (sbox[i7 ^ i10] ^ i9)) << 8) | i10;
  }

  public final long decode2(String str) {
    byte[] decode = CodecProvider.getDecoder().decode(str);
    // Anything other than exactly 8 decoded bytes, including null, throws a RuntimeException that
    // includes the input text.
    if (decode == null || decode.length != 8) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 253) + str);
    }
    return decryptBlock(ByteBuffer.wrap(decode).getLong(), this.keys);
  }

  public final String encode(long j) {
    // The cipher output is written big-endian, which matches how ByteBuffer.getLong reads it in
    // decode2.
    byte[] array = ByteBuffer.allocate(8).putLong(encryptBlock(j, this.keys)).array();
    return CodecProvider.getEncoder().encodeToString(array);
  }

  private static long encryptBlock(long j, int[] iArr) {
    long j2 = j;
    for (int i = 0; i < 8; i++) {
      j2 = mixRoundA(i, iArr, j2);
    }
    int i2 = 8;
    while (i2 < 16) {
      j2 = mixRoundB(i2, iArr, j2);
      i2++;
    }
    while (i2 < 24) {
      j2 = mixRoundA(i2, iArr, j2);
      i2++;
    }
    while (i2 < 32) {
      j2 = mixRoundB(i2, iArr, j2);
      i2++;
    }
    return j2;
  }

  private static long mixRoundB(int i, int[] iArr, long j) {
    long j2 = j >>> 48;
    return (((i + 1) ^ (j2 ^ ((j >> 32) & 65535))) << 16) | (((j & 65535) << 48) | (substitute(i, iArr, j2) << 32)) | ((j >> 16) & 65535);
  }

  private static long mixRoundA(int i, int[] iArr, long j) {
    long j2 = j >>> 48;
    long j3 = (65535 & j) ^ substitute(i, iArr, j2) ^ (i + 1);
    return (substitute(i, iArr, j2) << 32) | (j3 << 48) | (((j >> 32) & 65535) << 16) | ((j >> 16) & 65535);
  }
}
