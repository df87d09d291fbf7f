// Stand-in for the Kuaishou ad SDK's AdProductInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.response.model;

public class AdProductInfo extends com.kwad.sdk.core.response.a.a {
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public String icon;
    public String name;
    public String originPrice;
    public String price;
    public String rating;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;
    public String volume;

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }

    public static class SpikeInfo extends com.kwad.sdk.core.response.a.a {
        public long endTime;
        public int originalStock;
        public int soldStock;
    }
}
