package app.ui.fragment4

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.base.BaseFragment2
import app.core.launch.ActivityRouter
import app.ui.dialog.IntegerDialogResult
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionFragment : BaseFragment2() {

    private val viewModel: IntegerDialogResult by lazy { IntegerDialogResult(this) }

    private fun requestPermission() {
        lifecycleScope.launch(Dispatchers.Default) {
            val performed = withContext(Dispatchers.Default) {
                ActivityRouter.isInitialized()
            }
            if (!performed) {
                ActivityRouter.attachContext(requireContext())
            } else {
                removeSelf()
            }
        }
    }

    private fun removeSelf() {
        viewModel.emit(-2)
        val manager = parentFragmentManager
        val transaction = manager.beginTransaction()
        transaction.remove(this)
        transaction.commit()
    }

    private var isResuming = java.util.concurrent.atomic.AtomicBoolean(false)
    override fun onResume() {
        super.onResume()
        if (isResuming.compareAndSet(true, false)) {
              removeSelf()
        }
        isResuming.set(true)
    }

    override val layoutId: Int
        get() = 0

    override fun initViews() {
    }

    fun observeRequest(fragmentManager: FragmentManager, tag: String): Observable<Int> {
        return viewModel.showDialogFragment(fragmentManager, tag,this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestPermission()
    }
}
