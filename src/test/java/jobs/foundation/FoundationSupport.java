package jobs.foundation;

import android.app.Application;

import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

import app.crypto.text.StringDecryptKt;

/** Shared bits of the foundation tests: the hidden-string token of a key, the app context set as at start, worker params. */
final class FoundationSupport {
    private FoundationSupport() {
    }

    /** The text a hidden string with this key stands for here (all decoders answer the same token per key). */
    static String k(int key) {
        return StringDecryptKt.decryptString(new byte[0], key);
    }

    /** The application as the manifest's MainApplication started it (holder, MMKV and prefs set up by its initializers). */
    static Application app() {
        Application application = RuntimeEnvironment.getApplication();
        return application;
    }

    /** The parameters WorkManager hands a worker, with the given input. */
    static WorkerParameters params(Data input) {
        Executor direct = Runnable::run;
        return new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }
}
