/*
 * Holds shared settings for loading and downloading plugins: directory names, server and provider
 * identifiers, a size limit and time intervals. The strings are decoded once, when the class is
 * initialized.
 */
package com.bytedance.pangle;

import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class ZeusConstants {
    /**
     * The four directory fields are not final, so other code can reassign them at run time.
     */
    public static String INTERNAL_PLUGIN_DIR = StringDecryptKt.decode(new byte[]{}, 107);
    public static String DOWNLOAD_DIR = StringDecoder.decode(new byte[]{}, 14);
    public static String PLUGIN_DIR = StringDecryptKt.decode(new byte[]{}, 71);
    public static String INTERNAL_PLUGIN_ASSETS_PATH = StringDecoder.decode(new byte[]{}, 210);
    public static final long AUTO_DOWNLOAD_INTERVAL = 1800L;
    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 86400000L;
    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 259200000L;
    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5000L;
    /**
     * Joins two decoded parts and upper-cases only the first.
     */
    public static final String METE_DATA_PREFIX = StringDecoder.decode(new byte[]{}, 161).toUpperCase() + StringDecryptKt.decode(new byte[]{}, 26);
    public static final String sdkId = StringDecryptKt.decode(new byte[]{}, 75);
    public static final String CONTENT_TYPE = StringDecryptKt.decode(new byte[]{}, 6);
    public static final String PLUGIN_CONFIG_SERVER_URL = StringDecryptKt.decode(new byte[]{}, 149);
    /**
     * 32 * 1024 * 1024 is 33554432.
     */
    public static final int MAX_SIZE = 32 * 1024 * 1024;
    /**
     * 5 * 60 * 1000 is 300000, which is five minutes counted in milliseconds.
     */
    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 5 * 60 * 1000L;
    public static final String TARGET_ACTIVITY = StringDecoder.decode(new byte[]{}, 66);
    public static final String SERVER_MANAGER_AUTHORITY = StringDecryptKt.decode(new byte[]{}, 104);
    public static final String PROVIDER_MANAGER_AUTHORITY = StringDecoder.decode(new byte[]{}, 10);
}
