/*
 * Adapts an RxJava Scheduler to Executor, handing each command to scheduleDirect.
 */
package app.rx.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

class SchedulerExecutor(  private val scheduler: Scheduler ) : Executor {

    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
