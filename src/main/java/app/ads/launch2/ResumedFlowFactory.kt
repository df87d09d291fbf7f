/*
 * Each invoke creates a new empty MutableLiveData and schedules PermissionRequestCoroutine on the
 * fragment's lifecycle scope to run once the fragment is resumed. It then returns an active
 * FlowState with timeout -1 that wraps this LiveData as a flow.
 */
package app.ads.launch2

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.crypto.text.decryptString

class ResumedFlowFactory(private val fragment: Fragment, private val helper: CountdownHelper) : Function0<FlowState> {
    override fun invoke(): FlowState {
        val source = MutableLiveData<Boolean>()
        fragment.lifecycleScope.launchWhenResumed {
            PermissionRequestCoroutine(helper, fragment, source).run()
        }
        return FlowState(decryptString(byteArrayOf(), 157), -1, true, source.asFlow())
    }
}
