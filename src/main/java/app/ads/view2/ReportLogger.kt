package app.ads.view2

import ad.banner.AdInfo
import ad.banner.AdManager
import ad.banner.ClickRecord
import ad.banner.EventType

/**
 * The ad box's parameter callback the app sets at start (AdSdkInitTask): it reports each unit's events as the box
 * hands them on (open result, click, close, native ad loaded) to the unit's event log.
 */
class ReportLogger : AdManager.ADParamCallback {
    override fun onAdOpenResult(adInfo: AdInfo, eventType: EventType, errInfo: ClickRecord?) {
        val type = if (eventType == EventType.SUCCESS) AdInfo.AdEventType.SHOW else AdInfo.AdEventType.SHOW_ERROR
        AdInfo.reportEvent(adInfo.adName ?: adInfo.type ?: "", type, adInfo.slotCode)
    }

    override fun onAdClicked(adInfo: AdInfo) {
        AdInfo.reportEvent(adInfo.adName ?: adInfo.type ?: "", AdInfo.AdEventType.CLICK, adInfo.slotCode)
    }

    override fun onAdStatusChanged(adInfo: AdInfo, eventType: Int) {
        if (eventType == AdInfo.EVENT_CLOSE) {
            AdInfo.reportEvent(adInfo.adName ?: adInfo.type ?: "", AdInfo.AdEventType.CLOSE, adInfo.slotCode)
        }
    }

    override fun onAdLoaded(adInfo: AdInfo) {
        AdInfo.reportEvent(adInfo.adName ?: adInfo.type ?: "", AdInfo.AdEventType.LOADED, adInfo.slotCode)
    }
}
