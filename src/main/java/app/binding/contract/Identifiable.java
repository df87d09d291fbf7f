package app.binding.contract;

/**
 * Exposes an identity plus a display title.
 */
public interface Identifiable {
    Object getId();

    String getTitle();

    /** Default implementations for {@link Identifiable}; each returns an empty string. */
    final class IdentifiableDefaults {
        public static Object getDefaultId(Identifiable self) { return ""; }
        public static Object getDefaultTitle(Identifiable self) { return ""; }
        public static Object getDefaultLabel(Identifiable self) { return ""; }
    }
}
