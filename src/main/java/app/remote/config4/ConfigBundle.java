/*
 * Keeps one bundle per scope in a static concurrent map. obtain creates the bundle on first use
 * and later returns that same instance; find only looks it up.
 */
package app.remote.config4;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.settings.model.tree.ConfigTree;

/** The rule groups loaded for one scope; RuleEngine.handleEvent evaluates them once loaded. */
public class ConfigBundle {
    private static final ConcurrentHashMap<String, ConfigBundle> BUNDLES = new ConcurrentHashMap<>();

    public final CopyOnWriteArrayList<ConfigTree> items = new CopyOnWriteArrayList<>();
    public volatile boolean loaded;

    public static ConfigBundle find(String scope) {
        // ConcurrentHashMap rejects null keys, hence the null check here; obtain has none and
        // throws on null.
        return scope == null ? null : BUNDLES.get(scope);
    }

    public static ConfigBundle obtain(String scope) {
        return BUNDLES.computeIfAbsent(scope, s -> new ConfigBundle());
    }
}
