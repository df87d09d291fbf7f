// Stand-in for the ad box's native state class com.adsource.identity.nmbelg (a JNI library that is not in the tree
// and cannot run on the JVM). It answers the box as running (1) with no special config (0), so the box's own checks
// run and end where the native engine (com.lanlano.ndgdyl.pscpixktk, also a stand-in) has nothing to give.
package com.adsource.identity;

public final class nmbelg {
    private nmbelg() {
    }

    /** 0 while the box is not running */
    public static int YqNENk() {
        return 1;
    }

    /** a non-zero config blocks the two special keys */
    public static int getNumericConfig() {
        return 0;
    }
}
