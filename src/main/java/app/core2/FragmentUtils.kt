/*
 * Builds fragments by name through AppSupport and shows them in a container. createFragment passes
 * a callback that stores the request's fragment in a Ref holder, then casts whatever was stored.
 * replaceFragment prefers the fragment already in the container over the fallback.
 */
package app.core2

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.activityresult.AppSupport
import app.activityresult.fragment.FragmentRequest
import app.crypto.text.decryptString
import app.ui.helper.FragmentHelper
import kotlin.jvm.internal.Ref

internal object FragmentUtils {
    @JvmStatic @JvmName("getApplication")
    internal fun getApplication(): Application = AppInitializer.application

    internal fun storeFragment(ref: Ref.ObjectRef<Any?>, result: FragmentRequest) {
        ref.element = result.fragment
    }

    internal fun replaceFragment(manager: FragmentManager, containerId: Int, backup: Fragment?) {
        // If the container holds no fragment and backup is null, nothing is shown.
        val target = manager.findFragmentById(containerId) ?: backup
        target?.let { FragmentHelper.showFragment(manager, it, containerId, "", 0, 0) }
    }

    internal fun createFragment(context: Context, name: String): Fragment? {
        return try {
            val ref = Ref.ObjectRef<Any?>()
            AppSupport.byName(name).start(context) { storeFragment(ref, it) }
            // Null if the callback has not run by the time start returns; a non-Fragment value
            // throws ClassCastException, which the catch below turns into null.
            ref.element as Fragment?
        } catch (e: Exception) {
            Logger.logError(decryptString(byteArrayOf(), 100) + e.message)
            null
        }
    }
}
