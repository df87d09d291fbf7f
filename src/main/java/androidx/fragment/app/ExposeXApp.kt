package androidx.fragment.app

import android.os.Bundle

/** Drops the fragments' saved state from an activity's outState, so that no fragment is restored after recreation. */
object ExposeXApp {
    private const val FRAGMENTS_KEY = "android:support:fragments"
    private const val SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.remove(FRAGMENTS_KEY)
        outState.getBundle(SAVED_STATE_KEY)?.remove(FRAGMENTS_KEY)
    }
}
