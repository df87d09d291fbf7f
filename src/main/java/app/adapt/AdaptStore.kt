/*
 * Holds process-wide adaptation state behind a lazily created singleton. enableAdapt runs once: it
 * stores the given settings, starts the usage timer, initializes AutoSize and then sets
 * adaptedLiveData to true. isAdapted reads that flag to block later calls. The enabled flag is
 * copied into the tagged logger on each assignment.
 */
package app.adapt

import androidx.lifecycle.MutableLiveData
import app.base.info.DefaultAppInfo
import app.timesync.UsageTimer
import app.data.state.AdaptSettings
import app.logging.TaggedLogger
import app.core.adapt.logging.output.log
import app.util3.SettingStore
import app.crypto.text.codec.strings.decryptString
import com.l.y.StringDecoder
import kotlin.jvm.JvmStatic

// состояние адаптации приложения, один экземпляр на процесс
class AdaptStore private constructor() {

    var adaptConfig: AdaptSettings = DefaultAppInfo()

    val adaptedLiveData = MutableLiveData<Boolean>(false)
    val loadingLiveData = MutableLiveData<Boolean>(false)

    fun enableAdapt(settings: AdaptSettings) {
        // A repeated call returns here, so its settings are ignored.
        if (this.isAdapted()) {
            return
        }
        SettingStore.log(decryptString(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 214))
        this.adaptConfig = settings
        UsageTimer.instance.startTiming()
        AutoSizeInitializer.init()
        // LiveData.value must be assigned on the main thread, and setting it last keeps isAdapted
        // false if an earlier step throws.
        adaptedLiveData.value = true
        SettingStore.log(decryptString(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 28))
    }

    /**
     * A null LiveData value counts as not adapted.
     */
    fun isAdapted () = adaptedLiveData.value ?: false

    var enabled: Boolean = false
    set(value) {
        field = value
        TaggedLogger.getInstance().isLoggingEnabled = field
    }

    companion object {
        @JvmField
        val tag = decryptString(byteArrayOf(), 242)


        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val storeLazy = lazy {
            AdaptStore()
        }

        @JvmStatic
        fun getInstance() = storeLazy.value
    }
}
