/*
 * Turns an integer error code into an AdError that holds a code for the caller and a message built
 * by one of two string helpers. One static method tests the input against fixed values in turn.
 * Most codes keep their value, several are folded into a shared code, and some append the input to
 * the message. The class has no fields and keeps nothing between calls, so calls need no
 * particular order.
 */
package com.qq.e.comm.util;

import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

/**
 * 用于提供错误码与AdError的对应关系，未知错误码统一转换为6000。
 */
public class AdErrorConvertor {
    /**
     * Each test compares the input with one literal, and the first match builds a fresh AdError,
     * so no two calls share an instance. Every branch, including the final else, assigns adError,
     * so the result is never null. Because no literal appears twice, reordering the branches would
     * not change any result. Example: passing 3004 goes past the 2001 to 3003 tests and lands on
     * the 3004 branch, which yields code 3001.
     */
    public static AdError formatErrorCode(int code) {
        AdError adError;
        // In this and most later branches the code passed to AdError equals the input, so callers
        // see the value they supplied.
        if (code == 2001) {
            adError = new AdError(2001, StringDecoder.decode(new byte[]{}, 130));
        } else if (code == 2002) {
            // The message comes from whichever helper a branch calls, with the byte array and int
            // given there. Two branches with the same helper and arguments get their text from
            // identical calls, which matters when one shared message is edited.
            adError = new AdError(2002, StringDecryptKt.decryptString(new byte[]{}, 249));
        } else if (code == 2003) {
            adError = new AdError(2003, StringDecoder.decode(new byte[]{}, 219));
        } else if (code == 3001) {
            adError = new AdError(3001, StringDecoder.decode(new byte[]{}, 203));
        } else if (code == 3002) {
            adError = new AdError(3002, StringDecoder.decode(new byte[]{}, 75));
        } else if (code == 3003) {
            adError = new AdError(3003, StringDecryptKt.decryptString(new byte[]{}, 78));
        } else if (code == 3004) {
            // Codes 3004 and 3005 both report 3001 and make the same decode call as the 3001
            // branch. A caller cannot tell these three inputs apart from the returned object.
            adError = new AdError(3001, StringDecoder.decode(new byte[]{}, 203));
        } else if (code == 3005) {
            adError = new AdError(3001, StringDecoder.decode(new byte[]{}, 203));
        } else if (code == 4001) {
            adError = new AdError(4001, StringDecoder.decode(new byte[]{}, 95));
        } else if (code == 4002) {
            adError = new AdError(4002, StringDecoder.decode(new byte[]{}, 192));
        } else if (code == 4003) {
            adError = new AdError(4003, StringDecryptKt.decryptString(new byte[]{}, 197));
        } else if (code == 4004) {
            adError = new AdError(4004, StringDecoder.decode(new byte[]{}, 8));
        } else if (code == 4005) {
            adError = new AdError(4005, StringDecryptKt.decryptString(new byte[]{}, 131));
        } else if (code == 4006) {
            adError = new AdError(4006, StringDecryptKt.decryptString(new byte[]{}, 136));
        } else if (code == 4007) {
            adError = new AdError(4007, StringDecoder.decode(new byte[]{}, 218));
        } else if (code == 4008) {
            adError = new AdError(4008, StringDecryptKt.decryptString(new byte[]{}, 38));
        } else if (code == 4009) {
            adError = new AdError(4009, StringDecryptKt.decryptString(new byte[]{}, 103));
        } else if (code == 4011) {
            adError = new AdError(4011, StringDecryptKt.decryptString(new byte[]{}, 238));
        } else if (code == 4014) {
            adError = new AdError(4014, StringDecryptKt.decryptString(new byte[]{}, 244));
        } else if (code == 4015) {
            // Code 4015 keeps its own value but makes the same decode call as the 2001 branch.
            adError = new AdError(4015, StringDecoder.decode(new byte[]{}, 130));
        } else if (code == 4017) {
            adError = new AdError(4017, StringDecryptKt.decryptString(new byte[]{}, 41));
        } else if (code == 5001) {
            adError = new AdError(5001, StringDecryptKt.decryptString(new byte[]{}, 198));
        } else if (code == 5002) {
            adError = new AdError(5002, StringDecryptKt.decryptString(new byte[]{}, 22));
        } else if (code == 5003) {
            adError = new AdError(5003, StringDecryptKt.decryptString(new byte[]{}, 208));
        } else if (code == 5004) {
            adError = new AdError(5004, StringDecryptKt.decryptString(new byte[]{}, 71));
        } else if (code == 5005) {
            adError = new AdError(5005, StringDecryptKt.decryptString(new byte[]{}, 204));
        } else if (code == 5006) {
            adError = new AdError(5006, StringDecoder.decode(new byte[]{}, 96));
        } else if (code == 5007) {
            adError = new AdError(5007, StringDecoder.decode(new byte[]{}, 184));
        } else if (code == 5008) {
            // Code 5008 keeps its value but shares its decode call with the 3002 branch.
            adError = new AdError(5008, StringDecoder.decode(new byte[]{}, 75));
        } else if (code == 5009) {
            adError = new AdError(5009, StringDecoder.decode(new byte[]{}, 98));
        } else if (code == 5010) {
            adError = new AdError(5010, StringDecoder.decode(new byte[]{}, 167));
        } else if (code == 5011) {
            adError = new AdError(5011, StringDecryptKt.decryptString(new byte[]{}, 213));
        } else if (code == 5012) {
            adError = new AdError(5012, StringDecryptKt.decryptString(new byte[]{}, 254));
        } else if (code == 5013) {
            adError = new AdError(5013, StringDecoder.decode(new byte[]{}, 4));
        } else if (code == 5014) {
            adError = new AdError(5014, StringDecoder.decode(new byte[]{}, 176));
        } else if (code == 5018) {
            adError = new AdError(5018, StringDecoder.decode(new byte[]{}, 118));
        } else if (code == 5019) {
            adError = new AdError(5019, StringDecryptKt.decryptString(new byte[]{}, 73));
        } else if (code == 5021) {
            adError = new AdError(5021, StringDecryptKt.decryptString(new byte[]{}, 176));
        } else if (code == 5022) {
            adError = new AdError(5022, StringDecoder.decode(new byte[]{}, 72));
        } else if (code == 5024) {
            adError = new AdError(5024, StringDecryptKt.decryptString(new byte[]{}, 31));
        } else if (code == 100159) {
            // Input 100159 is reported as 4016. Among the values returned, 4016 appears only here,
            // since no branch tests for 4016 itself.
            adError = new AdError(4016, StringDecoder.decode(new byte[]{}, 63));
        } else if (code == 100133) {
            adError = new AdError(100133, StringDecoder.decode(new byte[]{}, 83));
        } else if (code == 100135) {
            // This branch calls decryptString with the same arguments as the 4009 branch while
            // keeping 100135 as the code.
            adError = new AdError(100135, StringDecryptKt.decryptString(new byte[]{}, 103));
        } else if (code == 100136) {
            adError = new AdError(100136, StringDecryptKt.decryptString(new byte[]{}, 146));
        } else if (code == 102006) {
            adError = new AdError(102006, StringDecoder.decode(new byte[]{}, 77));
        } else if (code == 107009) {
            adError = new AdError(107009, StringDecryptKt.decryptString(new byte[]{}, 150));
        } else if (code == 107011) {
            adError = new AdError(107011, StringDecryptKt.decryptString(new byte[]{}, 66));
        } else if (code == 107030) {
            adError = new AdError(107030, StringDecoder.decode(new byte[]{}, 140));
        } else if (code == 107049) {
            adError = new AdError(107049, StringDecryptKt.decryptString(new byte[]{}, 16));
        } else if (code == 107050) {
            adError = new AdError(107050, StringDecryptKt.decryptString(new byte[]{}, 91));
        } else if (code == 107034) {
            // Input 107034 produces the same code and the same decode call as input 5010. Input
            // 107035 in the next branch becomes 4013, which, like 4016, is only ever an output.
            adError = new AdError(5010, StringDecoder.decode(new byte[]{}, 167));
        } else if (code == 107035) {
            adError = new AdError(4013, StringDecryptKt.decryptString(new byte[]{}, 42));
        } else if (code == 107040) {
            // The remaining codes above 100000 are not tested in numeric order. That is harmless
            // because each literal is distinct and matching is by equality only.
            adError = new AdError(107040, StringDecryptKt.decryptString(new byte[]{}, 20));
        } else if (code == 109512) {
            adError = new AdError(109512, StringDecryptKt.decryptString(new byte[]{}, 159));
        } else if (code == 107065) {
            adError = new AdError(107065, StringDecryptKt.decryptString(new byte[]{}, 141));
        } else if (code == 132005) {
            adError = new AdError(132005, StringDecoder.decode(new byte[]{}, 248));
        } else if (code == 132007) {
            adError = new AdError(132007, StringDecoder.decode(new byte[]{}, 127));
        } else if (code == 132008) {
            adError = new AdError(132008, StringDecoder.decode(new byte[]{}, 236));
        } else if (code == 109502) {
            adError = new AdError(109502, StringDecoder.decode(new byte[]{}, 157));
        } else if (code == 109506) {
            // Inputs 109506 and 109507 become 5005 and 5009. Their message calls differ from the
            // ones used when 5005 or 5009 is passed directly, so equal codes may come with
            // different messages.
            adError = new AdError(5005, StringDecryptKt.decryptString(new byte[]{}, 1));
        } else if (code == 109507) {
            adError = new AdError(5009, StringDecryptKt.decryptString(new byte[]{}, 13));
        } else if (code == 200101) {
            // Inputs 200101 to 200103 all report 2001, and inputs 200201 and 200202 report 2002.
            // Each of these branches makes its own message call, except that 200201 repeats the
            // call used by the 109502 branch.
            adError = new AdError(2001, StringDecryptKt.decryptString(new byte[]{}, 43));
        } else if (code == 200102) {
            adError = new AdError(2001, StringDecoder.decode(new byte[]{}, 70));
        } else if (code == 200103) {
            adError = new AdError(2001, StringDecryptKt.decryptString(new byte[]{}, 51));
        } else if (code == 200201) {
            adError = new AdError(2002, StringDecoder.decode(new byte[]{}, 157));
        } else if (code == 200202) {
            adError = new AdError(2002, StringDecryptKt.decryptString(new byte[]{}, 42));
        } else if (code == 400101) {
            // Inputs 400101 to 400104 all report 4001 and share one decode call. The original
            // input is concatenated after that text, so for 400102 the code is 4001 and the
            // message ends in "400102", which keeps the detail the code drops.
            adError = new AdError(4001, StringDecoder.decode(new byte[]{}, 169) + code);
        } else if (code == 400102) {
            adError = new AdError(4001, StringDecoder.decode(new byte[]{}, 169) + code);
        } else if (code == 400103) {
            adError = new AdError(4001, StringDecoder.decode(new byte[]{}, 169) + code);
        } else if (code == 400104) {
            adError = new AdError(4001, StringDecoder.decode(new byte[]{}, 169) + code);
        } else {
            // The catch-all appends the input through string concatenation. Input 7 gives code
            // 6000 with a message ending in "7", and input -12 gives one ending in "-12".
            adError = new AdError(6000, StringDecryptKt.decryptString(new byte[]{}, 117) + code);
        }
        // The single return point hands back whichever AdError the matching branch built.
        return adError;
    }
}
