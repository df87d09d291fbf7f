/*
 * Serves icon lookups through an IOAdEventListener. The run method takes an event and reads an
 * icon name from the event's data map. It compares the event type against four decoded strings to
 * pick one of four lookup methods, then writes the boxed drawable resource id, or null, back into
 * the same map under a second decoded key. Only method a maps names to drawables, through a chain
 * of 84 string comparisons; b, c and d return null for every input. The comparison strings come
 * from StringDecoder.decode or StringDecryptKt.decryptString at call time, while the nested class
 * a_2 decodes its own 84 strings once, when it is initialized.
 */
package com.baidu.mobads.sdk.internal.b;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.lib.text.StringDecoder;

import java.util.Map;

import app.crypto.text.StringDecryptKt;

/**
 * Declares no fields, so one instance can serve any number of events, and the outcome of run
 * depends only on the event passed in and on what the two decoders return.
 */
public class a implements IOAdEventListener {
    // Looks up the drawable for the requested icon name by event type and writes the result back into the event data.
    @Override // com.baidu.mobads.sdk.api.IOAdEventListener
    public void run(IOAdEvent event) {
        // Left unassigned here; every branch of the type chain, including the final else, assigns
        // it, so it is definitely assigned before the put.
        Integer iconId;
        // A null event is ignored: nothing is read or written and no exception is raised.
        if (event != null) {
            String type = event.getType();
            // The map is used without a null check, so an event whose getData returns null throws
            // NullPointerException on the next line; the same map is written to later, so it must
            // also be mutable.
            Map<String, Object> data = event.getData();
            // The value under the decoded input key is cast to String. A missing key gives null,
            // which matches no name and ends as a null result. A value of another type throws
            // ClassCastException here, before any result is written.
            String name = (String) data.get(StringDecryptKt.decryptString(new byte[]{}, 174));
            // equals is called on the decoded constant rather than on type, so a null type does
            // not throw; it matches none of the four tests and reaches the else. The tests run in
            // order, and the first constant equal to type decides which lookup runs.
            if (StringDecoder.decode(new byte[]{}, 36).equals(type)) {
                // Only this branch can produce a non-null id. For example, if name equals the
                // string tested first in a, iconId becomes the boxed id of
                // R.drawable.bd_bg_blur_white, and that Integer is what gets stored.
                iconId = a(name);
            } else if (StringDecoder.decode(new byte[]{}, 46).equals(type)) {
                // b ignores its argument and returns null, so events of this type always store
                // null.
                iconId = b(name);
            } else if (StringDecryptKt.decryptString(new byte[]{}, 211).equals(type)) {
                // Like b, c returns null for every name, so this branch stores null too.
                iconId = c(name);
            } else if (StringDecryptKt.decryptString(new byte[]{}, 194).equals(type)) {
                // d also returns null, so three of the four recognised types always end with a
                // null result.
                iconId = d(name);
            } else {
                // An unrecognised or null type still goes on to the put below. It stores null
                // rather than leaving the map untouched.
                iconId = null;
            }
            // Writes even when iconId is null, replacing any earlier value under this key. A map
            // type that rejects null values, such as ConcurrentHashMap, would throw here on every
            // miss.
            data.put(StringDecryptKt.decryptString(new byte[]{}, 227), iconId);
        }
    }

