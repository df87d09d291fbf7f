// Stand-in for the Kuaishou ad SDK's AppPackageInfo (not served by any registry): one installed app as the SDK reports
// it: package, system flag, version, install and update times, label, and how it was found.
package com.kwad.sdk.app;

public class AppPackageInfo {
    public String packageName;
    public boolean isSystemApp;
    public String versionName;
    public long firstInstallTime;
    public long lastUpdateTime;
    public String appName;
    public int reportMethod;
}
