// Stand-in for the Kuaishou ad SDK's ad load request (obfuscated a, not served by any registry): the scene's impression info, whether the request
// passed the pre-check, and the callback; built with a_2.
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.d;

public class a {
    public ImpInfo impInfo;
    public boolean checked;
    public d callback;

    public long getPosId() {
        return impInfo == null ? 0L : impInfo.posId;
    }

    public static class a_2 {
        private final a request = new a();

        public a_2 e(ImpInfo impInfo) {
            request.impInfo = impInfo;
            return this;
        }

        public a_2 aL(boolean checked) {
            request.checked = checked;
            return this;
        }

        public a_2 a(d callback) {
            request.callback = callback;
            return this;
        }

        public a_2 a(com.kwad.components.core.request.j listener) {
            return this;
        }

        public a rJ() {
            return request;
        }
    }
}
