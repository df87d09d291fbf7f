// Stand-in for the Kuaishou ad SDK's ad click handler (obfuscated a) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.e.d;

import com.kwad.sdk.core.response.model.AdTemplate;

public class a {
    public static void a(a_2 info) { }

    public interface b {
        void onAdClicked();
    }

    public static class a_2 {
        public a_2(android.content.Context context) { }
        public a_2 aB(AdTemplate adTemplate) { return this; }
        public a_2 av(boolean value) { return this; }
        public a_2 b(c apkDownloadHelper) { return this; }
        public a_2 as(boolean value) { return this; }
        public a_2 aj(int sourceType) { return this; }
        public a_2 ai(int position) { return this; }
        public a_2 a(b listener) { return this; }
    }
}
