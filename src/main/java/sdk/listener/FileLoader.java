/*
 * Declares load, write and delete calls that each take a string, plus save, cancel, init, clear
 * and a reporter callback setter.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.StringCallback;

public interface FileLoader {
    void save();

    void cancel();

    void init();

    void loadFile(String message);

    void setReporter(StringCallback reporter);

    void writeFile(String message);

    void deleteFile(String message);

    void clear();
}
