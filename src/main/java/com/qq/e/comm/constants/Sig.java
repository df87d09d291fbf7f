/*
 * The signature string is decoded once at class initialization into a non-final public field.
 */
package com.qq.e.comm.constants;

import com.lib.strings.StringDecoder;

public class Sig {
    public static String ASSET_PLUGIN_SIG = StringDecoder.decode(new byte[]{}, 98);
}
