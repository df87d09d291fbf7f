package app.lifecycle.observer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Adds [observer] to [lifecycle] on the main thread (a lifecycle takes observers only there). */
fun addLifecycleObserver(lifecycle: Lifecycle, observer: LifecycleObserver) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        lifecycle.addObserver(observer)
    } else {
        Handler(Looper.getMainLooper()).post { lifecycle.addObserver(observer) }
    }
}
