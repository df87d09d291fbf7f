// Stand-in for the ad box's native engine com.lanlano.ndgdyl.pscpixktk (a JNI library that is not in the tree and
// cannot run on the JVM). The engine keeps the ad keys, their configured units, ready and limit counts; without it
// the box knows no key and has nothing to show: no key is configured (loads answer -1), nothing is ready, no ad
// info comes back, no key is limited, and the notices it is given (close, click, results) are dropped.
package com.lanlano.ndgdyl;

public final class pscpixktk {
    private pscpixktk() {
    }

    /** init */
    public static void ptjoZv() {
    }

    /** whether the key is configured */
    public static boolean NYXCba(String key) {
        return false;
    }

    /** load a key */
    public static int VLetZiurNaDOZPblGPR(String key) {
        return -1;
    }

    /** load a key at a level */
    public static int doboM(String key, int errNum, int level) {
        return -1;
    }

    /** load all keys */
    public static void YjZcQwwesoML() {
    }

    /** is a key ready */
    public static boolean OFblfC(String key) {
        return false;
    }

    /** is a key's show limit reached */
    public static boolean tRFwEzDqhLIRh(String key) {
        return false;
    }

    /** may the key open in a level */
    public static boolean rYjbI(String key, int level) {
        return false;
    }

    /** the ready ad's info (JSON) for a key */
    public static String NLUlTQrcExwPfmbtEQuG(String key, int a, int b, int c, int d, int e) {
        return "";
    }

    /** the ready ad's info (JSON) for a limit request */
    public static String HalFNBHr(String json) {
        return "";
    }

    /** the fallback response for a key that had no ad */
    public static String ZkAPGrQtDuApqaDatimS(String key) {
        return "";
    }

    /** the box's key for an ad key */
    public static String LplkXL(String key) {
        return "";
    }

    /** whether the limit request for a key is on */
    public static boolean aLUdUPOqoKTxJ(String key, String json) {
        return false;
    }

    /** whether the back-to-foreground ad may open */
    public static boolean rFRpgjrhOCOKzBFdeP() {
        return false;
    }

    /** close a key */
    public static void Olowm(String key) {
    }

    /** close the banner (1 hidden) */
    public static void LTspjlX(int hidden) {
    }

    /** a unit was clicked */
    public static void dVirDYgpVpOdJ(int adCode) {
    }

    /** a unit's open result */
    public static void cIFfVFVe(int adCode, int result) {
    }

    /** open a special key */
    public static void kOZzKJYBiVTeqnIMhRj(String key) {
    }

    /** open a special key with a host */
    public static void TwSfZu() {
    }

    /** the box's key for a tracking key (as LplkXL) */
    public static String normalizeKey(String key) {
        return "";
    }

    /** the tracking key's target */
    public static String decodeKey(String key) {
        return "";
    }

    /** report an event */
    public static void reportEvent(String name) {
    }

    /** whether an ad host's ad is cached */
    public static boolean isCached(String host) {
        return false;
    }
}
