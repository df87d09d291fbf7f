/*
 * Contract with four string getters and one request method taking a script, key, activity
 * provider, request code and callback.
 */
package app.core.bridge;

public interface NativeBridge {

    String getTitle();

    String getPath();

    String getAction();

    String getKey();

    void request(String js, String key, ActivityProvider activity, int requestCode,  BridgeCallback callback);


}
