package ad.core.base.common.callback.listener;

/** Tracks the units' loads; reset when a network is set up again. */
public interface LoadTracker {
    void reset();
}
