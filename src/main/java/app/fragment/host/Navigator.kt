package app.fragment.host

import androidx.fragment.app.Fragment
import app.data.state.Resource
import app.data.state.ResultCallback
import app.fragment.host.model.ChannelMessage

/** The page engine [FragmentHost] hands on to: its state, its pages by name or index, and their item lists. */
interface Navigator {
    fun isVisible(): Boolean

    fun canGoBack(): Boolean

    fun isEnabled(): Boolean

    fun createFragment(name: String, tag: String): Fragment?

    fun requestStatus(callback: ResultCallback<Boolean>)

    fun reload(callback: ResultCallback<Resource<List<Any>>>)

    fun loadItems(index: Int, callback: ResultCallback<Resource<List<ChannelMessage>>>)

    fun newFragment(index: Int, name: String): Fragment?

    fun refreshItems(index: Int, callback: ResultCallback<Resource<List<Any>>>)

    fun fetchData(message: ChannelMessage, index: Int, callback: ResultCallback<Resource<List<Any>>>)
}