    // Maps an icon name to its drawable resource id, or null when the name is unknown.
    private Integer a(String iconName) {
        // Declared without a value; each of the 84 branches or the final else sets it, so it is
        // definitely assigned at the return.
        Integer iconId;
        // Each test decodes its constant again on every call, and the tests run top to bottom. A
        // name matching the last branch therefore costs 84 decode calls and 84 comparisons, and an
        // unknown name costs the same before falling to null. Because the first equal constant
        // wins, if two constants here ever decode to the same string, only the earlier branch can
        // return its drawable.
        if (StringDecryptKt.decryptString(new byte[]{}, 104).equals(iconName)) {
            // Integer.valueOf boxes the int resource id so the method can use null to mean no
            // match; callers receive an Integer, not an int.
            iconId = Integer.valueOf(R.drawable.bd_bg_blur_white);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 247).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_bg_app_icon);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 115).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_bg_hot_recommendation);
        } else if (StringDecoder.decode(new byte[]{}, 183).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_bg_black_round_rectangle);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 99).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_bg_red_rect);
        } else if (StringDecoder.decode(new byte[]{}, 179).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_bg_red_circle);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 16).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_bg_red_ribbon_rect);
        } else if (StringDecoder.decode(new byte[]{}, 34).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_bg_red_ribbon_circle);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 6).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_video_play);
        } else if (StringDecoder.decode(new byte[]{}, 88).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_stars);
        } else if (StringDecoder.decode(new byte[]{}, 105).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_fallback);
        } else if (StringDecoder.decode(new byte[]{}, 97).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_guide_circle);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 145).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_guide_finger);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 10).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_play);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 17).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_pause);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 73).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_apo);
        } else if (StringDecoder.decode(new byte[]{}, 247).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_dl);
        } else if (StringDecoder.decode(new byte[]{}, 204).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_link);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 216).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_fullscreen_shrink);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 221).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_fullscreen_stretch);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 131).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_black_cross);
        } else if (StringDecoder.decode(new byte[]{}, 68).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_cross_dark_round);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 178).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_rsp_big_red_heart);
        } else if (StringDecoder.decode(new byte[]{}, 92).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_rsp_small_red_heart);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 97).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_cross);
        } else if (StringDecoder.decode(new byte[]{}, 21).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_light_gray_cross);
        } else if (StringDecoder.decode(new byte[]{}, 87).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_cross);
        } else if (StringDecoder.decode(new byte[]{}, 74).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_complaints);
        } else if (StringDecoder.decode(new byte[]{}, 15).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_low_quality);
        } else if (StringDecoder.decode(new byte[]{}, 26).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_repeat);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 30).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_unlike);
        } else if (StringDecoder.decode(new byte[]{}, 214).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_ad_logo_gray_bg);
        } else if (StringDecoder.decode(new byte[]{}, 117).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_bqt_logo_gray_bg);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 111).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_shake_gesture);
        } else if (StringDecoder.decode(new byte[]{}, 2).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_arrow_up);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 99).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_blue_no_ad);
        } else if (StringDecoder.decode(new byte[]{}, 140).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_fallback_gray);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 5).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gift_box);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 72).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gift_ribbon);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 196).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gold_star);
        } else if (StringDecoder.decode(new byte[]{}, 181).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_left_quot);
        } else if (StringDecoder.decode(new byte[]{}, 173).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_right_quot);
        } else if (StringDecoder.decode(new byte[]{}, 73).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_star);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 171).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_half_gold_star);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 46).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_orange_cross);
        } else if (StringDecoder.decode(new byte[]{}, 166).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_twist_phone);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 117).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_ad_logo);
        } else if (StringDecoder.decode(new byte[]{}, 212).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_answer_error);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 98).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_answer_right);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 190).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_cross_in_circle);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 197).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_black_arrow_left);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 131).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_black_three_points);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 226).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_ad);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 60).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_ad_logo);
        } else if (StringDecoder.decode(new byte[]{}, 55).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_bqt_logo);
        } else if (StringDecoder.decode(new byte[]{}, 164).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_cross_black_round);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 132).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_cross_white_oval);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 57).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_gray_logo);
        } else if (StringDecoder.decode(new byte[]{}, 181).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_slide_arrow_duplicate);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 49).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_slide_arrow_point);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 250).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_ad_gray_bg);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 154).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_arrow_left);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 218).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_arrow_right);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 80).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_bqt_gray_bg);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 174).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_bqt_logo);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 129).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_comments);
        } else if (StringDecoder.decode(new byte[]{}, 22).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_cross_circle_shadow);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 203).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_finger_shadow);
        } else if (StringDecoder.decode(new byte[]{}, 142).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_logo);
        } else if (StringDecoder.decode(new byte[]{}, 109).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_logo_gray_bg);
        } else if (StringDecoder.decode(new byte[]{}, 133).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_pause_gray_round);
        } else if (StringDecoder.decode(new byte[]{}, 202).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_replay);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 0).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_replay_gray_round);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 151).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_speed075);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 101).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_speed100);
        } else if (StringDecoder.decode(new byte[]{}, 79).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_speed125);
        } else if (StringDecoder.decode(new byte[]{}, 246).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_speed150);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 176).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_speed175);
        } else if (StringDecoder.decode(new byte[]{}, 28).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_speed200);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 195).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_three_points);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 71).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_voice);
        } else if (StringDecoder.decode(new byte[]{}, 233).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_white_voice_mute);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 195).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_yellow_dl_black_bg);
        } else if (StringDecryptKt.decryptString(new byte[]{}, 64).equals(iconName)) {
            iconId = Integer.valueOf(R.drawable.bd_ic_yellow_lp_black_bg);
        } else {
            iconId = null;
        }
        // run stores this value directly in the event map, so a null here becomes a stored null
        // result.
        return iconId;
    }

    /**
     * Returns null for any name, including null, so the branch in run that calls it always stores
     * null.
     */
    private Integer b(String name) {
        return null;
    }

    /**
     * Like b, never yields an id, whatever name it is given.
     */
    private Integer c(String name) {
        return null;
    }

    /**
     * Also returns null for every input; no drawable lookup happens for this event type.
     */
    private Integer d(String name) {
        return null;
    }

    /**
     * Holds 84 string constants, each decoded once when a_2 is initialized. Nothing in a or its
     * methods reads these fields; a decodes its comparison strings inline, so editing a field here
     * does not change which names a matches.
     */
    public static class a_2 {
        /**
         * These fields are set by a method call, so they are not compile-time constants; other
         * classes read them at run time instead of inlining their values. The initializers run in
         * declaration order, from a down to aF, the first time a_2 is initialized. If any decoder
         * call throws, initialization fails with ExceptionInInitializerError.
         */
        public static final String a = StringDecoder.decode(new byte[]{}, 107);
        public static final String b = StringDecoder.decode(new byte[]{}, 177);
        public static final String c = StringDecoder.decode(new byte[]{}, 37);
        public static final String d = StringDecoder.decode(new byte[]{}, 40);
        public static final String e = StringDecoder.decode(new byte[]{}, 97);
        public static final String f = StringDecoder.decode(new byte[]{}, 1);
        public static final String g = StringDecryptKt.decryptString(new byte[]{}, 209);
        public static final String h = StringDecryptKt.decryptString(new byte[]{}, 83);
        public static final String i = StringDecryptKt.decryptString(new byte[]{}, 238);
        public static final String j = StringDecryptKt.decryptString(new byte[]{}, 85);
        public static final String k = StringDecryptKt.decryptString(new byte[]{}, 134);
        public static final String l = StringDecryptKt.decryptString(new byte[]{}, 40);
        public static final String m = StringDecryptKt.decryptString(new byte[]{}, 195);
        public static final String n = StringDecoder.decode(new byte[]{}, 143);
        public static final String o = StringDecryptKt.decryptString(new byte[]{}, 102);
        public static final String p = StringDecryptKt.decryptString(new byte[]{}, 153);
        public static final String q = StringDecryptKt.decryptString(new byte[]{}, 195);
        public static final String r = StringDecoder.decode(new byte[]{}, 55);
        public static final String s = StringDecryptKt.decryptString(new byte[]{}, 248);
        public static final String t = StringDecoder.decode(new byte[]{}, 247);
        public static final String u = StringDecryptKt.decryptString(new byte[]{}, 69);
        public static final String v = StringDecoder.decode(new byte[]{}, 195);
        public static final String w = StringDecryptKt.decryptString(new byte[]{}, 73);
        public static final String x = StringDecryptKt.decryptString(new byte[]{}, 21);
        public static final String y = StringDecryptKt.decryptString(new byte[]{}, 6);
        public static final String z = StringDecryptKt.decryptString(new byte[]{}, 122);
        public static final String A = StringDecryptKt.decryptString(new byte[]{}, 32);
        public static final String B = StringDecoder.decode(new byte[]{}, 75);
        public static final String C = StringDecoder.decode(new byte[]{}, 21);
        public static final String D = StringDecoder.decode(new byte[]{}, 65);
        public static final String E = StringDecryptKt.decryptString(new byte[]{}, 27);
        public static final String F = StringDecryptKt.decryptString(new byte[]{}, 208);
        public static final String G = StringDecoder.decode(new byte[]{}, 19);
        public static final String H = StringDecryptKt.decryptString(new byte[]{}, 41);
        public static final String I = StringDecryptKt.decryptString(new byte[]{}, 56);
        public static final String J = StringDecryptKt.decryptString(new byte[]{}, 108);
        public static final String K = StringDecoder.decode(new byte[]{}, 198);
        public static final String L = StringDecoder.decode(new byte[]{}, 71);
        public static final String M = StringDecryptKt.decryptString(new byte[]{}, 106);
        public static final String N = StringDecoder.decode(new byte[]{}, 123);
        public static final String O = StringDecryptKt.decryptString(new byte[]{}, 25);
        public static final String P = StringDecryptKt.decryptString(new byte[]{}, 75);
        public static final String Q = StringDecoder.decode(new byte[]{}, 237);
        /**
         * This field is named R, so code written inside a_2 that refers to R.drawable would
         * resolve R to this String field. Java prefers a variable over a type for an ambiguous
         * simple name, so resource ids there would need the fully qualified
         * com.baidu.mobads.proxy.R.
         */
        public static final String R = StringDecryptKt.decryptString(new byte[]{}, 130);
        public static final String S = StringDecoder.decode(new byte[]{}, 100);
        public static final String T = StringDecryptKt.decryptString(new byte[]{}, 20);
        public static final String U = StringDecryptKt.decryptString(new byte[]{}, 131);
        public static final String V = StringDecryptKt.decryptString(new byte[]{}, 136);
        public static final String W = StringDecoder.decode(new byte[]{}, 10);
        public static final String X = StringDecoder.decode(new byte[]{}, 221);
        public static final String Y = StringDecoder.decode(new byte[]{}, 253);
        public static final String Z = StringDecoder.decode(new byte[]{}, 64);
        /**
         * The naming runs past Z into two-letter fields: 26 lowercase, 26 uppercase, 26 from aa to
         * az and 6 from aA to aF make the 84 fields.
         */
        public static final String aa = StringDecryptKt.decryptString(new byte[]{}, 51);
        public static final String ab = StringDecryptKt.decryptString(new byte[]{}, 235);
        public static final String ac = StringDecryptKt.decryptString(new byte[]{}, 169);
        public static final String ad = StringDecryptKt.decryptString(new byte[]{}, 67);
        public static final String ae = StringDecoder.decode(new byte[]{}, 118);
        public static final String af = StringDecoder.decode(new byte[]{}, 183);
        public static final String ag = StringDecoder.decode(new byte[]{}, 157);
        public static final String ah = StringDecryptKt.decryptString(new byte[]{}, 207);
        public static final String ai = StringDecryptKt.decryptString(new byte[]{}, 173);
        public static final String aj = StringDecryptKt.decryptString(new byte[]{}, 108);
        public static final String ak = StringDecoder.decode(new byte[]{}, 17);
        public static final String al = StringDecoder.decode(new byte[]{}, 37);
        public static final String am = StringDecoder.decode(new byte[]{}, 156);
        public static final String an = StringDecryptKt.decryptString(new byte[]{}, 245);
        public static final String ao = StringDecoder.decode(new byte[]{}, 128);
        public static final String ap = StringDecoder.decode(new byte[]{}, 211);
        public static final String aq = StringDecoder.decode(new byte[]{}, 61);
        public static final String ar = StringDecryptKt.decryptString(new byte[]{}, 50);
        public static final String as = StringDecryptKt.decryptString(new byte[]{}, 183);
        public static final String at = StringDecoder.decode(new byte[]{}, 167);
        public static final String au = StringDecryptKt.decryptString(new byte[]{}, 64);
        public static final String av = StringDecryptKt.decryptString(new byte[]{}, 54);
        public static final String aw = StringDecryptKt.decryptString(new byte[]{}, 20);
        public static final String ax = StringDecryptKt.decryptString(new byte[]{}, 84);
        public static final String ay = StringDecryptKt.decryptString(new byte[]{}, 139);
        public static final String az = StringDecryptKt.decryptString(new byte[]{}, 11);
        public static final String aA = StringDecryptKt.decryptString(new byte[]{}, 42);
        public static final String aB = StringDecoder.decode(new byte[]{}, 149);
        public static final String aC = StringDecryptKt.decryptString(new byte[]{}, 250);
        public static final String aD = StringDecoder.decode(new byte[]{}, 229);
        public static final String aE = StringDecryptKt.decryptString(new byte[]{}, 242);
        /**
         * The last initializer. Once it completes, a_2 is fully initialized, and later reads of
         * any of its fields no longer call the decoders.
         */
        public static final String aF = StringDecryptKt.decryptString(new byte[]{}, 220);
    }
}
