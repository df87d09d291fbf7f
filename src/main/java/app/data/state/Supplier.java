package app.data.state;

/** A value asked for when needed; a page slot's check (PageSlot.observer) answers whether the slot is ready. */
public interface Supplier<T> {
    T get();
}
