package androidx.lifecycle

import java.io.Closeable

/**
 * Ties [closeable] to [viewModel]: it is kept as one of the view model's tags, and ViewModel.clear()
 * closes its Closeable tags when the view model is cleared (package-private API, hence this package).
 */
fun bindRxLifecycleTrigger(viewModel: ViewModel, closeable: Closeable) {
    viewModel.setTagIfAbsent<Closeable>(RX_LIFECYCLE_TAG, closeable)
}

private const val RX_LIFECYCLE_TAG = "androidx.lifecycle.RxLifecycleTrigger"
