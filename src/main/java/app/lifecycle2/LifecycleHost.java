/*
 * Lets a type expose its Android Lifecycle and create a typed ComposerResult.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;

import app.lifecycle.rx.LifecycleDisposable;

public interface LifecycleHost {

    Lifecycle getLifecycle();

    <T> LifecycleDisposable.ComposerResult<T> createResult();

}
