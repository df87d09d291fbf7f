package app.sdk.core.feature.registry.worker

import app.crypto.text.decoder.decryptString
import app.base.info.state.BaseTask
import app.ads.loader.TaskRegistry
import com.text.codec.StringDecoder

class CacheCleanupWorker : BaseTask() {

    override val tag: String
        get() = StringDecoder.decodeString(byteArrayOf(), 200)

    override fun isEnabled(): Boolean {
        return TaskRegistry.getInstance().isEnabled() && TaskRegistry.getInstance().getEntries().isNotEmpty()
    }

    override fun getDurationMillis(cnt: Int): Long {
        val registry = TaskRegistry.getInstance()
        return registry.timeoutMillis
    }

    override suspend fun loadFlag(): Boolean {
        TaskRegistry.getInstance().selectBestEntry()?.let {
            TaskRegistry.getInstance().selectedType.postValue(it.source.pageType)
        }
        return true
    }

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 243)
    }
}
