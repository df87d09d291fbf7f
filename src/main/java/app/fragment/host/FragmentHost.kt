package app.fragment.host

import androidx.fragment.app.Fragment
import app.base.info.LazyValue
import app.fragment.host.model.ChannelMessage
import app.fragment.host.store.ValueStore
import app.data.state.Resource
import app.data.state.ResultCallback
import app.crypto.text.codec.strings.decryptString
import com.strings.codec.StringDecoder

/**
 * Singleton [Navigator] that forwards every call to a lazily created delegate.
 */
class FragmentHost private constructor() : LazyValue<Navigator>(), Navigator {

    override fun createValue(): Navigator {
        return StubNavigator()
    }

    override fun isVisible(): Boolean {
        return getOrCreate().isVisible()
    }

    override fun canGoBack(): Boolean {
        return getOrCreate().canGoBack()
    }

    override fun isEnabled(): Boolean {
        return getOrCreate().isEnabled()
    }

    override fun createFragment(name: String, tag: String): Fragment? {
        ValueStore.log(decryptString(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 146))
        return getOrCreate().createFragment(name, tag)
    }

    override fun requestStatus(callback: ResultCallback<Boolean>) {
        getOrCreate().requestStatus(callback)
    }

    override fun reload(callback: ResultCallback<Resource<List<Any>>>) {
        ValueStore.log(StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 59))
        getOrCreate().reload(callback)
    }

    override fun loadItems(index: Int, callback: ResultCallback<Resource<List<ChannelMessage>>>) {
        getOrCreate().loadItems(index, callback)
    }

    override fun newFragment(index: Int, name: String): Fragment? {
        return getOrCreate().newFragment(index, name)
    }

    override fun refreshItems(index: Int, callback: ResultCallback<Resource<List<Any>>>) {
        getOrCreate().refreshItems(index, callback)
    }

    override fun fetchData(message: ChannelMessage, index: Int, callback: ResultCallback<Resource<List<Any>>>) {
        getOrCreate().fetchData(message, index, callback)
    }

    companion object {

        private val instanceLazy = lazy { FragmentHost() }

        @JvmStatic
        fun getInstance(): FragmentHost {
            return instanceLazy.value
        }

        @JvmField
        val key: String = decryptString(byteArrayOf(), 165)
    }
}
