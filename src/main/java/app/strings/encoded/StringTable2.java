/*
 * Holds text values in public static String fields spread over four nested classes, each value
 * computed by passing a fresh byte array and an int to either StringDecoder.decode or
 * StringDecryptKt.decryptString. The outer class has no members of its own, so referring to
 * StringTable2 runs none of these calls. Each nested class runs its field initializers, top to
 * bottom, the first time one of its static fields is read or written. The four nested classes
 * initialize independently, and no field's initializer reads another field. Some fields start as
 * null, and none is final, so any caller may reassign them after initialization.
 */
package app.strings.encoded;

import app.crypto.text.StringDecryptKt;
import com.textcodec.runtime.StringDecoder;

/**
 * Strings decoded once, when the nested class holding them is loaded.
 */
public final class StringTable2 {

    /**
     * Reading any single field here, such as stringPool050, runs all 121 initializers in this
     * class at once, so the whole cost of these calls is paid on first touch. The JVM runs a class
     * initializer at most once and makes concurrent first readers wait for it to finish, so the
     * calls are not repeated per thread.
     */
    public static final class PrimaryStrings {
        /**
         * Each initializer builds its own array literal, so no array instance is shared between
         * calls, and the int beside it goes straight to the helper. The two helpers are mixed with
         * no order from field to field, so the helper a field uses has to be read off its own line
         * rather than assumed from its position.
         */
        public static String stringPool001 = StringDecoder.decode(new byte[]{ }, 69);
        public static String stringPool002 = StringDecoder.decode(new byte[]{ }, 14);
        public static String stringPool003 = StringDecryptKt.decryptString(new byte[]{ }, 21);
        public static String stringPool004 = StringDecoder.decode(new byte[]{ }, 166);
        public static String stringPool005 = StringDecoder.decode(new byte[]{ }, 144);
        public static String stringPool006 = StringDecryptKt.decryptString(new byte[]{ }, 119);
        public static String stringPool007 = StringDecryptKt.decryptString(new byte[]{ }, 158);
        public static String stringPool008 = StringDecoder.decode(new byte[]{ }, 207);
        public static String stringPool009 = StringDecryptKt.decryptString(new byte[]{ }, 203);
        public static String stringPool010 = StringDecryptKt.decryptString(new byte[]{ }, 182);
        public static String stringPool011 = StringDecryptKt.decryptString(new byte[]{ }, 185);
        public static String stringPool012 = StringDecoder.decode(new byte[]{ }, 0);
        public static String stringPool013 = StringDecoder.decode(new byte[]{ }, 168);
        public static String stringPool014 = StringDecryptKt.decryptString(new byte[]{ }, 169);
        public static String stringPool015 = StringDecryptKt.decryptString(new byte[]{ }, 103);
        public static String stringPool016 = StringDecoder.decode(new byte[]{ }, 33);
        public static String stringPool017 = StringDecryptKt.decryptString(new byte[]{ }, 128);
        public static String stringPool018 = StringDecoder.decode(new byte[]{ }, 186);
        public static String stringPool019 = StringDecryptKt.decryptString(new byte[]{ }, 91);
        public static String stringPool020 = StringDecryptKt.decryptString(new byte[]{ }, 121);
        public static String stringPool021 = StringDecoder.decode(new byte[]{ }, 90);
        public static String stringPool022 = StringDecoder.decode(new byte[]{ }, 192);
        public static String stringPool023 = StringDecoder.decode(new byte[]{ }, 87);
        public static String stringPool024 = StringDecoder.decode(new byte[]{ }, 245);
        public static String stringPool025 = StringDecoder.decode(new byte[]{ }, 253);
        public static String stringPool026 = StringDecryptKt.decryptString(new byte[]{ }, 101);
        public static String stringPool027 = StringDecoder.decode(new byte[]{ }, 45);
        public static String stringPool028 = StringDecryptKt.decryptString(new byte[]{ }, 78);
        public static String stringPool029 = StringDecoder.decode(new byte[]{ }, 134);
        public static String stringPool030 = StringDecryptKt.decryptString(new byte[]{ }, 194);
        public static String stringPool031 = StringDecoder.decode(new byte[]{ }, 9);
        public static String stringPool032 = StringDecryptKt.decryptString(new byte[]{ }, 19);
        public static String stringPool033 = StringDecoder.decode(new byte[]{ }, 4);
        public static String stringPool034 = StringDecryptKt.decryptString(new byte[]{ }, 92);
        public static String stringPool035 = StringDecryptKt.decryptString(new byte[]{ }, 30);
        public static String stringPool036 = StringDecryptKt.decryptString(new byte[]{ }, 224);
        /**
         * stringPool037 makes the same call with the same int as stringPool020 and stringPool112.
         * They remain three separate fields filled by three separate calls, and the code here
         * gives no ground for replacing one with another.
         */
        public static String stringPool037 = StringDecryptKt.decryptString(new byte[]{ }, 121);
        /**
         * stringPool038 and stringPool030 share the int 194 but go through different helpers, so
         * matching ints alone do not tie two fields together.
         */
        public static String stringPool038 = StringDecoder.decode(new byte[]{ }, 194);
        public static String stringPool039 = StringDecoder.decode(new byte[]{ }, 188);
        public static String stringPool040 = StringDecryptKt.decryptString(new byte[]{ }, 76);
        public static String stringPool041 = StringDecryptKt.decryptString(new byte[]{ }, 100);
        public static String stringPool042 = StringDecryptKt.decryptString(new byte[]{ }, 1);
        public static String stringPool043 = StringDecoder.decode(new byte[]{ }, 34);
        public static String stringPool044 = StringDecoder.decode(new byte[]{ }, 44);
        public static String stringPool045 = StringDecoder.decode(new byte[]{ }, 218);
        public static String stringPool046 = StringDecryptKt.decryptString(new byte[]{ }, 102);
        public static String stringPool047 = StringDecoder.decode(new byte[]{ }, 170);
        public static String stringPool048 = StringDecoder.decode(new byte[]{ }, 42);
        public static String stringPool049 = StringDecryptKt.decryptString(new byte[]{ }, 145);
        public static String stringPool050 = StringDecoder.decode(new byte[]{ }, 159);
        public static String stringPool051 = StringDecoder.decode(new byte[]{ }, 233);
        public static String stringPool052 = StringDecryptKt.decryptString(new byte[]{ }, 3);
        public static String stringPool053 = StringDecryptKt.decryptString(new byte[]{ }, 97);
        public static String stringPool054 = StringDecoder.decode(new byte[]{ }, 130);
        public static String stringPool055 = StringDecoder.decode(new byte[]{ }, 119);
        public static String stringPool056 = StringDecoder.decode(new byte[]{ }, 80);
        public static String stringPool057 = StringDecoder.decode(new byte[]{ }, 157);
        public static String stringPool058 = StringDecoder.decode(new byte[]{ }, 140);
        public static String stringPool059 = StringDecoder.decode(new byte[]{ }, 246);
        public static String stringPool060 = StringDecoder.decode(new byte[]{ }, 13);
        public static String stringPool061 = StringDecoder.decode(new byte[]{ }, 2);
        public static String stringPool062 = StringDecoder.decode(new byte[]{ }, 60);
        public static String stringPool063 = StringDecoder.decode(new byte[]{ }, 86);
        public static String stringPool064 = StringDecryptKt.decryptString(new byte[]{ }, 164);
        public static String stringPool065 = StringDecryptKt.decryptString(new byte[]{ }, 209);
        public static String stringPool066 = StringDecoder.decode(new byte[]{ }, 94);
        public static String stringPool067 = StringDecoder.decode(new byte[]{ }, 8);
        public static String stringPool068 = StringDecoder.decode(new byte[]{ }, 63);
        public static String stringPool069 = StringDecoder.decode(new byte[]{ }, 77);
        public static String stringPool070 = StringDecoder.decode(new byte[]{ }, 198);
        public static String stringPool071 = StringDecoder.decode(new byte[]{ }, 146);
        public static String stringPool072 = StringDecoder.decode(new byte[]{ }, 7);
        public static String stringPool073 = StringDecoder.decode(new byte[]{ }, 174);
        public static String stringPool074 = StringDecoder.decode(new byte[]{ }, 17);
        public static String stringPool075 = StringDecryptKt.decryptString(new byte[]{ }, 201);
        public static String stringPool076 = StringDecoder.decode(new byte[]{ }, 101);
        public static String stringPool077 = StringDecryptKt.decryptString(new byte[]{ }, 193);
        public static String stringPool078 = StringDecryptKt.decryptString(new byte[]{ }, 79);
        public static String stringPool079 = StringDecryptKt.decryptString(new byte[]{ }, 27);
        public static String stringPool080 = StringDecryptKt.decryptString(new byte[]{ }, 152);
        public static String stringPool081 = StringDecoder.decode(new byte[]{ }, 126);
        public static String stringPool082 = StringDecryptKt.decryptString(new byte[]{ }, 100);
        public static String stringPool083 = StringDecoder.decode(new byte[]{ }, 46);
        public static String stringPool084 = StringDecryptKt.decryptString(new byte[]{ }, 67);
        public static String stringPool085 = StringDecoder.decode(new byte[]{ }, 159);
        public static String stringPool086 = StringDecryptKt.decryptString(new byte[]{ }, 104);
        public static String stringPool087 = StringDecoder.decode(new byte[]{ }, 136);
        public static String stringPool088 = StringDecryptKt.decryptString(new byte[]{ }, 253);
        public static String stringPool089 = StringDecoder.decode(new byte[]{ }, 125);
        public static String stringPool090 = StringDecryptKt.decryptString(new byte[]{ }, 40);
        public static String stringPool091 = StringDecoder.decode(new byte[]{ }, 5);
        public static String stringPool092 = StringDecryptKt.decryptString(new byte[]{ }, 132);
        public static String stringPool093 = StringDecoder.decode(new byte[]{ }, 9);
        public static String stringPool094 = StringDecoder.decode(new byte[]{ }, 234);
        public static String stringPool095 = StringDecoder.decode(new byte[]{ }, 189);
        public static String stringPool096 = StringDecryptKt.decryptString(new byte[]{ }, 226);
        public static String stringPool097 = StringDecoder.decode(new byte[]{ }, 146);
        public static String stringPool098 = StringDecryptKt.decryptString(new byte[]{ }, 69);
        public static String stringPool099 = StringDecryptKt.decryptString(new byte[]{ }, 78);
        public static String stringPool100 = StringDecryptKt.decryptString(new byte[]{ }, 26);
        public static String stringPool101 = StringDecoder.decode(new byte[]{ }, 127);
        public static String stringPool102 = StringDecryptKt.decryptString(new byte[]{ }, 192);
        public static String stringPool103 = StringDecryptKt.decryptString(new byte[]{ }, 87);
        public static String stringPool104 = StringDecryptKt.decryptString(new byte[]{ }, 40);
        public static String stringPool105 = StringDecoder.decode(new byte[]{ }, 90);
        public static String stringPool106 = StringDecryptKt.decryptString(new byte[]{ }, 220);
        public static String stringPool107 = StringDecryptKt.decryptString(new byte[]{ }, 10);
        public static String stringPool108 = StringDecoder.decode(new byte[]{ }, 176);
        public static String stringPool109 = StringDecryptKt.decryptString(new byte[]{ }, 7);
        public static String stringPool110 = StringDecryptKt.decryptString(new byte[]{ }, 1);
        public static String stringPool111 = StringDecoder.decode(new byte[]{ }, 168);
        public static String stringPool112 = StringDecryptKt.decryptString(new byte[]{ }, 121);
        public static String stringPool113 = StringDecoder.decode(new byte[]{ }, 39);
        public static String stringPool114 = StringDecoder.decode(new byte[]{ }, 167);
        public static String stringPool115 = StringDecoder.decode(new byte[]{ }, 216);
        public static String stringPool116 = StringDecryptKt.decryptString(new byte[]{ }, 220);
        public static String stringPool117 = StringDecoder.decode(new byte[]{ }, 229);
        public static String stringPool118 = StringDecoder.decode(new byte[]{ }, 142);
        public static String stringPool119 = StringDecryptKt.decryptString(new byte[]{ }, 178);
        public static String stringPool120 = StringDecoder.decode(new byte[]{ }, 43);
        /**
         * This last initializer runs only after the 120 before it have returned. If any of them
         * throws, initialization stops there and the first access reports
         * ExceptionInInitializerError. Every later access to PrimaryStrings then fails with
         * NoClassDefFoundError, leaving none of its fields readable, including those already
         * computed.
         */
        public static String stringPool121 = StringDecryptKt.decryptString(new byte[]{ }, 206);
    }

