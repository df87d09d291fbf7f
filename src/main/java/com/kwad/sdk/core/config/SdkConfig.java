/*
 * Holds a flat registry of public static configuration items. Each is built once during class
 * initialization from a key returned by either StringDecryptKt.decryptString or
 * StringDecoder.decode, plus a default value written inline. Because the fields are public, code
 * elsewhere reads them directly and can reassign any that are not final; the class keeps no other
 * state. Java runs these initializers top to bottom the first time the class is initialized, so
 * every decoding call happens at that moment. Some items take no constructor arguments, so any key
 * or default they carry comes from their own classes, and the last group is built with a null key.
 */
package com.kwad.sdk.core.config;

import app.crypto.text.StringDecryptKt;
import com.kwad.sdk.core.config.item.AdConfigItem;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ConfigRangeItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.DownloadConfigItem;
import com.kwad.sdk.core.config.item.ExtraConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.GenericConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.core.config.item.PlaybackConfigItem;
import com.kwad.sdk.core.config.item.ReportConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.StringListConfigItem;
import com.kwad.sdk.core.config.item.StringPairConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.config.item.ToastConfigItem;
import com.lib.strings.StringDecoder;

import java.util.ArrayList;

/**
 * Config items, each with its encoded key and default value.
 */
public final class SdkConfig {

