package ad.core.base.common.callback.listener;

/** Limits how often ads show per position; a limited position's unit fails to open unless it ignores limits. */
public interface DisplayLimiter {
    boolean isEnabled();

    boolean isLimited(String positionName);

    void reset();
}
