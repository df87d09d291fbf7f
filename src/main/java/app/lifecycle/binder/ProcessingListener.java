/*
 * Declares fourteen callbacks, each receiving a PageRequest. Eight are named for stages from
 * attach to detach, two for save and restore, and four for error, cancellation, timeout and
 * finish.
 */
package app.lifecycle.binder;

import app.cache.pages.PageRequest;

public interface ProcessingListener {
    void onAttached(PageRequest request);

    void onCreated(PageRequest request);

    void onStarted(PageRequest request);

    void onResumed(PageRequest request);

    void onPaused(PageRequest request);

    void onStopped(PageRequest request);

    void onDestroyed(PageRequest request);

    void onDetached(PageRequest request);

    void onSaved(PageRequest request);

    void onRestored(PageRequest request);

    /**
     * These four report outcomes rather than stages.
     */
    void onError(PageRequest request);

    void onCancelled(PageRequest request);

    void onTimeout(PageRequest request);

    void onFinished(PageRequest request);
}
