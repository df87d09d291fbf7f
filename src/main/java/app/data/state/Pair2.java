package app.data.state;

/** A callback handed two values (an ad event and its argument, a container and its views, ...). */
public interface Pair2<A, B> {
    void accept(A first, B second);
}
