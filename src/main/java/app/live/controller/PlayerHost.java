/*
 * Contract for a player host: emits fragments through an RxJava Observable, exposes one fragment,
 * attaches to a LifecycleOwner, refreshes and destroys.
 */
package app.live.controller;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface PlayerHost {

    Observable<Fragment> observeFragments();

    void destroy();

    Fragment getFragment();

    void observe(LifecycleOwner lifecycleOwner);

    void refresh();
}
