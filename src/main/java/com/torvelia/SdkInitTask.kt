/*
 * Acts as a priority-1 app initializer that starts the core startup component when the flag passed
 * to its hooks is set. The context stage installs a DeviceInfoProvider into SdkHolder and then
 * attaches the application and context to the lazily obtained AppStartup. The config stage
 * registers the application with that same instance, so the order of the two calls follows the
 * order in which these hooks run.
 */
package com.torvelia

import android.app.Application
import android.content.Context
import app.base.info.init.AppInitializer
import app.core.startup.AppStartup
import app.deviceinfo.DeviceInfoProvider
import app.sdk.holder.SdkHolder
import com.strings.decode.StringDecoder

class SdkInitTask : AppInitializer {

    override fun getPriority(): Int {
        return 1
    }

    override fun onAppAttach(application: Application, enabled: Int) {

    }

    override fun onAppContext(application: Application, context: Context, model: Boolean) {
        if (model) {
            // Device info goes into SdkHolder before AppStartup receives the context in this
            // method.
            SdkHolder.instance.setInfo(DeviceInfoProvider())

            //初始化
            AppStartup.getInstanceLazy().attachContext(application, context)
        }
    }

    override fun onAppConfig(application: Application, model: Boolean) {
        if (model) {
            AppStartup.getInstanceLazy().registerApplication(application)
        }
    }

    override fun onAppCreate(application: Application) {

    }

    override fun onAppStart(application: Application) {

    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 208)
    }
}
