package com.qq.e.base.v;

import com.l.y.StringDecoder;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, 254);
    public static final String BUILD_TYPE = StringDecoder.decode(new byte[]{}, 145);
}
