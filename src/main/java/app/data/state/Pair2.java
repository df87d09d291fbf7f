package app.data.state;

/**
 * A callback that receives two values at once (a container and its views, an action and its message).
 */
public interface Pair2<A, B> {
    void accept(A first, B second);
}
