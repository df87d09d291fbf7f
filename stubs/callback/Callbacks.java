// Stand-in for the host SDK's callback types (callback.Callbacks; not served by any registry) that the SDK-facing
// interfaces of sdk.listener name in their signatures. No code in the tree calls a member of them.
package callback;

public final class Callbacks {
    private Callbacks() {
    }

    public interface AccountCallback {
    }

    public interface BooleanCheckCallback {
    }

    public interface CodeMessageCallback {
    }

    public interface ConfigCallback {
    }

    public interface ErrorStringCallback {
    }

    public interface FailureSuccessCallback {
    }

    public interface PairResultCallback {
    }

    public interface ResultCallback {
    }

    public interface TripleResultCallback {
    }
}
