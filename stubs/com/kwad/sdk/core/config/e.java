// Stand-in for the Kuaishou ad SDK's e (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.config;

public class e {
    public static long Fo() { return 0L; }
    public static boolean EQ() { return false; }
    public static float EP() { return 0f; }
    public static int Bd() { return 0; }
    public static int Fk() { return 0; }
    public static boolean Ea() { return false; }
    public static int EN() { return 0; }
}
