package app.activityresult.components;

/** The router's start-up form of the component index: loads the route and service table. */
public class ComponentIndex {
    public static void register(String host, boolean async) {
        app.activityresult.component.ComponentIndex.load();
    }
}