    /**
     * Touching a FallbackStrings field does not initialize PrimaryStrings or the other nested
     * classes, and the reverse holds too, so a throwing call in one class leaves the others
     * usable. Unlike PrimaryStrings, this class is not declared final.
     */
    public static class FallbackStrings {
        public static String fallbackString01 = StringDecoder.decode(new byte[]{ }, 183);
        public static String fallbackString02 = StringDecryptKt.decryptString(new byte[]{ }, 129);
        public static String fallbackString03 = StringDecryptKt.decryptString(new byte[]{ }, 26);
        public static String fallbackString04 = StringDecoder.decode(new byte[]{ }, 116);
        public static String fallbackString05 = StringDecoder.decode(new byte[]{ }, 28);
        /**
         * fallbackString06 is set to null with no helper call, so it holds null until other code
         * assigns it, and readers must check for null before using it.
         */
        public static String fallbackString06 = null;
        public static String fallbackString07 = StringDecoder.decode(new byte[]{ }, 53);
        public static String fallbackString08 = StringDecryptKt.decryptString(new byte[]{ }, 121);
        public static String fallbackString09 = StringDecryptKt.decryptString(new byte[]{ }, 82);
        public static String fallbackString10 = StringDecryptKt.decryptString(new byte[]{ }, 37);
        /**
         * fallbackString17 and fallbackString18 sit between 10 and 11 in the source, and Java
         * initializes static fields in source order, so both are set to null before
         * fallbackString11 is computed. Because neither calls a helper, moving them changes
         * nothing. Reordering the computed fields does change which call runs first, and so which
         * one can fail first.
         */
        public static String fallbackString17 = null;
        public static String fallbackString18 = null;
        public static String fallbackString11 = StringDecoder.decode(new byte[]{ }, 18);
        public static String fallbackString12 = StringDecryptKt.decryptString(new byte[]{ }, 170);
        public static String fallbackString13 = StringDecoder.decode(new byte[]{ }, 33);
        /**
         * fallbackString14 makes the same call as fallbackString05, decode with 28, yet it is its
         * own field, and reassigning one leaves the other unchanged.
         */
        public static String fallbackString14 = StringDecoder.decode(new byte[]{ }, 28);
        public static String fallbackString15 = StringDecoder.decode(new byte[]{ }, 83);
        public static String fallbackString16 = StringDecoder.decode(new byte[]{ }, 144);
    }

