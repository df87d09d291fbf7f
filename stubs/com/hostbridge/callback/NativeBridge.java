// Stand-in for the host bridge's native library (com.hostbridge.callback.NativeBridge; JNI code that can't run on the
// JVM, served by no registry): called members only; the share view's actions reach no native code.
package com.hostbridge.callback;

public final class NativeBridge {
    private NativeBridge() {
    }

    public static void IWbOMtSluzijMgNm(String eventId) {
    }

    public static void bmornST(String eventId) {
    }

    // XmlConfigParser hands the config's links to the host this way
    public static void putValue(String key, String value) {
    }
}
