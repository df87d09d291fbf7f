package app.data.state;

/** A callback handed two values (an ad event and its argument, a container and its views, ...). */
public interface BiCallback<A, B> {
    void accept(A first, B second);
}
