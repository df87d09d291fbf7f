package app.data.state;

/**
 * A callback that receives one result (a Boolean answer, an ad event, a loaded resource, ...).
 */
public interface ResultCallback<T> {
    void accept(T value);
}
