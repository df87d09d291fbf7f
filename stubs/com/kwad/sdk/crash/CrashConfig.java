// Stand-in for the Kuaishou ad SDK's CrashConfig (not served by any registry): which packages' crashes the SDK's crash monitor counts
// as its own. The SDK's own packages are included; none are excluded.
package com.kwad.sdk.crash;

public class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();
    private volatile String[] includePackages = {"com.kwad.", "com.ksad.", "com.kwai."};
    private volatile String[] excludePackages = {};

    public static CrashConfig getInstance() { return INSTANCE; }

    public String[] getIncludePackages() { return includePackages; }
    public String[] getExcludePackages() { return excludePackages; }

    public void setPackages(String[] include, String[] exclude) {
        includePackages = include == null ? new String[0] : include;
        excludePackages = exclude == null ? new String[0] : exclude;
    }
}
