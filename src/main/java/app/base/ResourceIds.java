/*
 * Holds one fixed integer resource id in a class that cannot be instantiated.
 */
package app.base;

public final class ResourceIds {

    public static final int RESOURCE_ID = 2131820941;

    private ResourceIds() {
    }

}
