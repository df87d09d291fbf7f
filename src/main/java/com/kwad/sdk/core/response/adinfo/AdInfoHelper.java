/*
 * Reads and interprets the fields of a parsed AdInfo, and a few through an AdTemplate, for ad
 * display and reporting code. It offers static getters, default rules, type mappings and derived
 * values such as millisecond durations, star ratings and display names. Many methods read one
 * nested field directly and expect the nested objects to exist. Others guard a null ad or
 * sub-object and return 0, false, null, an empty string or a fixed fallback text. The material
 * helpers share one lookup path: getMaterialType normalizes the raw type, and
 * getPrimaryMaterialFeature and getSecondaryMaterialFeature pick the first usable type-1 or type-2
 * feature, returning a fresh feature instead of null. A few methods also read process-wide state
 * through AppConfigService, ConfigService, ShowTimeStore and DeviceUtil.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.VideoParams;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.module.AppConfigService;
import com.kwad.sdk.service.module.ConfigService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.ShowTimeStore;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.UrlUtils;
import com.encoded.strings.StringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Has only static methods and no fields, so each call depends only on its arguments and on the
 * global services some methods consult.
 */
public final class AdInfoHelper {
    /**
     * Formats the int through formatWithFallback with a fixed pattern from StringDecoder, so it
     * behaves like String.format with that pattern.
     */
    @Deprecated
    public static String formatIntText(int i) {
        return formatWithFallback(i, StringDecoder.decode(new byte[]{}, 190));
    }

    public static String formatNumberText(int i) {
        // Joins a fixed prefix, the plain decimal int and a fixed suffix; no locale or grouping
        // formatting is applied to the number.
        return StringDecryptKt.decrypt(new byte[]{}, 79) + i + StringDecoder.decode(new byte[]{}, 151);
    }

    public static String formatWithFallback(int i, String format) {
        // A null format is replaced by a fixed fallback pattern; a non-null pattern that cannot
        // take an int argument makes String.format throw an IllegalFormatException.
        return String.format(format == null
                ? StringDecryptKt.decrypt(new byte[]{}, 123) : format, Integer.valueOf(i));
    }

