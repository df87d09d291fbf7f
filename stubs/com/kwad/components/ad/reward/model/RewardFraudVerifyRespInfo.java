// Stand-in for the Kuaishou ad SDK's RewardFraudVerifyRespInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.ad.reward.model;

public class RewardFraudVerifyRespInfo {

    public static class FraudDataInfo extends com.kwad.sdk.core.response.a.a {
        public int code;
        public boolean fraud;
        public boolean isFraud() { return false; }
        public java.lang.Object getCode() { return null; }
    }
}
