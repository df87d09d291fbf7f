/*
 * Declares init, flush, tracking by string, coded error reporting and a level setter.
 */
package sdk.listener;

public interface Reporter {
    void flush();

    void init();

    void track(String error);

    void reportError(int code, String message);

    void setLevel(int level);
}
