// Stand-in for Retrofit's RxJava call adapter under another renamed package the code imports (no registry serves
// it under this name): the real retrofit2 RxJava3 adapter.
package reactive.call.adapter.rx;

import io.reactivex.rxjava3.core.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class RxCallAdapterFactory {
    private RxCallAdapterFactory() {
    }

    public static CallAdapter.Factory create(Scheduler scheduler) {
        return RxJava3CallAdapterFactory.createWithScheduler(scheduler);
    }
}
