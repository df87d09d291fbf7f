// Stand-in for the Kuaishou ad SDK's ad log extra (obfuscated "adlog.a"; not served by any registry).
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;

public class a_2 {
    /** Track info of a click: the template it came from and its text. */
    public static class a extends com.kwad.sdk.core.response.a.a {
        public String templateId;
        public String text;
        public String extraText;

        public void a(AdTemplate adTemplate, String text, String extraText, com.kwad.sdk.f.a<AdTrackLog> callback) {
            this.text = text;
            this.extraText = extraText;
            if (callback != null) callback.accept(null);
        }
        public int aup;
    }
}
