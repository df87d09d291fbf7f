/*
 * Holds one process-wide, mutable factory that builds a fragment from an integer and a parameter
 * object. It stays null until some caller assigns it.
 */
package app.fragment.rx

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction
import ads.config.remote.AdConfig

object FragmentFactoryHolder {

    class FragmentParams(
        val source: AdConfig,
        val cached: Boolean,
        val preload: Boolean = false
    ) {

        var enabled = false
    }

    var factory: BiFunction<Int, FragmentParams, Fragment>? = null

}
