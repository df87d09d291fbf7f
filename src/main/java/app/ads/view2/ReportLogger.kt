package app.ads.view2

import ad.banner.AdInfo2
import ad.banner.AdManager
import ad.banner.ClickRecord
import ad.banner.EventType

/**
 * The ad box's parameter callback the app sets at start (AdSdkInitTask): it reports each unit's events as the box
 * hands them on (open result, click, close, native ad loaded) to the unit's event log.
 */
class ReportLogger : AdManager.ADParamCallback {
    override fun onAdOpenResult(adInfo: AdInfo2, eventType: EventType, errInfo: ClickRecord?) {
        val type = if (eventType == EventType.SUCCESS) AdInfo2.AdEventType.SHOW else AdInfo2.AdEventType.SHOW_ERROR
        AdInfo2.reportEvent(adInfo.adName ?: adInfo.type ?: "", type, adInfo.slotCode)
    }

    override fun onAdClicked(adInfo: AdInfo2) {
        AdInfo2.reportEvent(adInfo.adName ?: adInfo.type ?: "", AdInfo2.AdEventType.CLICK, adInfo.slotCode)
    }

    override fun onAdStatusChanged(adInfo: AdInfo2, eventType: Int) {
        if (eventType == AdInfo2.EVENT_CLOSE) {
            AdInfo2.reportEvent(adInfo.adName ?: adInfo.type ?: "", AdInfo2.AdEventType.CLOSE, adInfo.slotCode)
        }
    }

    override fun onAdLoaded(adInfo: AdInfo2) {
        AdInfo2.reportEvent(adInfo.adName ?: adInfo.type ?: "", AdInfo2.AdEventType.LOADED, adInfo.slotCode)
    }
}
