package app.binding.contract;

/**
 * Exposes an item's type id.
 */
public interface TypeProvider {
    int getType();
}
