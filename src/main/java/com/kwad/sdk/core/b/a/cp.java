/*
 * Maps the four int fields of AdInfo.ComplianceInfo to and from a JSONObject. Method a reads
 * materialJumpType, actionBarType, describeBarType and titleBarTextSwitch with optInt. Method b
 * writes each field only when it is not 0. Because optInt returns 0 for an absent key, a field
 * that b omits reads back as 0.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class cp implements d_2 {
    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((AdInfo.ComplianceInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((AdInfo.ComplianceInfo) jsonmodel, jsonobject);
    }

    private static void a(AdInfo.ComplianceInfo complianceinfo, JSONObject jsonobject) {
        // A null object leaves every field as it was, rather than resetting it to 0.
        if (jsonobject == null)
            return;
        complianceinfo.materialJumpType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 203));
        complianceinfo.actionBarType = jsonobject.optInt(StringDecryptKt.decryptString(new byte[]{}, 154));
        complianceinfo.describeBarType = jsonobject.optInt(StringDecryptKt.decryptString(new byte[]{}, 23));
        complianceinfo.titleBarTextSwitch = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 55));
    }

    /**
     * A null target is replaced with a new JSONObject; otherwise entries are added to the caller's
     * object, which is returned.
     */
    private static JSONObject b(AdInfo.ComplianceInfo complianceinfo, JSONObject jsonobject) {
        if (jsonobject == null)
            jsonobject = new JSONObject();
        // For values 1, 0, 0 and 3, in field order, a new object gets two entries: one for
        // materialJumpType and one for titleBarTextSwitch.
        if (complianceinfo.materialJumpType != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 146), complianceinfo.materialJumpType);
        if (complianceinfo.actionBarType != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 100), complianceinfo.actionBarType);
        if (complianceinfo.describeBarType != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecryptKt.decryptString(new byte[]{}, 88), complianceinfo.describeBarType);
        if (complianceinfo.titleBarTextSwitch != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 98), complianceinfo.titleBarTextSwitch);
        return jsonobject;
    }
}