    /**
     * Declared final, so this item reference cannot be reassigned after class initialization; only
     * this field and longSetting2 are final, and every other field here can be replaced by plain
     * assignment.
     */
    public static final BooleanConfigItem boolSetting1 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 91), false);

    /**
     * Like every initializer in this class, this call runs during static initialization. If a
     * decoding call throws, the JVM raises ExceptionInInitializerError, and any later use of
     * SdkConfig in that process fails with NoClassDefFoundError.
     */
    public static final LongConfigItem longSetting2 = new LongConfigItem(StringDecoder.decode(new byte[]{}, 24), 0L);

    /**
     * This is the first of the mutable int items. Reassigning such a field swaps the item for
     * every reader that looks it up afterwards, but code that already copied the old reference
     * keeps using the old item.
     */
    public static IntConfigItem intSetting3 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 124), 20);

    public static IntConfigItem intSetting4 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 164), 1);

    public static IntConfigItem intSetting5 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 54), 1);

    public static IntConfigItem intSetting6 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 103), 0);

    public static IntConfigItem intSetting7 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 30), 1);

    public static IntConfigItem intSetting8 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 180), 0);

    public static IntConfigItem intSetting9 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 124), 1);

    public static IntConfigItem intSetting10 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 188), 200);

    public static IntConfigItem intSetting11 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 44), 0);

    public static IntConfigItem intSetting12 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 203), 0);

    public static IntConfigItem intSetting13 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 132), 0);

    public static IntConfigItem intSetting14 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 148), 0);

    public static IntConfigItem intSetting15 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 4), 0);

    public static IntConfigItem intSetting16 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 40), 0);

    public static IntConfigItem intSetting17 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 155), 0);

    /**
     * The default passed is the empty string rather than null, as for most string items below;
     * stringSetting83 is the exception because it gets no explicit default.
     */
    public static StringConfigItem stringSetting18 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 164), "");

    public static LongConfigItem longSetting19 = new LongConfigItem(StringDecoder.decode(new byte[]{}, 170), 0L);

    /**
     * The L suffix makes 5L a long literal, matching the long defaults used by the other
     * LongConfigItem fields.
     */
    public static LongConfigItem longSetting20 = new LongConfigItem(StringDecryptKt.decryptString(new byte[]{}, 61), 5L);

    public static IntConfigItem intSetting21 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 49), 0);

    public static IntConfigItem intSetting22 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 132), 0);

    public static IntConfigItem intSetting23 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 124), 0);

    public static IntConfigItem intSetting24 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 36), 0);

    public static IntConfigItem intSetting25 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 119), 15);

    public static IntConfigItem intSetting26 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 250), 800);

    public static BooleanConfigItem boolSetting27 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 238), false);

    public static LongConfigItem longSetting28 = new LongConfigItem(StringDecryptKt.decryptString(new byte[]{}, 152), 0L);

    public static BooleanConfigItem boolSetting29 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 147), false);

    public static BooleanConfigItem boolSetting30 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 48), false);

    public static BooleanConfigItem boolSetting31 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 75), false);

    public static IntConfigItem intSetting32 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 21), 1);

    public static StringConfigItem stringSetting33 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 173), "");

    public static StringConfigItem stringSetting34 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 12), "");

    public static BooleanConfigItem boolSetting35 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 130), false);

    /**
     * The default handed to ObjectConfigItem here is null, as for objectSetting174, so code that
     * reads this default must allow for null.
     */
    public static ObjectConfigItem objectSetting36 = new ObjectConfigItem(StringDecryptKt.decryptString(new byte[]{}, 151), null);

    /**
     * Each list item receives its own newly created empty ArrayList with initial capacity 0.
     * Because listSetting37, listSetting38, listSetting39 and listSetting154 each hold a separate
     * instance, adding to one default list cannot change another.
     */
    public static StringListConfigItem listSetting37 = new StringListConfigItem(StringDecryptKt.decryptString(new byte[]{}, 163), new ArrayList<>(0));

    public static StringListConfigItem listSetting38 = new StringListConfigItem(StringDecryptKt.decryptString(new byte[]{}, 91), new ArrayList<>(0));

    public static StringListConfigItem listSetting39 = new StringListConfigItem(StringDecoder.decode(new byte[]{}, 220), new ArrayList<>(0));

    /**
     * Built with no arguments, so any key or default comes from TipsConfigItem itself. The same
     * holds for toastSetting41, installActivateReminderConfig42, downloadSetting43,
     * extraSetting46, reportSetting69 and playbackSetting111.
     */
    public static TipsConfigItem tipsConfig40 = new TipsConfigItem();

    public static ToastConfigItem toastSetting41 = new ToastConfigItem();

    public static InstallActivateReminderConfigItem installActivateReminderConfig42 = new InstallActivateReminderConfigItem();

    public static DownloadConfigItem downloadSetting43 = new DownloadConfigItem();

    /**
     * Typed to Integer but given only a key; whatever default this item has is set inside
     * GenericConfigItem, not here.
     */
    public static GenericConfigItem<Integer> genericSetting44 = new GenericConfigItem<>(StringDecryptKt.decryptString(new byte[]{}, 68));

    /**
     * The pair item takes a key and an empty-string default, in the same two-argument form as the
     * plain string items.
     */
    public static StringPairConfigItem pairSetting45 = new StringPairConfigItem(StringDecoder.decode(new byte[]{}, 120), "");

    public static ExtraConfigItem extraSetting46 = new ExtraConfigItem();

    public static IntConfigItem intSetting47 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 209), 0);

    public static IntConfigItem intSetting48 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 53), 0);

    public static IntConfigItem intSetting49 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 133), 0);

    public static IntConfigItem intSetting50 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 80), 60);

    public static IntConfigItem intSetting51 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 27), 0);

    public static IntConfigItem intSetting52 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 207), 0);

    public static IntConfigItem intSetting53 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 211), 0);

    /**
     * Given only a key; any range bounds or default this item uses are decided inside
     * ConfigRangeItem.
     */
    public static ConfigRangeItem urlSetting54 = new ConfigRangeItem(StringDecryptKt.decryptString(new byte[]{}, 137));

    public static IntConfigItem intSetting55 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 247), 0);

    public static IntConfigItem intSetting56 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 96), 0);

    public static IntConfigItem intSetting57 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 209), 0);

    public static IntConfigItem intSetting58 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 88), 0);

    public static IntConfigItem intSetting59 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 65), 1);

    public static IntConfigItem intSetting60 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 74), 0);

    public static IntConfigItem intSetting61 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 107), 0);

    public static IntConfigItem intSetting62 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 249), 1);

    public static IntConfigItem intSetting63 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 212), 1);

    public static StringConfigItem stringSetting64 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 241), "");

    public static StringConfigItem stringSetting65 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 150), "");

    public static StringConfigItem stringSetting66 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 224), "");

    /**
     * Its default of -3 is the lowest int default in this class. intSetting78 and intSetting131
     * are the only other negative int defaults, both -1.
     */
    public static IntConfigItem intSetting67 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 149), -3);

    public static BooleanConfigItem boolSetting68 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 73), false);

    public static ReportConfigItem reportSetting69 = new ReportConfigItem();

    public static BooleanConfigItem boolSetting70 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 19), false);

    /**
     * Among the boolean items given an explicit default, only eight start as true: this one and
     * boolSetting73, 74, 75, 94, 142, 143 and 145. The rest pass false.
     */
    public static BooleanConfigItem boolSetting71 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 190), true);

    public static StringConfigItem stringSetting72 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 249), "");

    public static BooleanConfigItem boolSetting73 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 156), true);

    public static BooleanConfigItem boolSetting74 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 50), true);

    public static BooleanConfigItem boolSetting75 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 133), true);

    public static BooleanConfigItem boolSetting76 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 129), false);

    public static IntConfigItem intSetting77 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 0), 0);

    /**
     * This default of -1 is one of the two -1 int defaults, alongside intSetting131.
     */
    public static IntConfigItem intSetting78 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 120), -1);

    public static BooleanConfigItem boolSetting79 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 37), false);

    public static StringConfigItem stringSetting80 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 133), "");

    public static IntConfigItem intSetting81 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 125), 1);

    public static BooleanConfigItem boolSetting82 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 0), false);

    /**
     * Built from the key alone. Unlike the other string items, no default is passed, so whatever
     * default the one-argument StringConfigItem constructor sets applies instead of the empty
     * string.
     */
    public static StringConfigItem stringSetting83 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 21));

    public static IntConfigItem intSetting84 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 11), 0);

    public static IntConfigItem intSetting85 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 251), 5);

    public static IntConfigItem intSetting86 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 185), 3);

    public static IntConfigItem intSetting87 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 101), 1);

    public static BooleanConfigItem boolSetting88 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 163), false);

    /**
     * 0.3f cannot be stored exactly as a float. Widened to double it becomes 0.30000001192092896,
     * so comparing it with the double literal 0.3 using == gives false.
     */
    public static FloatConfigItem floatSetting89 = new FloatConfigItem(StringDecryptKt.decryptString(new byte[]{}, 227), 0.3f);

    /**
     * The default of -1.0f is the only negative float default in this class; the others are 0.3f,
     * 0.7f, 0.0f and 1.0f.
     */
    public static FloatConfigItem floatSetting90 = new FloatConfigItem(StringDecryptKt.decryptString(new byte[]{}, 120), -1.0f);

    public static FloatConfigItem floatSetting91 = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 244), 0.7f);

    public static FloatConfigItem floatSetting92 = new FloatConfigItem(StringDecoder.decode(new byte[]{}, 23), 0.0f);

    public static BooleanConfigItem boolSetting93 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 237), false);

    public static BooleanConfigItem boolSetting94 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 2), true);

    public static IntConfigItem intSetting95 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 166), 1);

    public static BooleanConfigItem boolSetting96 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 204), false);

    public static BooleanConfigItem boolSetting97 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 65), false);

    public static IntConfigItem intSetting98 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 135), 1);

    public static BooleanConfigItem boolSetting99 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 82), false);

    public static BooleanConfigItem boolSetting100 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 152), false);

    /**
     * 52428800 fits within int range (at most 2147483647), but the L suffix keeps it a long
     * literal, which matches the long type of this item.
     */
    public static LongConfigItem longSetting101 = new LongConfigItem(StringDecoder.decode(new byte[]{}, 32), 52428800L);

    /**
     * Uses a three-argument constructor with an empty-string default and a trailing false, whereas
     * objectSetting36 and objectSetting174 pass null as their only default. What the boolean
     * controls is decided in ObjectConfigItem.
     */
    public static ObjectConfigItem objectSetting102 = new ObjectConfigItem(StringDecryptKt.decryptString(new byte[]{}, 110), "", false);

    public static LongConfigItem longSetting103 = new LongConfigItem(StringDecryptKt.decryptString(new byte[]{}, 65), 1000L);

    public static BooleanConfigItem boolSetting104 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 54), false);

    public static IntConfigItem intSetting105 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 122), 1);

    public static IntConfigItem intSetting106 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 252), 0);

    public static BooleanConfigItem boolSetting107 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 142), false);

    public static BooleanConfigItem boolSetting108 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 140), false);

    public static IntConfigItem intSetting109 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 61), 1);

    public static IntConfigItem intSetting110 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 75), 0);

    public static PlaybackConfigItem playbackSetting111 = new PlaybackConfigItem();

    public static IntConfigItem intSetting112 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 116), 0);

    /**
     * Only a key is passed, so the default comes from the one-argument LongConfigItem constructor;
     * every other long item here names its default explicitly.
     */
    public static LongConfigItem longSetting113 = new LongConfigItem(StringDecryptKt.decryptString(new byte[]{}, 247));

    public static IntConfigItem intSetting114 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 224), 100);

    /**
     * 1.0f is exactly representable, so this default widens to exactly 1.0 as a double, unlike
     * floatSetting89's 0.3f.
     */
    public static FloatConfigItem floatSetting115 = new FloatConfigItem(StringDecryptKt.decryptString(new byte[]{}, 38), 1.0f);

    public static IntConfigItem intSetting116 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 165), 0);

    public static IntConfigItem intSetting117 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 181), 0);

    public static IntConfigItem intSetting118 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 43), 100);

    public static IntConfigItem intSetting119 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 130), 0);

    public static StringConfigItem stringSetting120 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 116), "");

    public static StringConfigItem stringSetting121 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 153), "");

    public static StringConfigItem stringSetting122 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 211), "");

    public static BooleanConfigItem boolSetting123 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 145), false);

    public static BooleanConfigItem boolSetting124 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 26), false);

    public static IntConfigItem intSetting125 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 74), 5);

    public static StringConfigItem stringSetting126 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 188), "");

    public static IntConfigItem intSetting127 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 72), 1);

    public static IntConfigItem intSetting128 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 228), 2500);

    public static IntConfigItem intSetting129 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 75), 2000);

    public static BooleanConfigItem boolSetting130 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 27), false);

    public static IntConfigItem intSetting131 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 154), -1);

    public static BooleanConfigItem boolSetting132 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 144), false);

    public static IntConfigItem intSetting133 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 4), 0);

    public static StringConfigItem stringSetting134 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 203), "");

    public static StringConfigItem stringSetting135 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 129), "");

    public static StringConfigItem stringSetting136 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 99), "");

    public static StringConfigItem stringSetting137 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 67), "");

    public static StringConfigItem stringSetting138 = new StringConfigItem(StringDecryptKt.decryptString(new byte[]{}, 181), "");

    /**
     * The default is boxed explicitly with Double.valueOf, so the constructor receives a Double
     * object rather than a primitive.
     */
    public static DoubleConfigItem doubleSetting139 = new DoubleConfigItem(StringDecryptKt.decryptString(new byte[]{}, 183), Double.valueOf(1.0d));

    /**
     * 0.3d is the double nearest to 0.3, so this default does not equal floatSetting89's 0.3f
     * after widening; the two differ at about the eighth decimal place.
     */
    public static DoubleConfigItem doubleSetting140 = new DoubleConfigItem(StringDecryptKt.decryptString(new byte[]{}, 5), Double.valueOf(0.3d));

    public static BooleanConfigItem boolSetting141 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 133), false);

    public static BooleanConfigItem boolSetting142 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 175), true);

    public static BooleanConfigItem boolSetting143 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 151), true);

    public static BooleanConfigItem boolSetting144 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 42), false);

    public static BooleanConfigItem boolSetting145 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 86), true);

    public static BooleanConfigItem boolSetting146 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 18), false);

    public static BooleanConfigItem boolSetting147 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 96), false);

    public static IntConfigItem intSetting148 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 150), 0);

    public static IntConfigItem intSetting149 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 190), 0);

    public static BooleanConfigItem boolSetting150 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 97), false);

    public static BooleanConfigItem boolSetting151 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 132), false);

    public static StringConfigItem stringSetting152 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 81), "");

    public static IntConfigItem intSetting153 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 118), 0);

    /**
     * This item also gets its own empty ArrayList, separate from the list defaults of
     * listSetting37 through listSetting39.
     */
    public static StringListConfigItem listSetting154 = new StringListConfigItem(StringDecryptKt.decryptString(new byte[]{}, 247), new ArrayList<>(0));

    public static IntConfigItem intSetting155 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 156), 1);

    public static IntConfigItem intSetting156 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 154), 0);

    public static IntConfigItem intSetting157 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 142), 0);

    public static IntConfigItem intSetting158 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 222), 1);

    public static IntConfigItem intSetting159 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 144), 0);

    public static IntConfigItem intSetting160 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 144), 1);

    public static StringConfigItem stringSetting161 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 243), "");

    public static StringConfigItem stringSetting162 = new StringConfigItem(StringDecoder.decode(new byte[]{}, 95), "");

    /**
     * Given only a key; the default and the way values are parsed live in AdConfigItem.
     */
    public static AdConfigItem adSetting163 = new AdConfigItem(StringDecryptKt.decryptString(new byte[]{}, 189));

    /**
     * Built from the key alone, so the default is whatever the one-argument BooleanConfigItem
     * constructor sets, as for boolSetting168.
     */
    public static BooleanConfigItem boolSetting164 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 213));

    public static IntConfigItem intSetting165 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 209), 1);

    /**
     * 30000 is the largest int default in this class; the next largest are intSetting128 at 2500
     * and intSetting129 at 2000.
     */
    public static IntConfigItem intSetting166 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 217), 30000);

    public static LongConfigItem longSetting167 = new LongConfigItem(StringDecryptKt.decryptString(new byte[]{}, 221), 0L);

    public static BooleanConfigItem boolSetting168 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 140));

    public static IntConfigItem intSetting169 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 190), 0);

    public static IntConfigItem intSetting170 = new IntConfigItem(StringDecryptKt.decryptString(new byte[]{}, 84), 0);

    /**
     * The long default 500L is given explicitly, as for longSetting101 and longSetting103.
     */
    public static LongConfigItem longSetting171 = new LongConfigItem(StringDecryptKt.decryptString(new byte[]{}, 176), 500L);

    public static BooleanConfigItem boolSetting172 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 245), false);

    public static BooleanConfigItem boolSetting173 = new BooleanConfigItem(StringDecryptKt.decryptString(new byte[]{}, 87), false);

    public static ObjectConfigItem objectSetting174 = new ObjectConfigItem(StringDecryptKt.decryptString(new byte[]{}, 58), null);

    public static IntConfigItem intSetting175 = new IntConfigItem(StringDecoder.decode(new byte[]{}, 10), 24);

    /**
     * This is the last item with a decoded key; the fields after init() are built with a null key
     * instead.
     */
    public static BooleanConfigItem boolSetting176 = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 206), false);

    /**
     * The body is empty, but invoking any static method forces class initialization. Calling
     * init() therefore runs every field initializer, including those declared after this method,
     * at a moment the caller chooses rather than at first field access.
     */
    public static void init() {
    }

    // H5PreloadManager reads the H5 preload switch under this name; it has no key of its own, so it keeps its
    // default (off).
    public static BooleanConfigItem preloadSwitch = new BooleanConfigItem(null, false);

    // the ad components read these switches under these names; none has a key of its own, so each keeps its
    // default (off).
    public static BooleanConfigItem dfpPolicySwitch = new BooleanConfigItem(null, false);
    public static BooleanConfigItem obiwanEnabled = new BooleanConfigItem(null, false);
    public static BooleanConfigItem adWaynePlayerEnabled = new BooleanConfigItem(null, false);
    /**
     * This is the one int among the keyless items; by the rule stated for the switches above, it
     * stays at its default of 0.
     */
    public static IntConfigItem adWaynePlayerMinSdk = new IntConfigItem(null, 0);
}
