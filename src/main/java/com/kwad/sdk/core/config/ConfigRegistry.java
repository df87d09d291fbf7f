/*
 * Keeps a process-wide registry of config items, grouped by their JSON key, and passes three
 * operations to every registered item: applying a JSON object, writing all items into one
 * SharedPreferences file, and reading them back. Each pass walks only the keys registered at that
 * moment, so an item must be registered before it can be reached. The preferences instance is
 * fetched lazily and cached in a static field shared by save, load and loadItem. Save and load are
 * synchronized on the class, so a whole write cannot interleave with a whole read.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SharedPrefsUtils;
import com.strings.decoder.StringDecoder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigRegistry {
    // Registered config items, grouped by their JSON key
    public static final Map<String, Set<ConfigItem>> configItems = new ConcurrentHashMap<>();
    private static SharedPreferences sharedPreferences = null;

    /**
     * Fetches the preferences once and reuses them; if the fetch returns null, the next call tries
     * again.
     */
    private static SharedPreferences getPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = SharedPrefsUtils.getSharedPreferences(StringDecoder.decode(new byte[]{}, 219));
        }
        return sharedPreferences;
    }

    /**
     * An item with an empty key is dropped without notice. Several items may share one key, and
     * the set keeps only one of any items that are equal.
     */
    public static <T> void register(@NonNull ConfigItem<T> configItem) {
        String key = configItem.getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Set<ConfigItem> set = getItemSet(key);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            configItems.put(key, set);
        }
        set.add(configItem);
    }

    @WorkerThread
    public static synchronized void saveToPreferences(Context context) {
        // Any failure while writing or committing is reported, not thrown, so the caller gets no
        // sign that the save did not happen.
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                writeItems(editor);
                // commit writes to storage synchronously, which suits the worker-thread
                // annotation.
                editor.commit();
            }
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    @WorkerThread
    public static synchronized void loadFromPreferences(Context context) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            readItems(prefs);
        }
    }

    @Nullable
    private static Set<ConfigItem> getItemSet(String key) {
        if (!TextUtils.isEmpty(key)) {
            return configItems.get(key);
        }
        return null;
    }

    public static void applyJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // An item is asked to read only when the JSON has its group key, and it then receives the
        // whole object, not just that value.
        for (String key : configItems.keySet()) {
            Set<ConfigItem> items = configItems.get(key);
            if (items != null && !items.isEmpty() && json.has(key)) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        item.readFromJson(json);
                    }
                }
            }
        }
    }

    private static void writeItems(SharedPreferences.Editor editor) {
        if (editor != null) {
            for (String key : configItems.keySet()) {
                Set<ConfigItem> items = configItems.get(key);
                if (items != null && !items.isEmpty()) {
                    for (ConfigItem item : items) {
                        if (item != null) {
                            item.writeToEditor(editor);
                        }
                    }
                }
            }
        }
    }

    private static void readItems(SharedPreferences sp) {
        if (sp != null) {
            for (String key : configItems.keySet()) {
                Set<ConfigItem> items = configItems.get(key);
                if (items != null && !items.isEmpty()) {
                    for (ConfigItem item : items) {
                        if (item != null) {
                            // Each item gets its own try block, so one stored value that fails to
                            // read does not stop the remaining items from loading.
                            try {
                                item.readFromPreferences(sp);
                            } catch (Exception e) {
                                LogDispatcher.printStackTraceOnly(e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads a single item from the shared cached preferences whether or not it is registered. A
     * read failure is only logged.
     */
    public static void loadItem(Context context, ConfigItem<?> item) {
        if (item != null) {
            SharedPreferences prefs = getPreferences();
            if (prefs != null) {
                try {
                    item.readFromPreferences(prefs);
                } catch (Exception e) {
                    LogDispatcher.printStackTraceOnly(e);
                }
            }
        }
    }
}
