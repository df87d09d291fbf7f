package app.strings.encoded;

import app.crypto.text.StringDecryptKt;
import com.text.decoder.StringDecoder;

// String constants decoded from byte arrays when each group class is loaded.
public final class StringTable {

    public static final class PrimaryStrings {
        public static String text1 = StringDecoder.decode(new byte[]{}, 79);
        public static String text2 = StringDecryptKt.decryptString(new byte[]{}, 231);
        public static String text3 = StringDecryptKt.decryptString(new byte[]{}, 17);
        public static String text4 = StringDecryptKt.decryptString(new byte[]{}, 64);
        public static String text5 = StringDecoder.decode(new byte[]{}, 243);
        public static String text6 = StringDecryptKt.decryptString(new byte[]{}, 203);
        public static String text7 = StringDecoder.decode(new byte[]{}, 247);
        public static String text8 = StringDecryptKt.decryptString(new byte[]{}, 75);
        public static String text9 = StringDecoder.decode(new byte[]{}, 243);
        public static String text10 = StringDecoder.decode(new byte[]{}, 70);
        public static String text11 = StringDecoder.decode(new byte[]{}, 137);
        public static String text12 = StringDecoder.decode(new byte[]{}, 90);
        public static String text13 = StringDecoder.decode(new byte[]{}, 185);
        public static String text14 = StringDecryptKt.decryptString(new byte[]{}, 13);
        public static String text15 = StringDecryptKt.decryptString(new byte[]{}, 80);
        public static String text16 = StringDecryptKt.decryptString(new byte[]{}, 104);
        public static String text17 = StringDecryptKt.decryptString(new byte[]{}, 65);
        public static String text18 = StringDecryptKt.decryptString(new byte[]{}, 7);
        public static String text19 = StringDecryptKt.decryptString(new byte[]{}, 92);
        public static String text20 = StringDecryptKt.decryptString(new byte[]{}, 243);
        public static String text21 = StringDecryptKt.decryptString(new byte[]{}, 13);
        public static String text22 = StringDecryptKt.decryptString(new byte[]{}, 148);
        public static String text23 = StringDecryptKt.decryptString(new byte[]{}, 9);
        public static String text24 = StringDecryptKt.decryptString(new byte[]{}, 17);
        public static String text25 = StringDecryptKt.decryptString(new byte[]{}, 237);
        public static String text26 = StringDecoder.decode(new byte[]{}, 63);
        public static String text27 = StringDecryptKt.decryptString(new byte[]{}, 1);
        public static String text28 = StringDecoder.decode(new byte[]{}, 24);
        public static String text29 = StringDecryptKt.decryptString(new byte[]{}, 197);
        public static String text30 = StringDecoder.decode(new byte[]{}, 103);
        public static String text31 = StringDecryptKt.decryptString(new byte[]{}, 231);
        public static String text32 = StringDecoder.decode(new byte[]{}, 79);
        public static String text33 = StringDecoder.decode(new byte[]{}, 41);
        public static String text34 = StringDecryptKt.decryptString(new byte[]{}, 48);
        public static String text35 = StringDecryptKt.decryptString(new byte[]{}, 32);
        public static String text36 = StringDecryptKt.decryptString(new byte[]{}, 28);
        public static String text37 = StringDecoder.decode(new byte[]{}, 32);
        public static String text38 = StringDecryptKt.decryptString(new byte[]{}, 119);
        public static String text39 = StringDecoder.decode(new byte[]{}, 158);
        public static String text40 = StringDecoder.decode(new byte[]{}, 58);
    }

    public static class SecondaryStrings {
        public static String text1 = StringDecryptKt.decryptString(new byte[]{}, 98);
        public static String text2 = StringDecoder.decode(new byte[]{}, 27);
        public static String text3 = StringDecryptKt.decryptString(new byte[]{}, 51);
        public static String text4 = StringDecryptKt.decryptString(new byte[]{}, 3);
        public static String text5 = StringDecryptKt.decryptString(new byte[]{}, 149);
        public static String text6 = null;
        public static String text7 = StringDecryptKt.decryptString(new byte[]{}, 101);
        public static String text8 = StringDecoder.decode(new byte[]{}, 154);
        public static String text9 = StringDecryptKt.decryptString(new byte[]{}, 193);
        public static String text10 = StringDecoder.decode(new byte[]{}, 246);
        public static String text11 = null;
        public static String text12 = null;
        public static String text13 = StringDecoder.decode(new byte[]{}, 48);
        public static String text14 = StringDecoder.decode(new byte[]{}, 244);
        public static String text15 = StringDecoder.decode(new byte[]{}, 30);
        public static String text16 = StringDecoder.decode(new byte[]{}, 69);
        public static String text17 = StringDecoder.decode(new byte[]{}, 212);
        public static String text18 = StringDecoder.decode(new byte[]{}, 9);
        public static String text19 = StringDecryptKt.decryptString(new byte[]{}, 16);
        public static String text20 = StringDecryptKt.decryptString(new byte[]{}, 204);
        public static String text21 = StringDecryptKt.decryptString(new byte[]{}, 154);
    }

    public static class TertiaryStrings {
        public static String text1 = StringDecryptKt.decryptString(new byte[]{}, 89);
        public static String text2 = StringDecoder.decode(new byte[]{}, 11);
        public static String text3 = StringDecoder.decode(new byte[]{}, 62);
        public static String text4 = StringDecoder.decode(new byte[]{}, 143);
        public static String text5 = StringDecryptKt.decryptString(new byte[]{}, 225);
        public static String text6 = null;
        public static String text7 = StringDecryptKt.decryptString(new byte[]{}, 13);
        public static String text8 = StringDecryptKt.decryptString(new byte[]{}, 61);
        public static String text9 = StringDecoder.decode(new byte[]{}, 13);
        public static String text10 = StringDecryptKt.decryptString(new byte[]{}, 111);
        public static String text11 = null;
        public static String text12 = null;
        public static String text13 = StringDecoder.decode(new byte[]{}, 119);
        public static String text14 = StringDecryptKt.decryptString(new byte[]{}, 37);
        public static String text15 = StringDecryptKt.decryptString(new byte[]{}, 127);
        public static String text16 = StringDecryptKt.decryptString(new byte[]{}, 129);
        public static String text17 = StringDecryptKt.decryptString(new byte[]{}, 113);
        public static String text18 = StringDecoder.decode(new byte[]{}, 27);
        public static String text19 = StringDecoder.decode(new byte[]{}, 110);
        public static String text20 = StringDecryptKt.decryptString(new byte[]{}, 3);
        public static String text21 = StringDecoder.decode(new byte[]{}, 18);
    }

    public static class ExtraStrings {
        public static String text1 = StringDecoder.decode(new byte[]{}, 195);
        public static String text2 = StringDecoder.decode(new byte[]{}, 171);
        public static String text3 = StringDecoder.decode(new byte[]{}, 2);
        public static String text4 = StringDecryptKt.decryptString(new byte[]{}, 5);
        public static String text5 = StringDecoder.decode(new byte[]{}, 221);
        public static String text6 = StringDecoder.decode(new byte[]{}, 199);
        public static String text7 = StringDecryptKt.decryptString(new byte[]{}, 123);
        public static String text8 = StringDecryptKt.decryptString(new byte[]{}, 98);
        public static String text9 = StringDecoder.decode(new byte[]{}, 48);
        public static String text10 = StringDecoder.decode(new byte[]{}, 135);
    }
}