    /**
     * True for inner ad type 4 or 5; like the other inner-type checks below, it reads
     * adStyleConfInfo without a null check.
     */
    @Deprecated
    public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
        int i = adInfo.adStyleConfInfo.innerAdType;
        return i == 4 || i == 5;
    }

    @Deprecated
    public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    @Deprecated
    public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    @Deprecated
    public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    @Deprecated
    public static boolean isMerchantLiveReserved(@NonNull AdTemplate adTemplate) {
        // The reservation must come back from AdCoverHelper non-null and non-empty; only then is
        // innerAdType compared with 2, because the && stops early when z is false.
        boolean z;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        AdMatrixInfo.MerchantLiveReservationInfo reservationInfo = AdCoverHelper.getMerchantLiveReservationInfo(adTemplate);
        if (reservationInfo != null && !reservationInfo.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (z && adInfo.adStyleConfInfo.innerAdType == 2) {
            return true;
        }
        return false;
    }

    private static boolean isNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        // shouldShowLiveAd reads this flag to keep live ads off the live path when native
        // rendering for outer live ads is requested.
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        // When adStyleConfInfo is absent, logs a warning and returns 1, which
        // isRewardSkipConfirmSwitchOn then treats as switched on.
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        LogDispatcher.w(StringDecoder.decode(new byte[]{}, 51), StringDecryptKt.decrypt(new byte[]{}, 245));
        return 1;
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    private static int getWidth(@NonNull AdInfo adInfo) {
        // Material width of the primary feature, not the video width; buildVideoParams uses it
        // only when the video size is unusable.
        return getPrimaryMaterialFeature(adInfo).width;
    }

    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        // When nativeAdInfo is missing, logs a warning and falls back to an acceleration of 2.
        AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            return nativeAdInfo.shakeInfo.acceleration;
        }
        LogDispatcher.w(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 160));
        return 2;
    }

    public static int getInteractionType(@NonNull AdInfo adInfo) {
        // adOperationType 1 maps to 1 and 2 maps to 2; every other value, negative ones included,
        // maps to 0. isAppAd depends on the result 1.
        int i = adInfo.adBaseInfo.adOperationType;
        if (i != 1) {
            if (i == 2) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    public static int getStatusType(AdInfo adInfo) {
        // Collapses the raw status into four buckets: a null ad or unknown status gives 0, status
        // 0 gives 1, statuses 1 to 4 give 2, and status 8 gives 3. For example status 3 yields 2
        // and status 5 yields 0.
        if (adInfo != null) {
            int i = adInfo.status;
            if (i != 0) {
                if (1 != i && 2 != i && 3 != i && 4 != i) {
                    if (8 == i) {
                        return 3;
                    }
                    return 0;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public static int getStatus(AdInfo adInfo) {
        return adInfo.status;
    }

    private static int getHeight(@NonNull AdInfo adInfo) {
        // Material height of the primary feature, paired with getWidth for the cover fallback in
        // buildVideoParams.
        return getPrimaryMaterialFeature(adInfo).height;
    }

    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        // These four reward-interaction readers walk adMatrixInfo.adDataV2.rewardVideoInteractInfo
        // with no null checks, so each link of the chain must be present.
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        // The null-guarded getters from here on return null only for a null ad; they still expect
        // adBaseInfo or downloadSafeInfo to be present.
        if (adInfo != null) {
            return adInfo.adBaseInfo.corporationName;
        }
        return null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.permissionInfo;
        }
        return null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPermissionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfo;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPrivacyUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.appVersion;
        }
        return null;
    }

    public static long getPackageSize(AdInfo adInfo) {
        // A null ad reports a size of 0.
        if (adInfo != null) {
            return adInfo.adBaseInfo.packageSize;
        }
        return 0L;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    public static float getAppScoreValue(@NonNull AdInfo adInfo) {
        // appScore is stored in tenths, so 45 becomes 4.5 and 38 becomes 3.8; zero or negative
        // scores return 0 rather than a negative rating.
        int i = adInfo.adBaseInfo.appScore;
        if (i <= 0) {
            return 0.0f;
        }
        return i / 10.0f;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        // getH5Url and getDeeplinkUrl pass this flag to UrlUtils.replaceMacros.
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        // Both limited-time getters return 0 when the ad or its adConversionInfo is null.
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.h5DeeplinkLimitedTimeMs;
            }
        }
        return 0L;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.playableDeeplinkLimitedTimeMs;
            }
        }
        return 0L;
    }

    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        // Buckets the tenths score into half stars by upper bound: below 30 gives 3, 30 to 34
        // gives 3.5, 35 to 39 gives 4, 40 to 44 gives 4.5, and 45 or more gives 5. A score of 37
        // yields 4.0, and an unset score of 0 still yields 3.0.
        float f = adInfo.adBaseInfo.appScore;
        if (f < 30.0f) {
            return 3.0f;
        }
        if (f < 35.0f) {
            return 3.5f;
        }
        if (f < 40.0f) {
            return 4.0f;
        }
        return f < 45.0f ? 4.5f : 5.0f;
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        // Seconds; getSkipShowTimeMillis returns the same value in milliseconds.
        return adInfo.adRewardInfo.skipShowTime;
    }

    @NonNull
    public static VideoParams buildVideoParams(@NonNull AdInfo adInfo) {
        // The fallback replaces all three values together, so the returned size always belongs to
        // the chosen image: the first frame with the video size, or the cover URL with the
        // material size.
        String videoFirstFrame = getVideoFirstFrame(adInfo);
        int videoWidth = getVideoWidth(adInfo);
        int videoHeight = getVideoHeight(adInfo);
        boolean z = false;
        // Falls back to the cover image when the first frame or the video size is unusable
        if (StringUtils.isNullString(videoFirstFrame) || StringUtils.isInvalidUrl(videoFirstFrame) || videoWidth == 0 || videoHeight == 0) {
            videoFirstFrame = getCoverUrl(adInfo);
            videoWidth = getWidth(adInfo);
            videoHeight = getHeight(adInfo);
            z = true;
        }
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 139) + videoFirstFrame + StringDecoder.decode(new byte[]{}, 241) + z + StringDecryptKt.decrypt(new byte[]{}, 81));
        // The fifth argument records whether the cover fallback was taken; the fourth argument is
        // always true here.
        return new VideoParams(videoFirstFrame, videoWidth, videoHeight, true, z);
    }

    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        // Type 1 (video) goes straight to the first feature's blur URL. Types 2 and 3 prefer the
        // first type-2 feature that has a blur URL and otherwise fall back to the first feature.
        // Every other type returns an empty string.
        int materialType = getMaterialType(adInfo);
        if (materialType != 1) {
            if (materialType != 2 && materialType != 3) {
                return "";
            }
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.blurBackgroundUrl)) {
                    return materialFeature.blurBackgroundUrl;
                }
            }
        }
        return getFirstMaterialFeatureOrEmpty(adInfo).blurBackgroundUrl;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeatureOrEmpty(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature;
        // Takes index 0 whatever its feature type, unlike getPrimaryMaterialFeature. It returns a
        // new feature when the list is empty or its first entry is null, so callers never receive
        // null.
        List<AdInfo.AdMaterialInfo.MaterialFeature> list = adInfo.adMaterialInfo.materialFeatureList;
        if (list.size() > 0) {
            materialFeature = list.get(0);
        } else {
            materialFeature = null;
        }
        return materialFeature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : materialFeature;
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        // Read without a null check, so adConversionInfo must be present.
        return adInfo.adConversionInfo.h5Type;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        // The search order depends on the normalized type. Type 1 scans type-1 features and then
        // type-3 features for a cover URL. Types 2 and 3 first take a type-2 feature's material
        // URL or cover URL and then fall through to the same two scans. Other types except 8
        // return an empty string. For example, type 2 with a URL-less type-2 feature and a type-1
        // feature holding cover c yields c.
        int materialType = getMaterialType(adInfo);
        if (materialType != 1) {
            if (materialType != 2 && materialType != 3) {
                if (materialType != 8) {
                    return "";
                }
            } else {
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2) {
                        if (!TextUtils.isEmpty(materialFeature.materialUrl)) {
                            return materialFeature.materialUrl;
                        }
                        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                            return materialFeature.coverUrl;
                        }
                    }
                }
            }
        }
        // Type 8 material only looks at type 3 features
        if (materialType != 8) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature2 : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature2.featureType == 1 && !TextUtils.isEmpty(materialFeature2.coverUrl)) {
                    return materialFeature2.coverUrl;
                }
            }
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature3 : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature3.featureType == 3 && !TextUtils.isEmpty(materialFeature3.coverUrl)) {
                return materialFeature3.coverUrl;
            }
        }
        return "";
    }

    public static long getPhotoId(@NonNull AdInfo adInfo) {
        // Read from the primary feature, so it comes from a freshly built feature when no type-1
        // feature has a material URL.
        return getPrimaryMaterialFeature(adInfo).photoId;
    }

    public static boolean isTitleBarTextShown(@NonNull AdInfo adInfo) {
        // All three must hold: compliance info present, an app ad, and a titleBarTextSwitch of
        // exactly 1.
        if (adInfo.downloadSafeInfo.complianceInfo != null && isAppAd(adInfo) && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1) {
            return true;
        }
        return false;
    }

    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        // The reward-task readers walk adMatrixInfo.adDataV2.rewardVideoTaskInfo without null
        // checks.
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static long getRewardTimeMillis(@NonNull AdInfo adInfo) {
        // Converts seconds to milliseconds in long arithmetic, so 30 becomes 30000.
        return adInfo.adRewardInfo.rewardTime * 1000L;
    }

    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        // isLandingPageShown and isTaskEnabled treat any non-empty template id as a configured
        // reward task.
        if (!TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId)) {
            return true;
        }
        return false;
    }

    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        // Needs both the style switch and a non-empty interaction template id; either one alone
        // returns false.
        if (adInfo.adStyleConfInfo.rewardVideoInteractSwitch && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId)) {
            return true;
        }
        return false;
    }

    public static boolean isRewardSkipConfirmSwitchOn(@NonNull AdInfo adInfo) {
        // Any non-zero value counts as on, including the fallback 1 returned when the style config
        // is missing.
        if (getRewardSkipConfirmSwitch(adInfo) != 0) {
            return true;
        }
        return false;
    }

    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        // A missing nativeAdInfo or shakeInfo logs a warning and disables shake instead of
        // throwing.
        AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            AdInfo.NativeAdShakeInfo nativeAdShakeInfo = nativeAdInfo.shakeInfo;
            if (nativeAdShakeInfo != null) {
                return nativeAdShakeInfo.enableShake;
            }
        }
        LogDispatcher.w(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 90));
        return false;
    }

    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo smallAppJumpInfo) {
        // A null info object, or an empty media app id, origin id or jump URL, makes the jump
        // invalid.
        if (smallAppJumpInfo == null || TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId) || TextUtils.isEmpty(smallAppJumpInfo.originId) || TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl)) {
            return false;
        }
        return true;
    }

    public static long getFullScreenSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        // Converts seconds to milliseconds; a missing style config logs a warning and defaults to
        // 5000 ms.
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        LogDispatcher.w(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 211));
        return 5000L;
    }

    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        // May come from a freshly built feature; buildKsAdInfoData passes it as the video URL even
        // for image ads.
        return getPrimaryMaterialFeature(adInfo).materialUrl;
    }

    public static boolean shouldShowLandingPageOnly(@NonNull AdInfo adInfo) {
        // Only non-app ads qualify; the remaining conditions come from isLandingPageShown.
        if (!isAppAd(adInfo) && isLandingPageShown(adInfo)) {
            return true;
        }
        return false;
    }

    public static boolean isSecondaryMaterialImage(@NonNull AdInfo adInfo) {
        // getSecondaryMaterialFeature returns a type-2 feature whenever one with a material URL
        // exists, so this checks for such a feature.
        if (getSecondaryMaterialFeature(adInfo).featureType == 2) {
            return true;
        }
        return false;
    }

    @NonNull
    public static String getMainMaterialUrl(@NonNull AdInfo adInfo) {
        // Video ads use the primary feature's material URL, image ads use the first URL from
        // getImageUrls, and anything else gets an empty string.
        if (isVideoMaterial(adInfo)) {
            return getMaterialUrl(adInfo);
        }
        List<String> imageUrls = getImageUrls(adInfo);
        if (imageUrls.size() > 0) {
            return imageUrls.get(0);
        }
        return "";
    }

    public static boolean isH5WebUriSource(@NonNull AdInfo adInfo) {
        // A webUriSourceType of 2 marks an H5 source; getWebUriSourceType exposes the raw value.
        if (adInfo.adConversionInfo.webUriSourceType == 2) {
            return true;
        }
        return false;
    }

    public static boolean isAppAd(@NonNull AdInfo adInfo) {
        // App ads are those with adOperationType 1; display name, icon choice, extra click reward
        // and landing page logic all branch on this.
        if (getInteractionType(adInfo) == 1) {
            return true;
        }
        return false;
    }

    public static boolean isThirdDownloadSupported(@NonNull AdInfo adInfo) {
        if (adInfo.adConversionInfo.supportThirdDownload == 1) {
            return true;
        }
        return false;
    }

    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        // Uses the normalized type, which is 1 only for raw type 1.
        if (getMaterialType(adInfo) == 1) {
            return true;
        }
        return false;
    }

    public static boolean isLandingPageShown(@NonNull AdInfo adInfo) {
        // True only when showLandingPage is 1, no reward task of task type 1 is configured, and
        // extra click reward is off. A task template with task type 2 still allows the landing
        // page.
        if (adInfo.adRewardInfo.showLandingPage == 1 && (!hasRewardTaskTemplate(adInfo) || getRewardTaskType(adInfo) != 1) && !isExtraClickRewardEnabled(adInfo)) {
            return true;
        }
        return false;
    }

    public static long getSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        // Long multiplication keeps large second values from overflowing int.
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }

    @Nullable
    public static List<Integer> getDynamicSlideAngles(@NonNull AdInfo adInfo) {
        // Returns the stored list itself; a null link in the chain throws instead of returning
        // null.
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    public static int getDrawActionBarFirstTimes(@NonNull AdInfo adInfo) {
        // A zero or negative parsed count falls back to 3.
        int i = parseDrawActionBarTimes(adInfo)[0];
        if (i > 0) {
            return i;
        }
        return 3;
    }

    public static int getDrawActionBarSecondTimes(@NonNull AdInfo adInfo) {
        // Thresholds accumulate, with each one adding its own step to the previous one. Parsed
        // steps 2, 4 and 6 give thresholds 2, 6 and 12; steps 0, 0 and 0 give 3, 6 and 9.
        int i = parseDrawActionBarTimes(adInfo)[1];
        int drawActionBarFirstTimes = getDrawActionBarFirstTimes(adInfo);
        if (i > 0) {
            return drawActionBarFirstTimes + i;
        }
        return drawActionBarFirstTimes + 3;
    }

    public static int getDrawActionBarThirdTimes(@NonNull AdInfo adInfo) {
        // Each call re-parses drawActionBarTimes, and this one also triggers the parses done
        // inside the second and first threshold calls.
        int i = parseDrawActionBarTimes(adInfo)[2];
        int drawActionBarSecondTimes = getDrawActionBarSecondTimes(adInfo);
        if (i > 0) {
            return drawActionBarSecondTimes + i;
        }
        return drawActionBarSecondTimes + 3;
    }

    public static String getWebPageTipbarText(AdInfo adInfo) {
        // A null or empty tipbar text is replaced by a fixed default.
        String str = adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return StringDecoder.decode(new byte[]{}, 245);
    }

    public static boolean isDeeplinkReplaceNeeded(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isH5JumpAppMarketIntercepted(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    public static int getH5JumpInterceptTimeout(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isKeepPlayingSupported(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static int getMaterialJumpType(AdInfo adInfo) {
        // App ads read the compliance info and other ads read the undownload region config; -1
        // means the relevant config is missing.
        if (isAppAd(adInfo)) {
            AdInfo.ComplianceInfo complianceInfo = adInfo.downloadSafeInfo.complianceInfo;
            if (complianceInfo == null) {
                return -1;
            }
            return complianceInfo.materialJumpType;
        }
        AdInfo.UnDownloadRegionConf unDownloadRegionConf = adInfo.unDownloadConf.unDownloadRegionConf;
        if (unDownloadRegionConf == null) {
            return -1;
        }
        return unDownloadRegionConf.materialJumpType;
    }

    public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    // AdWebViewClient asks for the ad's two download-safety popup flags under these names.
    public static boolean hasFirstFlag(AdInfo adInfo) { return adInfo != null && isSecWindowPopEnabled(adInfo); }
    /**
     * Both wrappers return false for a null ad instead of reaching into downloadSafeInfo.
     */
    public static boolean hasSecondFlag(AdInfo adInfo) { return adInfo != null && isSecWindowPopNoWifiEnabled(adInfo); }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        // Only material types 2 and 3 produce URLs, in materialFeatureList order and with any
        // repeats kept. Other types get an empty list, not null.
        ArrayList arrayList = new ArrayList();
        int materialType = getMaterialType(adInfo);
        if (materialType != 2 && materialType != 3) {
            return arrayList;
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                arrayList.add(materialFeature.materialUrl);
            }
        }
        return arrayList;
    }

    private static List<String> getImageList(AdInfo adInfo) {
        // Selects the same URLs as getImageUrls; buildKsAdInfoData uses it for the image list.
        List<String> list = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                    list.add(materialFeature.materialUrl);
                }
            }
        }
        return list;
    }

    private static String getVideoCoverUrl(AdInfo adInfo) {
        // Returns null, not an empty string, when the primary feature has no cover URL.
        AdInfo.AdMaterialInfo.MaterialFeature primaryMaterialFeature = getPrimaryMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(primaryMaterialFeature.coverUrl)) {
            return primaryMaterialFeature.coverUrl;
        }
        return null;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static boolean isSplashSkipAllowed(@NonNull AdInfo adInfo) {
        // Skip types 2 and 3 allow skipping, while isSplashSkipAllowedAtStart accepts 0 and 2, so
        // type 2 passes both checks.
        int i = adInfo.adSplashInfo.skipType;
        if (i != 2 && i != 3) {
            return false;
        }
        return true;
    }

    public static boolean isSplashSkipAllowedAtStart(@Nullable AdInfo adInfo) {
        // A non-negative skipSecond is required first, and then skipType must be 0 or 2.
        if (!hasSplashSkipSecond(adInfo)) {
            return false;
        }
        int i = adInfo.adSplashInfo.skipType;
        if (i != 0 && i != 2) {
            return false;
        }
        return true;
    }

    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        // A skipSecond of 0 counts as set; only negative values mean unset.
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        // Counts below 200, including negatives, return null so callers can hide the count. Counts
        // from 200 to 9999 show the plain number. From 10000 the count is divided by 10000 and
        // formatted with a fixed DecimalFormat pattern plus a fixed suffix, so 15000 is formatted
        // from 1.5.
        int i = adInfo.advertiserInfo.fansCount;
        if (i >= 200 && i < 10000) {
            return String.valueOf(i);
        }
        if (i >= 10000) {
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, 166)).format(i / 10000.0d) + StringDecoder.decode(new byte[]{}, 144);
        }
        return null;
    }

    @Nullable
    public static SpannableString getFansCountSpannable(AdInfo adInfo, @ColorInt int color) {
        // Places the count text into a fixed template and colors its first occurrence; flag 18 is
        // Spanned.SPAN_INCLUSIVE_INCLUSIVE. Returns null when there is no count text or the
        // template output does not contain it.
        String fansCountText = getFansCountText(adInfo);
        if (fansCountText != null) {
            String text = String.format(StringDecoder.decode(new byte[]{}, 200), fansCountText);
            int start = text.indexOf(fansCountText);
            if (start >= 0) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(color), start, fansCountText.length() + start, 18);
                return spannableString;
            }
        }
        return null;
    }

    public static int getBannerVideoAutoPlayType(AdInfo adInfo) {
        // Raw type; the banner helpers below interpret its values.
        return adInfo.adBannerInfo.videoAutoPlayType;
    }

    public static boolean isBannerCarouselSupported(AdInfo adInfo) {
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    public static boolean isBannerVideoSoundOn(AdInfo adInfo) {
        AdInfo.AdBannerInfo adBannerInfo;
        // Banner sound is on for videoSoundType 2, whereas isDrawVideoSoundOn uses 1 for draw ads.
        if (adInfo != null && (adBannerInfo = adInfo.adBannerInfo) != null && adBannerInfo.videoSoundType == 2) {
            return true;
        }
        return false;
    }

    public static boolean isBannerVideoAutoPlay(AdInfo adInfo) {
        AdInfo.AdBannerInfo adBannerInfo;
        if (adInfo != null && (adBannerInfo = adInfo.adBannerInfo) != null) {
            // Types 0 and 1 mean autoplay on any network; type 2 belongs to
            // isBannerVideoAutoPlayOnWifi, so the two never both return true.
            int i = adBannerInfo.videoAutoPlayType;
            if (i == 1 || i == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isBannerVideoAutoPlayOnWifi(AdInfo adInfo) {
        AdInfo.AdBannerInfo adBannerInfo;
        if (adInfo != null && (adBannerInfo = adInfo.adBannerInfo) != null && adBannerInfo.videoAutoPlayType == 2) {
            return true;
        }
        return false;
    }

    public static int getCampaignType(@NonNull AdInfo adInfo) {
        // A null ad yields campaign type 0.
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.campaignType;
    }

    public static boolean isSplashImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    public static int getSplashImpressionLimitPercent(@NonNull AdInfo adInfo) {
        // Accepts a fraction in (0, 1] and scales it to a whole percentage truncated toward zero,
        // so 0.5 gives 50 and 1.0 gives 100.
        double d = adInfo.adSplashInfo.impressionLimitSize;
        double limitSize;
        // Values outside (0, 1] fall back to 0.7
        if (d <= 0.0d || d > 1.0d) {
            limitSize = 0.7f;
        } else {
            limitSize = d;
        }
        return (int) (limitSize * 100.0d);
    }

    public static int getLiveActionBarCardType(AdInfo adInfo) {
        AdInfo.AdLiveTypeInfo adLiveTypeInfo;
        AdInfo.AdDrawInfo adDrawInfo = adInfo.adDrawInfo;
        // A missing draw info or live type info defaults to card type 7.
        if (adDrawInfo != null && (adLiveTypeInfo = adDrawInfo.liveTypeInfo) != null) {
            return adLiveTypeInfo.actionbarCardType;
        }
        return 7;
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        AdInfo.DownloadSafeInfo downloadSafeInfo;
        // A null ad or missing download safe info means pausing is off.
        if (adInfo != null && (downloadSafeInfo = adInfo.downloadSafeInfo) != null) {
            return downloadSafeInfo.downloadPauseEnable;
        }
        return false;
    }

    public static boolean isLiveAd(@NonNull AdInfo adInfo) {
        // Needs universeLiveType 1 and a non-zero advertiser user id; a live-typed ad with user id
        // 0 is not treated as live.
        if (adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0) {
            return true;
        }
        return false;
    }

    public static boolean isLiveOrInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        // Live ads and inner type 7 ads share the same handling through this check.
        if (isLiveAd(adInfo) || isInnerAdTypeSeven(adInfo)) {
            return true;
        }
        return false;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    @NonNull
    public static String getAdDisplayName(@NonNull AdInfo adInfo) {
        // Fallback chain: app name for app ads or product name for others, then the advertiser raw
        // user name, then a fixed text.
        String productName;
        if (isAppAd(adInfo)) {
            productName = getAppName(adInfo);
        } else {
            productName = getProductName(adInfo);
        }
        if (TextUtils.isEmpty(productName)) {
            productName = adInfo.advertiserInfo.rawUserName;
        }
        if (TextUtils.isEmpty(productName)) {
            return StringDecryptKt.decrypt(new byte[]{}, 94);
        }
        return productName;
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static String getAdSourceDescription(AdInfo adInfo) {
        // Any value StringUtils.isNullString rejects is replaced by a fixed source text.
        if (StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return StringDecryptKt.decrypt(new byte[]{}, 192);
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    public static String getActionDescription(@Nullable AdInfo adInfo) {
        // A null ad and an empty description both return fixed texts; the empty case picks one
        // text for app ads and another for other ads.
        if (adInfo == null) {
            return StringDecryptKt.decrypt(new byte[]{}, 45);
        }
        String str = adInfo.adBaseInfo.adActionDescription;
        if (TextUtils.isEmpty(str)) {
            return isAppAd(adInfo) ? StringDecryptKt.decrypt(new byte[]{}, 190) : StringDecryptKt.decrypt(new byte[]{}, 194);
        }
        return str;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
        String realAppName = getRealAppName(adInfo);
        // An empty real app name is replaced by a fixed default.
        if (TextUtils.isEmpty(realAppName)) {
            return StringDecryptKt.decrypt(new byte[]{}, 239);
        }
        return realAppName;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    @NonNull
    public static String getAdvertiserRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        // Tests emptiness through ListUtils rather than size and, unlike
        // getFirstMaterialFeatureOrEmpty, returns a null first element as it is.
        List<AdInfo.AdMaterialInfo.MaterialFeature> list = adInfo.adMaterialInfo.materialFeatureList;
        if (ListUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        // The reward verification and callback readers walk adRewardInfo sub-objects without null
        // checks.
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static boolean isExtraClickRewardEnabled(@NonNull AdInfo adInfo) {
        // App ads never get extra click reward, whatever the flag says.
        if (isAppAd(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    public static boolean isRewardTimeBeforeVideoEnd(@NonNull AdInfo adInfo) {
        // Requires extra click reward and a reward time before the video ends, compared in
        // milliseconds: a 10 s reward on a 30 s video gives true, and 30 s on 30 s gives false.
        if (!isExtraClickRewardEnabled(adInfo) || getRewardTimeMillis(adInfo) >= getVideoDurationMillis(adInfo)) {
            return false;
        }
        return true;
    }

    public static boolean hasPushTkTemplate(@NonNull AdInfo adInfo) {
        // An empty push template id logs a debug line and returns false.
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 184), StringDecryptKt.decrypt(new byte[]{}, 195));
            return false;
        }
        return true;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        // A null ad yields industry id 0; the web source getter below does the same.
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.industryFirstLevelId;
    }

    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adConversionInfo.webUriSourceType;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static boolean isVideoMaterialType(AdInfo adInfo) {
        // Compares the raw type and always agrees with isVideoMaterial, because raw 1 is the only
        // value that maps to 1.
        if (adInfo.adMaterialInfo.materialType == 1) {
            return true;
        }
        return false;
    }

    // Maps the raw material type; raw type 5 is reported as 3, unknown types as 0
    public static int getMaterialType(AdInfo adInfo) {
        // Raw types 2 and 5 both count as images in getImageUrls, getCoverUrl and
        // getVideoFirstFrame, because 5 becomes 3.
        int i = adInfo.adMaterialInfo.materialType;
        if (i != 1) {
            if (i != 2) {
                if (i != 5) {
                    if (i != 8) {
                        return 0;
                    }
                    return 8;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    public static boolean isDerivativeMaterialType(@NonNull AdInfo adInfo) {
        // Derivative types 2 and 6 qualify.
        int i = adInfo.adMaterialInfo.derivativeMaterialType;
        if (i == 6 || i == 2) {
            return true;
        }
        return false;
    }

    public static boolean isBrowseEnabled(AdInfo adInfo) {
        // A global disable from AppConfigService overrides the ad, but a missing service does not
        // block browsing. After that, both a non-empty macro-expanded H5 URL and enableAdBrowse
        // equal to 1 are required.
        AppConfigService appConfigService = ServiceProvider.get(AppConfigService.class);
        if (appConfigService != null && appConfigService.isAdBrowseDisabled()) {
            return false;
        }
        if (!TextUtils.isEmpty(getH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1) {
            return true;
        }
        return false;
    }

    @NonNull
    public static String getBrowseRewardDescription(@NonNull AdInfo adInfo) {
        // An empty reward description is replaced by a fixed default.
        String str = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        if (TextUtils.isEmpty(str)) {
            return StringDecryptKt.decrypt(new byte[]{}, 37);
        }
        return str;
    }

    public static KSAdInfoData buildKsAdInfoData(AdInfo adInfo) {
        // Gathers display fields into a KSAdInfoData; the video cover may be null and the image
        // list comes from getImageList. The creative id is set separately inside a try, so any
        // Throwable there still returns the filled object, only without a creative id.
        KSAdInfoData infoData = KSAdInfoData.obtain().setAdDescription(getAdDescription(adInfo)).setProductName(getProductName(adInfo)).setAdSource(getAdSourceDescription(adInfo)).setVideoUrl(getMaterialUrl(adInfo)).setMaterialType(getMaterialType(adInfo)).setAppIconUrl(getAppIconOrPortraitUrl(adInfo)).setAppName(getAppName(adInfo)).setImageList(getImageList(adInfo)).setVideoCoverImageUrl(getVideoCoverUrl(adInfo)).setInteractionType(getInteractionType(adInfo));
        try {
            infoData.setCreativeId(getCreativeId(adInfo));
        } catch (Throwable unused) {
        }
        return infoData;
    }

    public static int getActionBarType(AdInfo adInfo) {
        // The three style-type getters return 0 for a null ad.
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    public static boolean isUnionMark(AdInfo adInfo) {
        return adInfo.unionMark;
    }

    public static boolean isKsUaPattern(AdInfo adInfo) {
        return adInfo.ksUaPattern;
    }

    public static boolean isStyleComponentEnabled(AdInfo adInfo) {
        // Any exception while walking adMatrixInfo.adDataV2 is swallowed and read as disabled.
        try {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                return styleComponentInfo.styleComponentFlag;
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }

    public static String getStyleComponentParam(AdInfo adInfo) {
        try {
            // Builds a ComponentParam JSON string from the play card and end card page ids, using
            // 0 for an absent card. Absent style info, or any thrown error, yields an empty
            // string.
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                AdMatrixInfo.ComponentTemplateInfo playCardInfo = styleComponentInfo.playCardInfo;
                long pageId = playCardInfo != null ? playCardInfo.pageId : 0L;
                AdMatrixInfo.ComponentTemplateInfo endCardInfo = styleComponentInfo.endCardInfo;
                long endCardPageId = endCardInfo != null ? endCardInfo.pageId : 0L;
                return AdMatrixInfo.ComponentParam.obtain().setPageId(pageId).setEndCardPageId(endCardPageId).toJson().toString();
            }
        } catch (Throwable unused) {
        }
        return "";
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    public static boolean canShowVideoAtH5(@NonNull AdInfo adInfo, boolean z) {
        boolean z2;
        // When the caller passes true and the ad is an app ad, the H5 video is refused outright.
        // Otherwise it needs a non-zero showVideoAtH5 AB flag and an H5 URL that
        // StringUtils.isNullString does not reject.
        if (z && isAppAd(adInfo)) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (!z2 && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && !StringUtils.isNullString(getH5Url(adInfo))) {
            return true;
        }
        return false;
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    public static String getH5Url(@NonNull AdInfo adInfo) {
        Context context;
        // The context is null when ConfigService is not available, and it is passed to
        // UrlUtils.replaceMacros as it is.
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            context = null;
        } else {
            context = configService.getContext();
        }
        // An empty raw URL returns an empty string at once, without macro replacement.
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return UrlUtils.replaceMacros(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        // Unlike getH5Url, the raw deeplink goes to replaceMacros even when it is empty or null.
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        return UrlUtils.replaceMacros(configService == null ? null : configService.getContext(), adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            // A null ad or an empty label gives a fixed text.
            return StringDecoder.decode(new byte[]{}, 120);
        }
        return adInfo.adBaseInfo.openAppLabel;
    }

    public static String getDefaultText() {
        return StringDecoder.decode(new byte[]{}, 83);
    }

    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.ocpcActionType;
    }

    public static long getVideoDurationMillis(@NonNull AdInfo adInfo) {
        // Material type 2 reads the duration from the secondary feature and every other type from
        // the primary one; 15 seconds becomes 15000 ms. Raw type 5 maps to 3 and therefore uses
        // the primary feature.
        if (getMaterialType(adInfo) == 2) {
            return getSecondaryMaterialFeature(adInfo).videoDuration * 1000L;
        }
        return getPrimaryMaterialFeature(adInfo).videoDuration * 1000L;
    }

    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        // Chooses the feature the same way as getVideoDurationMillis, but returns seconds.
        if (getMaterialType(adInfo) == 2) {
            return getSecondaryMaterialFeature(adInfo).videoDuration;
        }
        return getPrimaryMaterialFeature(adInfo).videoDuration;
    }

    public static String getVideoFirstFrame(@NonNull AdInfo adInfo) {
        // Follows getCoverUrl's search order but reads firstFrame, and types 2 and 3 take only a
        // type-2 feature's first frame, with no second URL tried.
        int materialType = getMaterialType(adInfo);
        if (materialType != 1) {
            if (materialType != 2 && materialType != 3) {
                if (materialType != 8) {
                    return "";
                }
            } else {
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
            }
        }
        // Type 8 material only looks at type 3 features
        if (materialType != 8) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature2 : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature2.featureType == 1 && !TextUtils.isEmpty(materialFeature2.firstFrame)) {
                    return materialFeature2.firstFrame;
                }
            }
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature3 : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature3.featureType == 3 && !TextUtils.isEmpty(materialFeature3.firstFrame)) {
                return materialFeature3.firstFrame;
            }
        }
        return "";
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        // A video height or width of 0 here makes buildVideoParams switch to the cover image.
        return getPrimaryMaterialFeature(adInfo).videoHeight;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).videoWidth;
    }

    public static boolean isVideoNotLandscape(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature primaryMaterialFeature = getPrimaryMaterialFeature(adInfo);
        // Compares the video dimensions, so a square video counts as not landscape.
        if (primaryMaterialFeature.videoWidth <= primaryMaterialFeature.videoHeight) {
            return true;
        }
        return false;
    }

    public static boolean isVideoPortrait(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature primaryMaterialFeature = getPrimaryMaterialFeature(adInfo);
        // Compares the material dimensions, not the video size, and needs strictly taller than
        // wide, so a square is not portrait.
        if (primaryMaterialFeature.height <= primaryMaterialFeature.width) {
            return false;
        }
        return true;
    }

    public static boolean isPortraitMaterial(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature;
        // Video ads check the primary feature and other ads the secondary image feature; a square
        // material returns false.
        if (isVideoMaterial(adInfo)) {
            materialFeature = getPrimaryMaterialFeature(adInfo);
        } else {
            materialFeature = getSecondaryMaterialFeature(adInfo);
        }
        if (materialFeature.height <= materialFeature.width) {
            return false;
        }
        return true;
    }

    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        AdInfo.AdFeedInfo adFeedInfo;
        // Feed sound is on for videoSoundType 2, as for banners.
        if (adInfo != null && (adFeedInfo = adInfo.adFeedInfo) != null && adFeedInfo.videoSoundType == 2) {
            return true;
        }
        return false;
    }

    public static boolean isFeedVideoAutoPlay(AdInfo adInfo) {
        AdInfo.AdFeedInfo adFeedInfo;
        if (adInfo != null && (adFeedInfo = adInfo.adFeedInfo) != null) {
            // Types 0 and 1 autoplay on any network; types 2 and 3 have their own checks below.
            int i = adFeedInfo.videoAutoPlayType;
            if (i == 1 || i == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isFeedVideoAutoPlayOnWifi(AdInfo adInfo) {
        AdInfo.AdFeedInfo adFeedInfo;
        if (adInfo != null && (adFeedInfo = adInfo.adFeedInfo) != null && adFeedInfo.videoAutoPlayType == 2) {
            return true;
        }
        return false;
    }

    public static boolean isFeedVideoAutoPlayType3(AdInfo adInfo) {
        AdInfo.AdFeedInfo adFeedInfo;
        if (adInfo != null && (adFeedInfo = adInfo.adFeedInfo) != null && adFeedInfo.videoAutoPlayType == 3) {
            return true;
        }
        return false;
    }

    public static boolean isDrawVideoSoundOn(AdInfo adInfo) {
        AdInfo.AdDrawInfo adDrawInfo;
        // Draw ads use sound type 1 for sound on.
        if (adInfo != null && (adDrawInfo = adInfo.adDrawInfo) != null && adDrawInfo.videoSoundType == 1) {
            return true;
        }
        return false;
    }

    public static boolean hasVideoPlayedNsConfig(AdInfo adInfo) {
        try {
            // A null, unparsable or empty JSON object config returns false; the parse errors are
            // caught.
            if (new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig).length() != 0) {
                return true;
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }

    @Nullable
    public static List<Integer> getVideoPlayedNsList(@NonNull AdInfo adInfo) {
        // Splits with a fixed separator and keeps positive integers in order. A piece that fails
        // to parse ends the loop but keeps the values parsed before it, so pieces 5, 0 and 10 give
        // [5, 10]. An empty result becomes [3], so the list always has at least one element.
        String str = adInfo.adBaseInfo.videoPlayedNS;
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            try {
                for (String str2 : str.split(StringDecryptKt.decrypt(new byte[]{51, 65, 61, 61, 10}, 222))) {
                    int parseInt2 = Integer.parseInt(str2);
                    if (parseInt2 > 0) {
                        arrayList.add(Integer.valueOf(parseInt2));
                    }
                }
            } catch (Exception e) {
                LogDispatcher.printStackTrace(e);
            }
        }
        if (arrayList.isEmpty()) {
            arrayList.add(3);
        }
        return arrayList;
    }

    @NonNull
    private static int[] parseDrawActionBarTimes(@NonNull AdInfo adInfo) {
        // Starts from 3, 3 and 3. An empty string or fewer than three pieces keeps all defaults,
        // and pieces after the third are ignored. A parse error keeps the values set before it, so
        // a bad second piece leaves the first parsed and the rest at 3.
        int[] iArr = {3, 3, 3};
        String str = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(str)) {
            return iArr;
        }
        try {
            String[] split = str.split(StringDecryptKt.decrypt(new byte[]{}, 181));
            if (split.length < 3) {
                return iArr;
            }
            iArr[0] = Integer.parseInt(split[0]);
            iArr[1] = Integer.parseInt(split[1]);
            iArr[2] = Integer.parseInt(split[2]);
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
        return iArr;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getSecondaryMaterialFeature(@NonNull AdInfo adInfo) {
        // Picks the first non-null type-2 feature with a material URL. Otherwise it logs a warning
        // and returns a new feature, so callers read its default fields instead of getting null.
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        LogDispatcher.w(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 109));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getPrimaryMaterialFeature(@NonNull AdInfo adInfo) {
        // Picks the first non-null type-1 feature with a material URL, with the same warning and
        // new-feature fallback; most video readers here depend on it.
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 1 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        LogDispatcher.w(StringDecoder.decode(new byte[]{}, 21), StringDecryptKt.decrypt(new byte[]{}, 43));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        // The four conversion-info getters from here return null for a null ad or missing
        // adConversionInfo.
        if (adInfo != null && (adConversionInfo = adInfo.adConversionInfo) != null) {
            return adConversionInfo.playableUrl;
        }
        return null;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        if (adInfo != null && (adConversionInfo = adInfo.adConversionInfo) != null) {
            return adConversionInfo.callbackUrl;
        }
        return null;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        if (adInfo != null && (adConversionInfo = adInfo.adConversionInfo) != null) {
            return adConversionInfo.callbackUrlInfo;
        }
        return null;
    }

    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        String str;
        // A null ad gives null.
        if (adInfo != null && (str = adInfo.serverExt) != null) {
            return str;
        }
        return null;
    }

    @Nullable
    public static String getAdExt(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        if (adInfo != null && (adConversionInfo = adInfo.adConversionInfo) != null) {
            return adConversionInfo.adExt;
        }
        return null;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        // Read without a null check on fullScreenVideoInfo.
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    private static boolean isPlayableLandscape(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        AdInfo.PlayableStyleInfo playableStyleInfo;
        if (adInfo != null && (adConversionInfo = adInfo.adConversionInfo) != null && (playableStyleInfo = adConversionInfo.playableStyleInfo) != null) {
            // Orientation 0 passes both the portrait and landscape checks, 2 passes only landscape
            // and 1 passes only portrait.
            int i = playableStyleInfo.playableOrientation;
            if (i == 0 || i == 2) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        // DeviceUtil's current orientation decides which check applies.
        if (DeviceUtil.isOrientationPortrait()) {
            return isPlayablePortrait(adInfo);
        }
        return isPlayableLandscape(adInfo);
    }

    private static boolean isPlayablePortrait(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        AdInfo.PlayableStyleInfo playableStyleInfo;
        if (adInfo != null && (adConversionInfo = adInfo.adConversionInfo) != null && (playableStyleInfo = adConversionInfo.playableStyleInfo) != null) {
            int i = playableStyleInfo.playableOrientation;
            if (i == 0 || i == 1) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static long getPlayableCloseMillis(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            // Converts seconds to milliseconds; a missing style config logs a warning and returns
            // 0.
            return adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        LogDispatcher.w(StringDecryptKt.decrypt(new byte[]{}, 247), StringDecryptKt.decrypt(new byte[]{}, 68));
        return 0L;
    }

    public static boolean isPlayableAvailable(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                String str = adConversionInfo.playableUrl;
                // Needs a URL that is non-blank after trimming, a playable style info, and an
                // orientation that matches the device, so an orientation-1 playable on a landscape
                // device is unavailable.
                boolean z = str != null && adConversionInfo.playableStyleInfo != null && !TextUtils.isEmpty(str.trim());
                if (isPlayableOrientationMatched(adInfo) && z) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getH5SmallAppId(AdInfo adInfo) {
        // Walks smallAppJumpInfo without null checks.
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        AdInfo.AdSplashInfo adSplashInfo;
        // Starts from a fixed default text and replaces it only with a non-empty skipTips.
        String str = StringDecoder.decode(new byte[]{}, 112);
        if (adInfo != null && (adSplashInfo = adInfo.adSplashInfo) != null) {
            String str2 = adSplashInfo.skipTips;
            if (str2 != null && !TextUtils.isEmpty(str2)) {
                str = adInfo.adSplashInfo.skipTips;
            }
        }
        return str;
    }

    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        // The end card readers walk splashEndCardTKInfo without null checks.
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardCountDownShown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static boolean isSplashCountdownShown(AdInfo adInfo) {
        AdInfo.AdSplashInfo adSplashInfo;
        // Only countdownShow equal to 1 shows the countdown; a null ad or splash info hides it.
        if (adInfo != null && (adSplashInfo = adInfo.adSplashInfo) != null && adSplashInfo.countdownShow == 1) {
            return true;
        }
        return false;
    }

    public static long getCloseDelayMillis(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            // Converts seconds to milliseconds; a missing style config logs a warning and returns
            // 0.
            return adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        LogDispatcher.w(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 110));
        return 0L;
    }

    public static int getShowPageType(@NonNull AdInfo adInfo) {
        // The four H5 video readers walk adShowVideoH5Info without null checks.
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
        String str = adInfo.adBaseInfo.appIconUrl;
        // Non-app ads always use the advertiser portrait, even when they carry an app icon; app
        // ads fall back to the portrait only when the icon URL is empty.
        if (TextUtils.isEmpty(str) || !isAppAd(adInfo)) {
            return adInfo.advertiserInfo.portraitUrl;
        }
        return str;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        // Any value StringUtils.isNullString rejects becomes an empty string.
        if (StringUtils.isNullString(adInfo.adConversionInfo.liveServiceToken)) {
            return "";
        }
        return adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    public static boolean isDeeplinkOptimizeEnabled(AdInfo adInfo) {
        AdInfo.AdBaseInfo adBaseInfo;
        AdInfo.H5Config h5Config;
        // A null ad, base info or apiExpParam turns the optimization off.
        if (adInfo != null && (adBaseInfo = adInfo.adBaseInfo) != null && (h5Config = adBaseInfo.apiExpParam) != null) {
            return h5Config.deeplinkOptimizeSwitch;
        }
        return false;
    }

    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (adTemplate != null) {
            SceneImpl sceneImpl = adTemplate.mAdScene;
            // In scenes with ad style 2, an ad that is neither inner type 7 nor live gets one
            // fixed label before anything else. A null template gets another fixed label.
            // Otherwise the ad's installAppLabel is used, or a fixed default when it is empty.
            if (sceneImpl != null && sceneImpl.getAdStyle() == 2 && !isInnerAdTypeSeven(AdTemplateHelper.getAdInfo(adTemplate)) && !isLiveAd(AdTemplateHelper.getAdInfo(adTemplate))) {
                return StringDecoder.decode(new byte[]{}, 81);
            }
        }
        if (adTemplate == null) {
            return StringDecoder.decode(new byte[]{}, 125);
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return StringDecryptKt.decrypt(new byte[]{}, 194);
        }
        return adInfo.adBaseInfo.installAppLabel;
    }

    public static String getAppPackageName(AdInfo adInfo) {
        AdInfo.AdBaseInfo adBaseInfo;
        // A null ad or base info gives null.
        if (adInfo != null && (adBaseInfo = adInfo.adBaseInfo) != null) {
            return adBaseInfo.appPackageName;
        }
        return null;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate adTemplate) {
        // No null checks; the template must yield ad info with apiExpParam set.
        return AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        // Walks rewardWebTaskCloseInfo without null checks.
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static boolean isAdPushAllowed(@NonNull AdInfo adInfo) {
        // A push needs the style switch and, when an earlier push time is recorded, more than the
        // interval since then. With the interval unset, a push made 600000 ms ago is refused and
        // one made 1000000 ms ago is allowed. A non-positive last time means none was recorded,
        // and the push is allowed.
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }
        long lastShowTime = ShowTimeStore.getLastAdPushTime();
        boolean z = false;
        if (lastShowTime > 0) {
            // Interval is in seconds, defaulting to 900 when not set
            long j = adInfo.adStyleConfInfo.adPushIntervalTime;
            if (j <= 0) {
                j = 900;
            }
            if (System.currentTimeMillis() - lastShowTime > j * 1000) {
                z = true;
            }
        } else {
            z = true;
        }
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 255), StringDecryptKt.decrypt(new byte[]{}, 65) + z);
        return z;
    }

    public static int getAdPushShowAfterMillis(@NonNull AdInfo adInfo) {
        // Converts seconds to milliseconds using int arithmetic.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    public static boolean shouldShowLiveAd(@NonNull AdInfo adInfo) {
        // Needs a live ad, a non-empty live URL from AdCoverHelper, and the native outer-live flag
        // switched off.
        if (isLiveAd(adInfo) && !TextUtils.isEmpty(AdCoverHelper.getLiveUrl(adInfo)) && !isNativeForOuterLiveAd(adInfo)) {
            return true;
        }
        return false;
    }

    // names the ad components call for the readings above
    public static String getAdIdentifier(@NonNull AdInfo adInfo) {
        // The creative id written as a decimal string.
        return String.valueOf(getCreativeId(adInfo));
    }

    public static String getAlternateAppName(@NonNull AdInfo adInfo) {
        return getProductName(adInfo);
    }

    public static String getAlternateIconUrl(@NonNull AdInfo adInfo) {
        // The same advertiser portrait URL that getAuthorIconUrl returns.
        return getAdvertiserPortraitUrl(adInfo);
    }

    public static String getAppIconUrl(@NonNull AdInfo adInfo) {
        // Follows the app-icon rule of getAppIconOrPortraitUrl, so non-app ads get the portrait.
        return getAppIconOrPortraitUrl(adInfo);
    }

    public static String getAppDescription(@NonNull AdInfo adInfo) {
        return getAdDescription(adInfo);
    }

    public static float getAppScore(@NonNull AdInfo adInfo) {
        return getAppScoreValue(adInfo);
    }

    public static String getAuthorIconUrl(@NonNull AdInfo adInfo) {
        return getAdvertiserPortraitUrl(adInfo);
    }

    public static String getAuthorName(@NonNull AdInfo adInfo) {
        return getAdvertiserRawUserName(adInfo);
    }

    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        return getActionDescription(adInfo);
    }

    public static String getDownloadText(@Nullable AdInfo adInfo) {
        // Returns exactly what getAdActionDescription returns.
        return getActionDescription(adInfo);
    }

    public static String getOpenText(@Nullable AdInfo adInfo) {
        return getOpenAppLabel(adInfo);
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getMaterialFeature(@NonNull AdInfo adInfo) {
        // Returns the first feature of any type, not the primary type-1 feature.
        return getFirstMaterialFeature(adInfo);
    }

    public static boolean isDownloadAd(@NonNull AdInfo adInfo) {
        // Same result as isAppAd.
        return isAppAd(adInfo);
    }

    public static String formatCountText(int count) {
        // Goes through formatNumberText, not the formatIntText pattern.
        return formatNumberText(count);
    }

    public static int getStyleType(@NonNull AdInfo adInfo) {
        // The raw innerAdType that the isInnerAdType checks compare.
        return adInfo.adStyleConfInfo.innerAdType;
    }

    public static boolean isTaskEnabled(@NonNull AdInfo adInfo) {
        // Only checks that a reward task template id is present; the task type is not considered.
        return hasRewardTaskTemplate(adInfo);
    }

    /** No field of the ad's data names a platform-detail ad: none is. */
    public static boolean isPlatDetailAd(@NonNull AdInfo adInfo) {
        return false;
    }

    /** No field of the ad's data turns the reward detail page on: it stays off. */
    public static boolean isRewardDetailEnabled(@NonNull AdInfo adInfo) {
        return false;
    }
}
