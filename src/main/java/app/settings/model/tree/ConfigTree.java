package app.settings.model.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A rule group the remote rule engine (app.remote.config4.RuleEngine) evaluates: its name (the stage reached when the
 * group passes), its type (index), the sampling percentage (depth), the payload reported with it, and its rules.
 */
public class ConfigTree {
    private String name;
    private int index;
    private int depth;
    private String payload;
    private final List<ConfigNode> children = new ArrayList<>();

    public ConfigTree(String name, int index, int depth, String payload) {
        this.name = name;
        this.index = index;
        this.depth = depth;
        this.payload = payload;
    }

    public String getName() { return name; }
    public int getIndex() { return index; }
    public int getDepth() { return depth; }
    public String getPayload() { return payload; }
    public List<ConfigNode> getChildren() { return children; }

    /**
     * One rule. Rules the group needs all of are held in indexedChildren, rules of which one suffices in
     * pendingChildren; a matched rule is recorded by activate (into namedChildren) or deactivate (into
     * orderedChildren); the engine clears the records after the group has passed.
     */
    public static class ConfigNode {
        private String key;
        private String name;
        private int type;
        private String action;
        private int status;
        private int threshold;
        private int trigger;
        private int limit;
        private int count;
        private int counter;
        private int mode;
        private String link;
        private String target;
        private String event;
        private HashMap<String, String> values;
        private final ConcurrentHashMap<String, ConfigNode> indexedChildren = new ConcurrentHashMap<>();
        private final ConcurrentHashMap<String, ConfigNode> namedChildren = new ConcurrentHashMap<>();
        private final ConcurrentHashMap<String, ConfigNode> pendingChildren = new ConcurrentHashMap<>();
        private final ConcurrentHashMap<String, ConfigNode> orderedChildren = new ConcurrentHashMap<>();

        public ConfigNode(String key, String name, int type, String action, int status) {
            this.key = key;
            this.name = name;
            this.type = type;
            this.action = action;
            this.status = status;
        }

        public String getKey() { return key; }
        public String getName() { return name; }
        public int getType() { return type; }
        public String getAction() { return action; }
        public int getStatus() { return status; }
        public int getThreshold() { return threshold; }
        public int getTrigger() { return trigger; }
        public int getLimit() { return limit; }
        public int getCount() { return count; }
        public int getCounter() { return counter; }
        public int getMode() { return mode; }
        public String getLink() { return link; }
        public String getTarget() { return target; }
        public String getEvent() { return event; }
        public HashMap<String, String> getValues() { return values; }

        public void setThreshold(int threshold) { this.threshold = threshold; }
        public void setTrigger(int trigger) { this.trigger = trigger; }
        public void setLimit(int limit) { this.limit = limit; }
        public void setCount(int count) { this.count = count; }
        public void setCounter(int counter) { this.counter = counter; }
        public void setMode(int mode) { this.mode = mode; }
        public void setLink(String link) { this.link = link; }
        public void setTarget(String target) { this.target = target; }
        public void setEvent(String event) { this.event = event; }
        public void setValues(HashMap<String, String> values) { this.values = values; }

        /** Marks this rule as one the group needs (all of them) or one of which one suffices. */
        public ConfigNode require(boolean all) {
            (all ? indexedChildren : pendingChildren).put(key, this);
            return this;
        }

        public ConcurrentHashMap<String, ConfigNode> getIndexedChildren() { return indexedChildren; }
        public ConcurrentHashMap<String, ConfigNode> getNamedChildren() { return namedChildren; }
        public ConcurrentHashMap<String, ConfigNode> getPendingChildren() { return pendingChildren; }
        public ConcurrentHashMap<String, ConfigNode> getOrderedChildren() { return orderedChildren; }

        public void activate(String ruleKey, ConfigNode node) { namedChildren.put(ruleKey, node); }
        public void deactivate(String ruleKey, ConfigNode node) { orderedChildren.put(ruleKey, node); }
        public void resetCounter(String ruleKey) { namedChildren.remove(ruleKey); }
        public void resetLimit(String ruleKey) { orderedChildren.remove(ruleKey); }
    }
}
