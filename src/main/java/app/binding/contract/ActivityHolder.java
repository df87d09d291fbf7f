package app.binding.contract;

/**
 * A page registered for a type id (the detail-card tab registers under this interface).
 */
public interface ActivityHolder {
    int getType();
}
