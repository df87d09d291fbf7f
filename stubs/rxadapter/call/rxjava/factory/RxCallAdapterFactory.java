// Stand-in for Retrofit's RxJava call adapter under the renamed package the code imports (no registry serves it
// under this name): the real retrofit2 RxJava3 adapter.
package rxadapter.call.rxjava.factory;

import io.reactivex.rxjava3.core.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class RxCallAdapterFactory {
    private RxCallAdapterFactory() {
    }

    public static CallAdapter.Factory createWithScheduler(Scheduler scheduler) {
        return RxJava3CallAdapterFactory.createWithScheduler(scheduler);
    }
}
