package app.data.state;

/**
 * A check applied to a value; ConfigManager keeps the filters that decide which ad rules are handled.
 */
public interface Filter<T, R> {
    R apply(T value);
}
