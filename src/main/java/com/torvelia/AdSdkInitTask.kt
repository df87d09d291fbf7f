/*
 * Acts as an app initializer that wires ad reporting into the app when its context and config
 * stages run with the flag set. In the context stage it hands a ServiceFacade to the loader-side
 * AdManager. In the config stage it adds the foreground tracker to the activity callbacks and
 * registers the ad listeners. Action events from AdSdkController come back through
 * ParamChangeListener, which forwards REFRESH and RELOAD to PageSyncManager. The attach, create
 * and start hooks are empty.
 */
package com.torvelia

import android.app.Application
import android.content.Context
import app.telemetry.report.AdSdkController
import app.ads.report.control.event.ReportTarget
import app.telemetry.report.ResultCode
import ad.banner.AdManager
import app.ui.helper.ActivityTracker as ForegroundTracker
import app.lifecycle3.ServiceFacade
import app.ads.view2.ReportLogger
import app.sync.pages.PageSyncManager
import app.adapt.ActivityTracker
import app.settings.store.SettingsStore
import app.logging.BlockLogger
import app.base.info.init.AppInitializer
import app.base.info.init.InitPriority
import app.common.marker.BindingMarker
import app.crypto.text.codec.core.decryptString
import com.strings.decode.StringDecoder

class AdSdkInitTask : AppInitializer, BindingMarker {
    override fun getPriority(): Int {
        // Unlike SdkInitTask's fixed 1, the priority here comes from InitPriority at call time.
        return InitPriority.value()
    }

    override fun onAppAttach(application: Application, enabled: Int) {

    }

    override fun onAppContext(application: Application, context: Context, model: Boolean) {
        if (model) {
            // The fully qualified name is needed because the imported AdManager refers to the
            // banner class in ad.banner.
            app.ads.loader.AdManager.getInstance().replaceValue(ServiceFacade())
        }
    }

    override fun onAppConfig(application: Application, model: Boolean) {
        if (model) {
            //开启监听
            ActivityTracker.get().callbacks.add(ForegroundTracker.getInstance())
            //初始化
            initSdk(application)
        }
    }

    override fun onAppCreate(application: Application) {

    }

    override fun onAppStart(application: Application) {

    }

    private fun initSdk(application: Application) {
        BlockLogger.log(
            SettingsStore,
            StringDecoder.decode(byteArrayOf(), 198),
            decryptString(byteArrayOf(), 242)
        )

        // The banner AdManager receives a ReportLogger as its ad-parameter callback, separate from
        // the loader AdManager configured in onAppContext.
        AdManager.getInstance().addADParamCallback(ReportLogger())

        AdSdkController.getInstance().setActionListener(ParamChangeListener())

    }

    /**
     * The instance is created in initSdk, so action events reach it only after onAppConfig has run
     * with the flag set.
     */
    inner class ParamChangeListener : AdSdkController.ActionListener {
        override fun onAction(code: ResultCode?, target: ReportTarget?) {
            BlockLogger.log(
                SettingsStore,
                decryptString(byteArrayOf(), 233),
                decryptString(byteArrayOf(), 192) + code + decryptString(
                    byteArrayOf(),
                    155
                ) + target
            )
            // A null code or any code other than REFRESH and RELOAD does nothing. Targets are
            // compared by identity, so REFRESH with ACTIVE calls refresh(true), while any other
            // target, including null, calls refresh(false).
            when (code) {
                ResultCode.REFRESH -> PageSyncManager.refresh((target === ReportTarget.ACTIVE))
                ResultCode.RELOAD -> PageSyncManager.reload((target === ReportTarget.ACTIVE))
                else -> {}
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 104)
    }
}
