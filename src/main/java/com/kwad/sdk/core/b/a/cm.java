/*
 * Maps an h_2.c model to and from a JSONObject. The interface methods cast the generic b_2 model
 * and pass it to the private static a, which fills the model's fields from JSON, or to b, which
 * writes those fields into JSON. When reading, a null object leaves the model untouched. When
 * writing, a new JSONObject is created if none is given; otherwise entries are added to the
 * caller's object, which is returned. Writing skips default values, so the reader falls back to
 * the same defaults: 0 for style and "" for the strings.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.reward.h_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class cm implements d_2 {
    /**
     * Throws ClassCastException for a model that is not an h_2.c; the same holds for b below.
     */
    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((h_2.c) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((h_2.c) jsonmodel, jsonobject);
    }

    /**
     * Returns on null input without touching the model, so every field keeps whatever value it
     * already had.
     */
    private static void a(h_2.c dialogview, JSONObject jsonobject) {
        if (jsonobject == null)
            return;
        // optInt yields 0 when the key is missing or not numeric, and 0 is the value b leaves out.
        dialogview.style = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 131));
        dialogview.title = jsonobject.optString(StringDecoder.decode(new byte[]{}, 232));
        // Where optString gives back the text "null" for a JSON null, this check and each like it
        // below store "" instead. A stored literal "null" string also becomes "". A missing key
        // already yields "".
        if (JSONObject.NULL.toString().equals(dialogview.title))
            dialogview.title = "";
        dialogview.qB = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(dialogview.qB))
            dialogview.qB = "";
        dialogview.qC = jsonobject.optString(StringDecoder.decode(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(dialogview.qC))
            dialogview.qC = "";
        dialogview.qD = jsonobject.optString(StringDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(dialogview.qD))
            dialogview.qD = "";
        dialogview.qE = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(dialogview.qE))
            dialogview.qE = "";
        dialogview.qF = jsonobject.optString(StringDecoder.decode(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(dialogview.qF))
            dialogview.qF = "";
        dialogview.qG = jsonobject.optString(StringDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(dialogview.qG))
            dialogview.qG = "";
        dialogview.qH = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(dialogview.qH))
            dialogview.qH = "";
        dialogview.qI = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(dialogview.qI))
            dialogview.qI = "";
    }

    /**
     * A field is written only when it differs from its default: style when not 0, and each string
     * when neither null nor empty. For example, style 0 with only title set gives a new object a
     * single entry, holding title.
     */
    private static JSONObject b(h_2.c dialogview, JSONObject jsonobject) {
        if (jsonobject == null)
            jsonobject = new JSONObject();
        if (dialogview.style != 0)
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 94), dialogview.style);
        if ((dialogview.title != null) && (!dialogview.title.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 185), dialogview.title);
        if ((dialogview.qB != null) && (!dialogview.qB.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecryptKt.decryptString(new byte[]{}, 8), dialogview.qB);
        if ((dialogview.qC != null) && (!dialogview.qC.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 76), dialogview.qC);
        if ((dialogview.qD != null) && (!dialogview.qD.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecryptKt.decryptString(new byte[]{}, 35), dialogview.qD);
        if ((dialogview.qE != null) && (!dialogview.qE.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecryptKt.decryptString(new byte[]{}, 51), dialogview.qE);
        if ((dialogview.qF != null) && (!dialogview.qF.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 66), dialogview.qF);
        if ((dialogview.qG != null) && (!dialogview.qG.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecryptKt.decryptString(new byte[]{}, 178), dialogview.qG);
        if ((dialogview.qH != null) && (!dialogview.qH.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecryptKt.decryptString(new byte[]{}, 55), dialogview.qH);
        if ((dialogview.qI != null) && (!dialogview.qI.equals("")))
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 70), dialogview.qI);
        return jsonobject;
    }
}
