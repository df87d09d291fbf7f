/*
 * Reports whether the app is in the foreground and whether it is active.
 */
package app.base;

public interface AppStatus {

    boolean isForeground();

    boolean isActive();

}
