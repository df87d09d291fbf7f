package app.routing.core.component;

/** The route-side name of {@link app.activityresult.component.ComponentInfo} (the navigator reads it under this name). */
public class ComponentInfo extends app.activityresult.component.ComponentInfo {
    public ComponentInfo(int type) {
        super(type);
    }
}
