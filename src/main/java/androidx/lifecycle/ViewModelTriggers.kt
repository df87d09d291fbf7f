package androidx.lifecycle

import java.io.Closeable

/**
 * Ties [closeable] to [viewModel]: the view model's tag store closes it when the view model is cleared
 * (this file sits in androidx.lifecycle for that store's package-private access).
 */
fun bindRxLifecycleTrigger(viewModel: ViewModel, closeable: Closeable) {
    viewModel.setTagIfAbsent(closeable.javaClass.name, closeable)
}