    /**
     * TertiaryStrings has eighteen fields, like FallbackStrings, and also has three null fields,
     * tertiaryString06, 11 and 12. These stay null until assigned elsewhere, so the other fifteen
     * are the only ones filled by a helper call.
     */
    public static class TertiaryStrings {
        public static String tertiaryString01 = StringDecryptKt.decryptString(new byte[]{ }, 46);
        public static String tertiaryString02 = StringDecoder.decode(new byte[]{ }, 233);
        public static String tertiaryString03 = StringDecoder.decode(new byte[]{ }, 29);
        public static String tertiaryString04 = StringDecoder.decode(new byte[]{ }, 146);
        public static String tertiaryString05 = StringDecryptKt.decryptString(new byte[]{ }, 252);
        public static String tertiaryString06 = null;
        public static String tertiaryString07 = StringDecoder.decode(new byte[]{ }, 141);
        public static String tertiaryString08 = StringDecoder.decode(new byte[]{ }, 97);
        public static String tertiaryString09 = StringDecoder.decode(new byte[]{ }, 18);
        public static String tertiaryString10 = StringDecoder.decode(new byte[]{ }, 2);
        /**
         * tertiaryString11 and tertiaryString12 are set to null in their numeric place, unlike the
         * out-of-order null fields 17 and 18 in FallbackStrings. Either way they make no helper
         * call, so they add nothing to this class's initialization cost or failure points.
         */
        public static String tertiaryString11 = null;
        public static String tertiaryString12 = null;
        public static String tertiaryString13 = StringDecoder.decode(new byte[]{ }, 38);
        public static String tertiaryString14 = StringDecoder.decode(new byte[]{ }, 139);
        public static String tertiaryString15 = StringDecoder.decode(new byte[]{ }, 23);
        /**
         * tertiaryString16 and tertiaryString17 run after every earlier field in this class has
         * been set. A throw from either one still fails the whole class, even though the sixteen
         * fields before them were already assigned.
         */
        public static String tertiaryString16 = StringDecryptKt.decryptString(new byte[]{ }, 20);
        public static String tertiaryString17 = StringDecryptKt.decryptString(new byte[]{ }, 82);
        public static String tertiaryString18 = StringDecoder.decode(new byte[]{ }, 61);
    }

