// Stand-in for the Kuaishou ad SDK's install popup record (not served by any registry): how often the popup was shown today.
package com.kwad.sdk.install.popup.record;

public class InstallRecord {
    private static int count;

    public static int getRecordCount() { return count; }

    public static void record() { count++; }
}
