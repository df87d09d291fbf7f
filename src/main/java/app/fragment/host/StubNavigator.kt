/*
 * Implements Navigator with fixed answers and keeps no state, so its methods may be called in any
 * order and any number of times. Each method first passes a pair of decoded strings to
 * ValueStore.log and then answers. Boolean queries return false, fragment factories return null,
 * and callback methods call their callback once, on the caller's thread, before returning.
 */
package app.fragment.host

import androidx.fragment.app.Fragment
import app.crypto.text.decryptString
import app.data.state.Resource
import app.data.state.ResultCallback
import app.fragment.host.model.ChannelMessage
import app.fragment.host.store.ValueStore
import com.lib.strings.StringDecoder

// Navigator that supports nothing: every call is logged and answered with an empty or failed result
class StubNavigator : Navigator {
    override fun isVisible(): Boolean {
            ValueStore.log(
                decryptString(byteArrayOf(), 174),
                StringDecoder.decrypt(byteArrayOf(), 219)
            )
            return false
        }

    override fun canGoBack(): Boolean {
            ValueStore.log(
                StringDecoder.decrypt(byteArrayOf(), 161),
                StringDecoder.decrypt(byteArrayOf(), 128)
            )
            return false
        }

    override fun isEnabled(): Boolean {
        ValueStore.log(
            decryptString(byteArrayOf(), 218),
            decryptString(byteArrayOf(), 122)
        )
        return false
    }

    /**
     * The callback runs before requestStatus returns, so callers must not expect it to fire later.
     */
    override fun requestStatus(callback: ResultCallback<Boolean>) {
        ValueStore.log(
            StringDecoder.decrypt(byteArrayOf(), 115),
            StringDecoder.decrypt(byteArrayOf(), 194)
        )
        callback.accept(false)
    }

    /**
     * Both type and tag are ignored, and callers receive null, so they must be ready to add no
     * fragment.
     */
    override fun newFragment(type: Int, tag: String): Fragment? {
        ValueStore.log(
            StringDecoder.decrypt(byteArrayOf(), 121),
            StringDecoder.decrypt(byteArrayOf(), 225)
        )
        return null
    }

    /**
     * Delivers Resource.error rather than an empty list, so callers see a failed load instead of a
     * successful one with no messages.
     */
    override fun loadItems(type: Int, callback: ResultCallback<Resource<List<ChannelMessage>>>) {
        ValueStore.log(
            decryptString(byteArrayOf(), 37),
            StringDecoder.decrypt(byteArrayOf(), 164)
        )
        callback.accept(Resource.error(message = StringDecoder.decrypt(byteArrayOf(), 213)))
    }

    /**
     * Neither message nor type is read, and the result is the same kind of error that loadItems
     * delivers.
     */
    override fun fetchData(
        message: ChannelMessage,
        type: Int,
        callback: ResultCallback<Resource<List<Any>>>
    ) {
        ValueStore.log(
            decryptString(byteArrayOf(), 5),
            decryptString(byteArrayOf(), 67)
        )
        callback.accept(Resource.error(message = decryptString(byteArrayOf(), 191)))
    }

    override fun refreshItems(type: Int, callback: ResultCallback<Resource<List<Any>>>) {
        ValueStore.log(
            decryptString(byteArrayOf(), 163),
            StringDecoder.decrypt(byteArrayOf(), 165)
        )
        callback.accept(Resource.error(message = decryptString(byteArrayOf(), 149)))
    }

    override fun reload(callback: ResultCallback<Resource<List<Any>>>) {
        ValueStore.log(
            decryptString(byteArrayOf(), 45),
            decryptString(byteArrayOf(), 227)
        )
        callback.accept(Resource.error(message = StringDecoder.decrypt(byteArrayOf(), 79)))
    }

    override fun createFragment(type: String, tag: String): Fragment? {
        ValueStore.log(
            StringDecoder.decrypt(byteArrayOf(), 125),
            decryptString(byteArrayOf(), 95)
        )
        return null
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decrypt(byteArrayOf(), 218)
    }
}
