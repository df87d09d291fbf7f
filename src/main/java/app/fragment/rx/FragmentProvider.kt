package app.fragment.rx

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** Gives the fragment of a page, or the error why it cannot be shown. */
interface FragmentProvider {
    fun fragmentStream(): Observable<Fragment>
}
