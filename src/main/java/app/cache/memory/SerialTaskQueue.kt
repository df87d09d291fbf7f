/*
 * Runs tasks one after another in first-in, first-out order, and each task returns a Boolean that
 * decides whether the run goes on. Tasks are added with enqueue or the two wrapper helpers, then
 * drain pops and awaits them in order. Callback-style work is bridged through SuspendTask, whose
 * continuation is wrapped so it resumes only once. drain ends by running onComplete when the list
 * empties, or onFailure when a task returns false. launch builds a queue, lets the caller fill it,
 * and can start drain in a coroutine scope.
 */
package app.cache.memory

import app.log.AppLogger
import com.strings.codec.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class SerialTaskQueue {
    private val tasks = LinkedList<Task>()
    private val running = AtomicBoolean(false)

    // Run when a task reports false and the queue stops early
    var onFailure: Runnable? = null

    // Run once every queued task has been taken
    var onComplete: Runnable? = null

    companion object {
        @JvmStatic
        fun newQueue(): SerialTaskQueue = SerialTaskQueue()

        /**
         * init runs before drain starts, so all tasks added there are queued first; with autoStart
         * false the caller must call drain.
         */
        fun launch(scope: CoroutineScope, autoStart: Boolean = true, init: SerialTaskQueue.() -> Unit): SerialTaskQueue {
            val queue = newQueue()
            queue.init()
            if (autoStart) {
                scope.launch { queue.drain() }
            }
            return queue
        }
    }

    abstract class Task {
        abstract suspend fun execute(): Boolean
    }

    class PredicateTask(private val predicate: () -> Boolean) : Task() {
        override suspend fun execute(): Boolean = predicate()
    }

    /**
     * The block gets a continuation and must resume it with the task's result, since the coroutine
     * stays suspended until it does.
     */
    class SuspendTask(private val block: (Continuation<Boolean>) -> Unit) : Task() {
        override suspend fun execute(): Boolean =
            suspendCoroutine { block(OnceContinuation(it)) }
    }

    // Forwards only the first resume; later ones are reported instead of crashing
    class OnceContinuation(private val delegate: Continuation<Boolean>) :
        Continuation<Boolean> {
        private val resumed = AtomicBoolean(false)
        override val context get() = delegate.context
        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                AppLogger.setTag(StringDecoder.decode(byteArrayOf(), 69))
            }
        }
    }

    fun enqueue(task: Task) { tasks.offer(task) }

    /**
     * Adds to the queue passed in, which need not be this one.
     */
    fun enqueueCondition(queue: SerialTaskQueue, predicate: () -> Boolean): Task =
        PredicateTask(predicate).also { queue.enqueue(it) }

    fun enqueueSuspendable(queue: SerialTaskQueue, block: (Continuation<Boolean>) -> Unit): Task =
        SuspendTask(block).also { queue.enqueue(it) }

    suspend fun drain() {
        // running is never set back to false, so drain runs at most once per queue and later calls
        // return at once.
        if (!running.compareAndSet(false, true)) return
        var exhausted = false
        while (true) {
            val next = try {
                tasks.pop()
            } catch (e: Exception) {
                // pop() throws once the queue is empty
                exhausted = true
                break
            }
            // A false result leaves exhausted false, so the remaining tasks stay queued and
            // onFailure runs.
            if (next == null || !next.execute()) break
        }
        if (exhausted) onComplete?.run() else onFailure?.run()
    }
}
