/*
 * Converts an AdMatrixInfo.AdDataV2 model to and from an org.json JSONObject. The public parseJson
 * and toJson methods cast the generic JsonModel and delegate to two private static helpers, so all
 * real work happens there. Parsing rebuilds every field as a fresh nested model and lets that
 * model read its own sub-object, and it fills the template list element by element from an array.
 * Serializing visits the same fields in the same order and hands each one to JsonUtils, writing
 * into the caller's object when one is supplied. Every JSON key is built at run time by a
 * StringDecoder.decode or StringDecryptKt.decryptString call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo.AdDataV2} from and to JSON.
 */
public final class AdDataV2JsonConverter implements JsonParser {
    /**
     * Fills adDataV2 in place from object, one top-level key per field. The model instance is
     * kept, but each field that holds a nested model is replaced with a new instance, so nothing
     * parsed earlier survives in those fields.
     */
    private static void parseAdData(AdMatrixInfo.AdDataV2 adDataV2, JSONObject object) {
        // A null source returns before any assignment, so the model keeps whatever field values it
        // already had, including its old template list.
        if (object == null) {
            return;
        }
        // The list is reset before the array is looked up, so a missing or non-array key leaves an
        // empty list rather than null or the previous contents.
        adDataV2.templateDataList = new ArrayList();
        // optJSONArray returns null when the key is absent or its value is not an array, which the
        // following check turns into "no templates".
        JSONArray templateArray = object.optJSONArray(StringDecoder.decode(new byte[]{}, 69));
        if (templateArray != null) {
            int i = 0;
            // Walks indexes 0 to length-1 in array order, so the list keeps the server's ordering;
            // a three-element array yields a list of size three with index 0 first.
            while (i < templateArray.length()) {
                // A new TemplateData is made for every index, and the ResponseModel declaration
                // shows TemplateData is a ResponseModel subtype, which is what gives it parseJson.
                ResponseModel templateData = new AdMatrixInfo.TemplateData();
                // optJSONObject yields null for a non-object element, yet the model is still added
                // below; an array of three where index 1 is a number still produces three entries,
                // the middle one parsed from null.
                templateData.parseJson(templateArray.optJSONObject(i));
                ((List) adDataV2.templateDataList).add(templateData);
                i++;
            }
        }
        // From here each field follows the same two steps: create the concrete model type, then
        // let it parse the sub-object under its key. optJSONObject passes null when a key is
        // missing, so how an absent section ends up depends on each model's own parseJson.
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 132)));
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 227)));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 112)));
        // BaseMatrixTemplate is the type shared by many fields below. Only the key chosen decides
        // which section fills which field, so swapping two keys would silently swap their
        // contents.
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 122)));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 172)));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 109)));
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 142)));
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 22)));
        adDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        adDataV2.drawTKCardInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 248)));
        // This field and the next share the FeedInfo type with feedInfo above, but each gets its
        // own instance and its own key, so the three never alias one another.
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 94)));
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 156)));
        adDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        adDataV2.nativeAdInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 86)));
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 137)));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 75)));
        // Splash-related sections are spread over several fields of different types (SplashInfo
        // here, and SplashPlayCardTKInfo and SplashEndCardTKInfo below), and each one parses
        // independently of the others.
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 209)));
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 80)));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 230)));
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 196)));
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 106)));
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 137)));
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 151)));
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 107)));
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 67)));
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 106)));
        adDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adDataV2.bannerTKInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 108)));
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 98)));
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 28)));
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 71)));
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 96)));
        // The reward fields each use a dedicated model type, so their parsing rules live in those
        // classes rather than in this converter.
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 137)));
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 181)));
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 165)));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 109)));
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 20)));
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 132)));
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 124)));
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 69)));
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 69)));
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 114)));
        adDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        adDataV2.dynamicAdStyleInfo.parseJson(object.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 117)));
        // The last field assigned; after this every field of adDataV2 except the template list's
        // element order has been freshly set from object.
        adDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        adDataV2.styleComponentInfo.parseJson(object.optJSONObject(StringDecoder.decode(new byte[]{}, 72)));
    }

    /**
     * Writes adDataV2's fields into json and returns the object it wrote into. No field is checked
     * here before it is written, so any handling of null fields is left to JsonUtils.
     */
    private static JSONObject  toAdDataJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject json) {
        // With no target supplied, a new object is created; otherwise keys are added to the
        // caller's object, and the same instance is returned, so existing unrelated keys in it are
        // kept.
        if (json == null) {
            json = new JSONObject();
        }
        // The template list is the only field written with putValue, because it is a list rather
        // than a single nested model.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), adDataV2.templateDataList);
        // Each remaining line writes one nested model through putModel under its own key,
        // following the field order used in parseAdData; the model's serialized form comes from
        // JsonUtils and the model itself.
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 99), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 104), adDataV2.actionBarInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 115), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 86), adDataV2.halfCardInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 88), adDataV2.endCardInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 159), adDataV2.interstitialCardInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 150), adDataV2.feedInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 245), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 88), adDataV2.drawTKCardInfo);
        // adUnionFeedLiveMediaInfo and adUnionFeedLiveTemplateInfo are both FeedInfo, so only
        // these two keys keep their output apart.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 110), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 105), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 124), adDataV2.nativeAdInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 117), adDataV2.complianceCardInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 30), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 245), adDataV2.splashInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 148), adDataV2.neoVideoInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 214), adDataV2.fullScreenInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 70), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 104), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 8), adDataV2.topBarTKInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 177), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 47), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 162), adDataV2.topFloorTKInfo);
        // Several sections share the BaseMatrixTemplate type, so, as in parsing, a wrong key here
        // would move a section's data under another name without any error.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 102), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 228), adDataV2.bannerTKInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 78), adDataV2.confirmTKInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 154), adDataV2.playendTKInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 68), adDataV2.activityTKInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 130), adDataV2.neoTKInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 84), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 175), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 50), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 98), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 74), adDataV2.pushTKInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 180), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 195), adDataV2.videoLiveTKInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 225), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 13), adDataV2.installedActivateInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 161), adDataV2.videoImageTKInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 149), adDataV2.dynamicAdStyleInfo);
        // Last key written; together with the lines above, every field that parseAdData assigns is
        // emitted once.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 105), adDataV2.styleComponentInfo);
        // Returning the same instance lets a caller that passed its own object use either the
        // argument or the result.
        return json;
    }

    /**
     * Entry point used through the JsonParser interface; it adds no checks of its own.
     */
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) 
    {
        // The cast throws ClassCastException if a JsonModel other than AdMatrixInfo.AdDataV2 is
        // passed, before any field is touched.
        parseAdData((AdMatrixInfo.AdDataV2)jsonmodel, jsonobject);
    }

    /**
     * Serializing entry point through the JsonParser interface; like parseJson, it only casts and
     * delegates.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) 
    {
        // The same cast rule applies; jsonobject may be null, in which case toAdDataJson creates
        // and returns a new object.
        return toAdDataJson((AdMatrixInfo.AdDataV2)jsonmodel, jsonobject);
    }
}