    /**
     * ExtraStrings is the smallest group, with ten fields and no null entries, so a successful
     * initialization makes exactly ten helper calls. The first five use
     * StringDecryptKt.decryptString, and the last five mix in StringDecoder.decode.
     */
    public static class ExtraStrings {
        public static String extraString01 = StringDecryptKt.decryptString(new byte[]{ }, 107);
        public static String extraString02 = StringDecryptKt.decryptString(new byte[]{ }, 11);
        public static String extraString03 = StringDecryptKt.decryptString(new byte[]{ }, 122);
        public static String extraString04 = StringDecryptKt.decryptString(new byte[]{ }, 142);
        public static String extraString05 = StringDecryptKt.decryptString(new byte[]{ }, 234);
        public static String extraString06 = StringDecoder.decode(new byte[]{ }, 155);
        public static String extraString07 = StringDecryptKt.decryptString(new byte[]{ }, 147);
        public static String extraString08 = StringDecoder.decode(new byte[]{ }, 76);
        public static String extraString09 = StringDecoder.decode(new byte[]{ }, 185);
        /**
         * extraString10 is the last field in the file. The fields are public and not final, so a
         * value read after initialization is whatever was last assigned, which need not be the
         * result of this call.
         */
        public static String extraString10 = StringDecoder.decode(new byte[]{ }, 14);
    }
}
