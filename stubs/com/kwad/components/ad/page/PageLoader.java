// Stand-in for the Kuaishou ad SDK's PageLoader (not served by any registry): the end page a reward ad loads; with no
// ad served none is shown, and it took no time to load.
package com.kwad.components.ad.page;

public class PageLoader {
    public boolean isShowing() { return false; }
    public long getLoadTime() { return 0L; }
}
