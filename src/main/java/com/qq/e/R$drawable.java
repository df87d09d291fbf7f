/*
 * Holds generated resource ids for the pause and play drawables as int constants.
 */
package com.qq.e;

public final class R$drawable {
  public static final int gdt_ic_express_pause = 0x7f080123;

  public static final int gdt_ic_express_play = 0x7f080124;
}
