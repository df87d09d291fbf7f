package jobs.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.crypto.text.StringDecryptKt;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The ad SDK's JSON parsers, reached the way the SDK reaches them: model.parseJson / model.toJson look the parser up
 * in the registry. JSON keys are hidden strings (tokens); a field is read under one hidden entry and written under
 * another, so k(n) names the key the parser at hand uses.
 */
public class KsJsonParsersTest {
    private static String k(int key) {
        return StringDecryptKt.decryptString(new byte[0], key);
    }

    private static JSONObject adInfo(int status, long creativeId, String appName) throws Exception {
        JSONObject feature = new JSONObject().put(k(152), "v.mp4").put(k(35), 55L).put(k(219), 720);
        return new JSONObject().put(k(197), status)
                .put(k(10), new JSONObject().put(k(91), creativeId).put(k(154), appName))
                .put(k(255), new JSONObject().put(k(204), 1).put(k(124), new JSONArray().put(feature)))
                .put(k(220), new JSONArray().put(new JSONObject().put(k(59), 2).put(k(139), new JSONArray().put("u1").put("u2"))));
    }

    @Test
    public void responseParsedIntoModelsAndWrittenBackKeepsTheFields() throws Exception {
        JSONObject response = new JSONObject().put(k(43), 1234L).put(k(107), 99L)
                .put(k(179), new JSONArray().put(adInfo(3, 77L, "app")).put(adInfo(4, 78L, "other")));
        AdTemplate template = new AdTemplate();
        template.parseJson(response);

        assertEquals(1234L, template.posId);
        assertEquals(99L, template.llsid);
        assertEquals(2, template.adInfoList.size());
        AdInfo info = template.adInfoList.get(0);
        assertEquals(3, info.status);
        assertEquals(77L, info.adBaseInfo.creativeId);
        assertEquals("app", info.adBaseInfo.appName);
        assertEquals(1, info.adMaterialInfo.materialType);
        assertEquals("v.mp4", info.adMaterialInfo.materialFeatureList.get(0).materialUrl);
        assertEquals(2, info.adTrackInfoList.get(0).type);
        assertEquals("u2", info.adTrackInfoList.get(0).urls.get(1));

        JSONObject written = template.toJson();
        assertEquals(1234L, written.getLong(k(73)));
        assertEquals(99L, written.getLong(k(184)));
        JSONArray infos = written.getJSONArray(k(78));
        assertEquals(2, infos.length());
        JSONObject first = infos.getJSONObject(0);
        assertEquals(3, first.getInt(k(139)));
        assertEquals(4, infos.getJSONObject(1).getInt(k(139)));
        assertEquals(77L, first.getJSONObject(k(87)).getLong(k(234)));
        assertEquals("app", first.getJSONObject(k(87)).getString(k(9)));
        JSONObject feature = first.getJSONObject(k(17)).getJSONArray(k(210)).getJSONObject(0);
        assertEquals("v.mp4", feature.getString(k(216)));
        assertEquals(55L, feature.getLong(k(31)));
        assertEquals(720, feature.getInt(k(231)));
    }

    @Test
    public void missingKeysGiveDefaultsAndDefaultsAreNotWritten() throws Exception {
        AdInfo info = new AdInfo();
        info.parseJson(new JSONObject().put(k(10), new JSONObject()).put(k(255), new JSONObject()));

        // nested models and lists are made even when their keys are missing
        assertNotNull(info.adSplashInfo);
        assertTrue(info.adTrackInfoList.isEmpty());
        assertTrue(info.adMaterialInfo.materialFeatureList.isEmpty());
        assertEquals("", info.adBaseInfo.appName);
        assertEquals(0L, info.adBaseInfo.creativeId);
        // defaults the parser gives as hidden text hold no number here: the plain zero
        assertEquals(0, info.adBaseInfo.adCacheSwitch);
        assertEquals(0L, info.adBaseInfo.adCacheSecond);

        JSONObject base = info.adBaseInfo.toJson();
        assertFalse(base.has(k(234)));
        assertFalse(base.has(k(9)));
    }

    @Test
    public void nullAndEmptyValues() throws Exception {
        JSONObject json = new JSONObject().put(k(197), 1)
                .put(k(10), new JSONObject().put(k(154), JSONObject.NULL).put(k(75), ""))
                .put(k(255), JSONObject.NULL)
                .put(k(220), JSONObject.NULL);
        AdInfo info = new AdInfo();
        info.parseJson(json);

        assertEquals("", info.adBaseInfo.appName); // JSON null reads as empty, not as "null"
        assertEquals("", info.adBaseInfo.appPackageName);
        assertNotNull(info.adMaterialInfo);
        assertEquals(0, info.adMaterialInfo.materialType);
        assertTrue(info.adTrackInfoList.isEmpty());

        JSONObject base = info.toJson().getJSONObject(k(87));
        assertFalse(base.has(k(9)));
        assertFalse(base.has(k(175)));
    }

    @Test
    public void aModelThatTwoParsersNameGetsTheFieldsOfBoth() throws Exception {
        TachikomaState state = new TachikomaState();
        state.parseJson(new JSONObject().put(k(207), 3).put(k(55), 2));
        assertEquals(3, state.total); // TachikomaStateJsonConverter's field
        assertEquals(2, state.state); // TachikomaStateParser's field
    }
}
