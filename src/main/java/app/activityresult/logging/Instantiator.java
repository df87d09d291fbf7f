/*
 * Builds an instance through the class's no-argument constructor of any visibility, logging a
 * warning and returning null on any failure.
 */
package app.activityresult.logging;

/** Creates a component through its no-argument constructor. */
public class Instantiator {
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            RouteLogger.getInstance().warn(String.valueOf(e));
            return null;
        }
    }
}
