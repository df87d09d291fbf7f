package app.permissions.request

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks for runtime permissions from a fragment: one result per request, true when every permission
 * was granted, then completes.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> {
        val context = fragment.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return Observable.just(true)
        val result = PublishSubject.create<Boolean>()
        return try {
            val launcher = fragment.registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
            ) { granted ->
                result.onNext(granted.values.all { it })
                result.onComplete()
            }
            launcher.launch(missing.toTypedArray())
            result
        } catch (e: IllegalStateException) {
            // the fragment is past the point where it can register for a result: answer as not granted
            Observable.just(false)
        }
    }
}
