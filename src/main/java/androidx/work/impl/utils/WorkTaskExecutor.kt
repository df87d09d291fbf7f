package androidx.work.impl.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The executor AppBinder gives WorkManager for its background work: one worker thread, tasks in order. */
class WorkTaskExecutor : Executor {
    private val delegate = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) = delegate.execute(command)
}
