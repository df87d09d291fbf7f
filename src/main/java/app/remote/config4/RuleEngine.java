package app.remote.config4;

import static app.crypto.text.StringDecryptKt.decryptString;
import static com.text.codec.StringDecoder.decode;

import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.AnalyticsManager;
import app.net.client.ServerConfig;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;
import app.settings.model.tree.ConfigTree;
import app.settings.model.tree.ConfigTree.ConfigNode;
import app.task.executor.TaskExecutor;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.StringBytes;
import analytics.events.EventManager;
import app.telemetry.report.AdSdkController;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleEngine {
    public static final HashMap<String, RuleEngine> INSTANCES = new HashMap<>();
    private Timer timer;
    private boolean started = false;
    private long totalSeconds = 0;
    private long dailyTime = 0;
    private long sessionSeconds = 0;
    private long firstDaySeconds = 0;
    private long lastTickSeconds = 0;
    private ArrayList<ResultCallback> resultCallbacks = new ArrayList<>();
    private ArrayList<TextCallback> textCallbacks = new ArrayList<>();

    private boolean validateGroup(ConfigTree group) {
        boolean indexesValid = true;
        boolean orderedValid = true;
        for (ConfigTree.ConfigNode configNode : group.getChildren()) {
            ConcurrentHashMap<String, ConfigTree.ConfigNode> indexed = configNode.getIndexedChildren();
            ConcurrentHashMap<String, ConfigTree.ConfigNode> named = configNode.getNamedChildren();
            if (indexed != null && named != null) {
                int indexedCount = indexed.size();
                int namedCount = named.size();
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 37), decryptString(new byte[]{}, 139));
                LogUtil.logDebugTrace(decode(new byte[]{}, 9), decode(new byte[]{}, 126));
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 167), decode(new byte[]{}, 126));
                String summary = configNode.getName() + decode(new byte[]{}, 74) + indexedCount + decode(new byte[]{}, 35) + namedCount;
                LogUtil.logDebugTrace(decode(new byte[]{}, 160), summary);
                if (indexedCount > 0) {
                    indexesValid = indexedCount <= namedCount;
                    if (!indexesValid) {
                        LogUtil.logDebugTrace(decode(new byte[]{}, 224), decode(new byte[]{}, 172));
                        indexesValid = false;
                    }
                }
            }
            ConcurrentHashMap<String, ConfigTree.ConfigNode> pending = configNode.getPendingChildren();
            ConcurrentHashMap<String, ConfigTree.ConfigNode> ordered = configNode.getOrderedChildren();
            if (pending != null && ordered != null) {
                int pendingCount = pending.size();
                int orderedCount = ordered.size();
                String pendingSummary = configNode.getName() + decryptString(new byte[]{}, 30)
                        + pendingCount + decode(new byte[]{}, 202) + orderedCount;
                LogUtil.logDebugTrace(decode(new byte[]{}, 2), pendingSummary);
                if (pendingCount > 0) {
                    orderedValid = orderedCount > 0;
                    if (!orderedValid) {
                        LogUtil.logDebugTrace(decode(new byte[]{}, 2), decryptString(new byte[]{}, 150));
                    }
                }
            }
        }
        String resultSummary = group.getName() + decryptString(new byte[]{}, 94)
                + indexesValid + decode(new byte[]{}, 55) + orderedValid;
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 201), resultSummary);
        return indexesValid && orderedValid;
    }

    private int resolveChannelType(HashMap<String, String> attributes) {
        String channel = attributes.get(decryptString(new byte[]{}, 6)).toLowerCase();
        int result;
        if (channel.contains(decode(new byte[]{}, 83))) {
            result = 2;
        } else if (channel.contains(decode(new byte[]{}, 240))) {
            result = 3;
        } else if (channel.contains(decryptString(new byte[]{}, 60))) {
            result = 4;
        } else if (channel.contains(decode(new byte[]{}, 177)) && !channel.contains(decryptString(new byte[]{}, 46))) {
            result = 1;
        } else if (channel.contains(decryptString(new byte[]{}, 198)) || channel.contains(decryptString(new byte[]{}, 83))) {
            result = 5;
        } else if (channel.contains(decryptString(new byte[]{}, 109)) || channel.contains(decode(new byte[]{}, 20))) {
            result = 6;
        } else {
            result = -1;
        }
        if (result == -1) {
            String unmatched = decode(new byte[]{}, 147) + channel;
            LogUtil.logDebugTrace(decryptString(new byte[]{}, 249), unmatched);
        }
        return result;
    }

    private void accumulateUsageTime() {
        if (lastTickSeconds > 0) {
            long current = System.currentTimeMillis() / 1000L;
            long duration = current - lastTickSeconds;
            if (duration > 0) {
                sessionSeconds += duration;
                totalSeconds += duration;
                app.util.KvStore.putLong(decode(new byte[]{}, 147), totalSeconds);
                if (isSameDay()) {
                    dailyTime += duration;
                    app.util.KvStore.putLong(decode(new byte[]{}, 187), dailyTime);
                }
                if (isFirstDayActive()) {
                    firstDaySeconds += duration;
                    app.util.KvStore.putLong(decryptString(new byte[]{}, 147), firstDaySeconds);
                }
            }
            lastTickSeconds = System.currentTimeMillis() / 1000L;
        }
    }

    private void reportTreeEvent(ConfigTree tree, String scope) {
        try {
            int type = tree.getIndex();
            if (1 == type || 2 == type || 5 == type) {
                HashMap<String, Object> payload = new HashMap<>();
                payload.put(decryptString(new byte[]{}, 184), tree.getName());
                payload.put(decode(new byte[]{}, 192), tree.getPayload());
                fetchConfigWithRetry(scope, tree.getName(), tree.getName(), payload, new ApiCallback() {
                    @Override
                    public void onResult(int status, String id, String name, HashMap<String, Object> payloadMap) {
                        String logMessage = decryptString(new byte[]{}, 239) + status
                                + decryptString(new byte[]{}, 144) + name
                                + decode(new byte[]{}, 134) + payloadMap;
                        LogUtil.logDebugTrace(decode(new byte[]{}, 27), logMessage);
                        if (status == 200) {
                            HashMap<String, String> stringifiedPayload = toStringMap(payloadMap);
                            AnalyticsManager.getInstance().event(
                                    AdSdkController.getInstance().getContext(),
                                    decryptString(new byte[]{}, 169), stringifiedPayload);
                        }
                    }
                });
            } else {
                LogUtil.logDebugTrace(decode(new byte[]{}, 20), decryptString(new byte[]{}, 217)
                        + tree.getName() + decode(new byte[]{}, 234));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private boolean isWithinOneDay(String key) {
        long firstTime = app.util.KvStore.getLong(key, 0L);
        long elapsed = System.currentTimeMillis() - firstTime;
        LogUtil.logDebugTrace(decode(new byte[]{}, 196), decryptString(new byte[]{}, 158) + elapsed);
        return elapsed <= 24L * 60L * 60L * 1000L;
    }

    private void dispatchStart(String scope) {
        String payload = scope + decryptString(new byte[]{}, 144);
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 249), payload);
        if (resultCallbacks != null && resultCallbacks.size() > 0) {
            for (int i = 0; i < resultCallbacks.size(); i++) {
                app.util.KvStore.putBoolean(decryptString(new byte[]{}, 52) + scope, true);
                resultCallbacks.get(i).onResult(scope, decode(new byte[]{}, 134));
            }
        }
        if (textCallbacks != null && textCallbacks.size() > 0) {
            for (int i = 0; i < textCallbacks.size(); i++) {
                textCallbacks.get(i).onText(scope);
            }
        }
    }

    private boolean isSameDay() {
        String savedDay = app.util.KvStore.getString(decode(new byte[]{}, 22), "");
        String today = formatToday();
        String daysMessage = decode(new byte[]{}, 57) + savedDay + decode(new byte[]{}, 78) + today;
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 24), daysMessage);
        return savedDay.equals(today);
    }

    private boolean passesSampleRate(ConfigTree tree) {
        int probability = tree.getDepth();
        String scope = tree.getName();
        if (probability <= 0 || probability >= 100) {
            probability = 100;
        }
        int type = tree.getIndex();
        if (type != 2 && type != 1 && type != 5) {
            double randomValue = Math.random() * 100.0;
            String message = decode(new byte[]{}, 229) + scope
                    + decryptString(new byte[]{}, 128) + probability
                    + decryptString(new byte[]{}, 233) + randomValue
                    + decryptString(new byte[]{}, 240) + type;
            LogUtil.logDebugTrace(decode(new byte[]{}, 140), message);
            return randomValue <= probability;
        }
        // The sampling decision for these types is stored and reused
        String counterKey = decode(new byte[]{}, 119) + scope;
        int value = app.util.KvStore.getInt(counterKey, -1);
        if (value != -1) {
            return value == 1;
        }
        double roll = Math.random() * 100.0;
        String message = decode(new byte[]{}, 210) + scope
                + decode(new byte[]{}, 171) + probability
                + decode(new byte[]{}, 32) + roll
                + decryptString(new byte[]{}, 67) + type;
        LogUtil.logDebugTrace(decode(new byte[]{}, 105), message);
        if (roll <= probability) {
            app.util.KvStore.putInt(counterKey, 1);
            return true;
        }
        app.util.KvStore.putInt(counterKey, 0);
        return false;
    }

    private boolean tryApplyRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        if (eventName.equals(decryptString(new byte[]{}, 156)) && eventData != null) {
            int type = node.getType();
            String ruleKey = node.getKey();
            String ruleName = node.getName();
            if (7 == node.getType()) {
                String action = node.getAction();
                boolean matched = checkCombinedRule(node, eventName, eventData);
                String message = decryptString(new byte[]{}, 130) + ruleName
                        + decode(new byte[]{}, 89) + type + decryptString(new byte[]{}, 141)
                        + ruleKey + decode(new byte[]{}, 249) + matched;
                LogUtil.logDebugTrace(decode(new byte[]{}, 118), message);
                if (matched) {
                    if (decryptString(new byte[]{}, 133).equals(action)) {
                        node.activate(ruleKey, node);
                    } else {
                        node.deactivate(ruleKey, node);
                    }
                    String success = decryptString(new byte[]{}, 98) + ruleName
                            + decode(new byte[]{}, 84) + ruleKey;
                    LogUtil.logDebugTrace(decode(new byte[]{}, 111), success);
                    return true;
                }
                String fail = decryptString(new byte[]{}, 29) + ruleName
                        + decryptString(new byte[]{}, 40) + ruleKey;
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 103), fail);
                return false;
            }
        }
        return true;
    }

    private boolean matchesAndLimit(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        return checkCountLimit(node, eventName, eventData) && checkWithinLimit(node, eventData, eventName);
    }

    private boolean checkAllConditions(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        return checkVersionMatch(node, eventName, eventData)
                && checkCountLimit(node, eventName, eventData)
                && checkWithinLimit(node, eventData, eventName);
    }

    private boolean checkValueCompare(ConfigNode node, HashMap<String, String> eventData) {
        try {
            HashMap<String, String> values = node.getValues();
            if (values == null || values.size() <= 0) {
                LogUtil.logDebugTrace(decode(new byte[]{}, 26), decode(new byte[]{}, 118) + values);
                return true;
            }
            LogUtil.logDebugTrace(decode(new byte[]{}, 10), decode(new byte[]{}, 119) + values);
            String key = values.get(decryptString(new byte[]{}, 211));
            if (eventData.containsKey(key)) {
                int actualValue = Integer.parseInt(eventData.get(key));
                String operator = values.get(decryptString(new byte[]{}, 199));
                int expectedValue = Integer.parseInt(values.get(decode(new byte[]{}, 100)));
                if (decryptString(new byte[]{}, 73).equals(operator)) {
                    return actualValue == expectedValue;
                }
                if (decode(new byte[]{}, 40).equals(operator)) {
                    return actualValue > expectedValue;
                }
                if (decode(new byte[]{}, 151).equals(operator)) {
                    return actualValue < expectedValue;
                }
                return false;
            }
            return false;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String error = decryptString(new byte[]{}, 53) + throwable;
            LogUtil.logDebugMessage(decode(new byte[]{}, 170), error);
        }
        return false;
    }

    public static String buildPayloadFor(RuleEngine engine, String name, String param) {
        return engine.buildPayload(name, param);
    }

    private void recordCounterFromMap(String eventName, HashMap<String, String> eventData) {
        if (eventName.equals(decode(new byte[]{}, 17)) && eventData != null) {
            String counterValue = eventData.get(decode(new byte[]{}, 10));
            if (!TextUtils.isEmpty(counterValue)) {
                int parsed = Integer.parseInt(counterValue);
                long total = addToCounter(decryptString(new byte[]{}, 189), parsed, 0);
                String logMessage = decryptString(new byte[]{}, 227) + total;
                LogUtil.logDebugTrace(decode(new byte[]{}, 253), logMessage);
            } else {
                LogUtil.logDebugTrace(decode(new byte[]{}, 222), decryptString(new byte[]{}, 211));
            }
        }
    }

    private int incrementCounter(String key, int delta, int defaultValue) {
        int value = app.util.KvStore.getInt(key, defaultValue);
        value += delta;
        app.util.KvStore.putInt(key, value);
        return value;
    }

    public boolean checkWithinLimit(ConfigNode node, HashMap<String, String> eventData, String eventName) {
        int status = node.getStatus();
        String ruleKey = node.getKey();
        String ruleName = node.getName();
        String firstKey = decode(new byte[]{}, 145) + ruleName + ruleKey;
        markFirstSeen(firstKey, status);
        String countKey = decryptString(new byte[]{}, 212) + ruleName + ruleKey;
        int count = app.util.KvStore.getInt(countKey, 0);
        boolean sameDay = isSameDay();
        boolean withinDay = isWithinOneDay(firstKey);
        String message = decode(new byte[]{}, 198) + ruleKey
                + decryptString(new byte[]{}, 108) + status + decryptString(new byte[]{}, 153)
                + count + decryptString(new byte[]{}, 202) + sameDay
                + decryptString(new byte[]{}, 60) + withinDay;
        LogUtil.logDebugTrace(decode(new byte[]{}, 46), message);
        boolean result = false;
        if (1 == status && sameDay && count == 0) {
            result = true;
        } else if (2 == status && count == 0) {
            result = true;
        } else if (3 == status && sameDay) {
            result = true;
        } else if (4 == status) {
            result = true;
        } else if (5 == status && withinDay && count == 0) {
            result = true;
        } else if (6 == status && withinDay) {
            result = true;
        }
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 142), decryptString(new byte[]{}, 158) + ruleKey + decryptString(new byte[]{}, 7) + result);
        return result;
    }

    public HashMap<String, String> toStringMap(HashMap<String, Object> source) {
        HashMap<String, String> result = new HashMap<>();
        if (source != null) {
            for (Map.Entry<String, Object> entry : source.entrySet()) {
                result.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return result;
    }

    public void addStatListener(TextCallback callback) {
        if (textCallbacks != null) {
            textCallbacks.add(callback);
        }
    }

    public void initSession(String sessionId) {
        if (TextUtils.isEmpty(app.util.KvStore.getString(decryptString(new byte[]{}, 24), ""))) {
            String today = formatToday();
            app.util.KvStore.putString(decode(new byte[]{}, 193), today);
        }
        lastTickSeconds = System.currentTimeMillis() / 1000L;
        totalSeconds = app.util.KvStore.getLong(decryptString(new byte[]{}, 30), 0L);
        dailyTime = app.util.KvStore.getLong(decode(new byte[]{}, 64), 0L);
        firstDaySeconds = app.util.KvStore.getLong(decode(new byte[]{}, 102), 0L);
        if (!isFirstDayActive()) {
            firstDaySeconds = 0L;
            app.util.KvStore.putLong(decode(new byte[]{}, 70), 0L);
        }
        String logMessage = sessionId + decryptString(new byte[]{}, 169) + lastTickSeconds
                + decryptString(new byte[]{}, 238) + totalSeconds
                + decode(new byte[]{}, 159) + dailyTime
                + decryptString(new byte[]{}, 90) + firstDaySeconds;
        LogUtil.logDebugTrace(decode(new byte[]{}, 152), logMessage);
    }

    public void addEventListener(ResultCallback callback) {
        if (resultCallbacks != null) {
            resultCallbacks.add(callback);
        }
    }

    public void executeRules(String scope, boolean immediate, ConfigTree tree) {
        int flag = EventManager.getInstance().getActiveFlag();
        if (flag != 0) {
            String blockMessage = scope + decryptString(new byte[]{}, 52) + flag
                    + decryptString(new byte[]{}, 208);
            LogUtil.logDebugTrace(decode(new byte[]{}, 247), blockMessage);
            return;
        }
        if (immediate) {
            String immediateMessage = scope + decode(new byte[]{}, 200) + immediate;
            LogUtil.logDebugTrace(decode(new byte[]{}, 93), immediateMessage);
            dispatchStart(scope);
            return;
        }
        if (tree != null) {
            List<ConfigNode> children = tree.getChildren();
            dispatchEvent(scope, tree.getName());
            reportTreeEvent(tree, scope);
            for (ConfigNode child : children) {
                ConcurrentHashMap<String, ConfigNode> named = child.getNamedChildren();
                if (named != null && named.size() > 0) {
                    for (String namedKey : named.keySet()) {
                        ConfigNode namedChild = named.get(namedKey);
                        String childName = namedChild.getName();
                        String childKey = namedChild.getKey();
                        if (decode(new byte[]{}, 54).equals(childName)) {
                            app.util.KvStore.putBoolean(decryptString(new byte[]{}, 229) + scope, true);
                        }
                        setCounter(decryptString(new byte[]{}, 186) + childName + childKey, 0);
                        child.resetCounter(namedKey);
                        String namedCounterKey = decode(new byte[]{}, 230) + childName + childKey;
                        if (1 == child.getStatus() || 2 == child.getStatus() || 5 == child.getStatus()) {
                            app.util.KvStore.putInt(namedCounterKey, 1);
                        }
                    }
                }
                ConcurrentHashMap<String, ConfigNode> ordered = child.getOrderedChildren();
                if (ordered != null && ordered.size() > 0) {
                    for (String orderedKey : ordered.keySet()) {
                        ConfigNode orderedChild = ordered.get(orderedKey);
                        String childName = orderedChild.getName();
                        String childKey = orderedChild.getKey();
                        if (decode(new byte[]{}, 74).equals(childName)) {
                            app.util.KvStore.putBoolean(decode(new byte[]{}, 249) + scope, true);
                        }
                        setCounter(decryptString(new byte[]{}, 199) + childName + childKey, 0);
                        child.resetLimit(orderedKey);
                        String orderedCounterKey = decode(new byte[]{}, 215) + childName + childKey;
                        if (1 == child.getStatus() || 2 == child.getStatus() || 5 == child.getStatus()) {
                            app.util.KvStore.putInt(orderedCounterKey, 1);
                        }
                    }
                }
            }
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void handleEvent(String scope, String eventName, HashMap<String, String> eventData) {
        ConfigBundle bundle = ConfigBundle.find(scope);
        if (bundle != null && bundle.loaded) {
            if (eventName.equals(decryptString(new byte[]{}, 217))
                    || eventName.equals(decryptString(new byte[]{}, 176))
                    || eventName.equals(decryptString(new byte[]{}, 7))
                    || eventName.contains(decode(new byte[]{}, 94))
                    || eventName.contains(decryptString(new byte[]{}, 12))
                    || eventName.equals(decryptString(new byte[]{}, 184))) {
                return;
            }
            recordCounterFromMap(eventName, eventData);
            CopyOnWriteArrayList<ConfigTree> items = bundle.items;
            if (items == null || items.size() <= 0) {
                return;
            }
            LogUtil.logDebugTrace(decode(new byte[]{}, 5), decode(new byte[]{}, 129));
            LogUtil.logDebugTrace(decode(new byte[]{}, 182), decode(new byte[]{}, 243));
            String logMessage = scope + decode(new byte[]{}, 55) + eventName + decode(new byte[]{}, 249);
            LogUtil.logDebugTrace(decryptString(new byte[]{}, 222), logMessage);
            startTimer(scope);
            for (ConfigTree tree : items) {
                List<ConfigNode> nodes = tree.getChildren();
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 38), decode(new byte[]{}, 184));
                String groupMessage = scope + decryptString(new byte[]{}, 113) + tree.getName();
                LogUtil.logDebugTrace(decode(new byte[]{}, 80), groupMessage);
                for (ConfigNode node : nodes) {
                    processRule(eventName, eventData, node);
                }
                if (validateGroup(tree)) {
                    boolean sampleAllowed = passesSampleRate(tree);
                    String sampleMessage = decryptString(new byte[]{}, 107) + eventName
                            + decode(new byte[]{}, 68) + sampleAllowed;
                    LogUtil.logDebugTrace(decryptString(new byte[]{}, 184), sampleMessage);
                    if (sampleAllowed) {
                        executeRules(scope, false, tree);
                    }
                }
            }
        }
    }

    public static RuleEngine getInstance(String scope) {
        return INSTANCES.get(scope);
    }

    public static void registerInstance(String scope, RuleEngine engine) {
        if (!INSTANCES.containsKey(scope)) {
            INSTANCES.put(scope, engine);
        }
    }

    private void dispatchEvent(String scope, String stage) {
        String dispatch = scope + decryptString(new byte[]{}, 159) + stage + decryptString(new byte[]{}, 242);
        LogUtil.logDebugTrace(decode(new byte[]{}, 235), dispatch);
        if (resultCallbacks != null && resultCallbacks.size() > 0) {
            for (int i = 0; i < resultCallbacks.size(); ++i) {
                resultCallbacks.get(i).onResult(scope, stage);
            }
        }
        if (decode(new byte[]{}, 211).equals(stage)) {
            if (textCallbacks != null && textCallbacks.size() > 0) {
                for (int i = 0; i < textCallbacks.size(); ++i) {
                    textCallbacks.get(i).onText(scope);
                }
            }
        }
    }

    private void setCounter(String key, int value) {
        app.util.KvStore.putInt(key, value);
    }

    private boolean checkTypeSixRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        if (!isEventMatch(eventName, eventData) || eventData == null) {
            return true;
        }
        int type = node.getType();
        String ruleKey = node.getKey();
        String ruleName = node.getName();
        if (6 == type && eventData.containsKey(decryptString(new byte[]{}, 240))) {
            String applying = decode(new byte[]{}, 85) + ruleName + decryptString(new byte[]{}, 157) + ruleKey;
            LogUtil.logDebugTrace(decryptString(new byte[]{}, 254), applying);
            int increment = Integer.parseInt(eventData.get(decryptString(new byte[]{}, 29)));
            int total = incrementCounter(decryptString(new byte[]{}, 144) + node.getKey(), increment, 0);
            int limit = node.getLimit();
            String countLog = decode(new byte[]{}, 114) + total + decryptString(new byte[]{}, 183) + limit;
            LogUtil.logDebugTrace(decode(new byte[]{}, 40), countLog);
            if (total < limit) {
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 100),
                        decode(new byte[]{}, 220) + ruleName + decryptString(new byte[]{}, 152) + ruleKey);
                return false;
            }
            String action = node.getAction();
            boolean checksPassed = checkAllConditions(node, eventName, eventData);
            LogUtil.logDebugTrace(decode(new byte[]{}, 173),
                    decode(new byte[]{}, 37) + ruleName + decode(new byte[]{}, 5) + ruleKey
                            + decode(new byte[]{}, 38) + action + decode(new byte[]{}, 240) + checksPassed);
            if (!checksPassed) {
                LogUtil.logDebugTrace(decode(new byte[]{}, 152),
                        decode(new byte[]{}, 219) + ruleName + decryptString(new byte[]{}, 128) + ruleKey);
                return false;
            }
            if (decryptString(new byte[]{}, 109).equals(action)) {
                node.activate(ruleKey, node);
            } else {
                node.deactivate(ruleKey, node);
            }
            LogUtil.logDebugTrace(decode(new byte[]{}, 120),
                    decryptString(new byte[]{}, 71) + ruleName + decode(new byte[]{}, 98) + ruleKey);
        } else {
            LogUtil.logDebugTrace(decode(new byte[]{}, 192),
                    decode(new byte[]{}, 96) + ruleName + decryptString(new byte[]{}, 60) + ruleKey);
        }
        return true;
    }

    private void processTypeOneRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        if (1 != node.getType()) {
            return;
        }
        accumulateUsageTime();
        int threshold = node.getThreshold();
        int mode = node.getTrigger();
        String ruleKey = node.getKey();
        String action = node.getAction();
        boolean withinLimit = checkWithinLimit(node, eventData, eventName);
        String detail = decode(new byte[]{}, 186) + ruleKey
                + decryptString(new byte[]{}, 163) + action + decryptString(new byte[]{}, 213)
                + mode + decryptString(new byte[]{}, 239) + threshold;
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 148), detail);
        detail = decryptString(new byte[]{}, 100) + totalSeconds + decode(new byte[]{}, 69)
                + dailyTime + decryptString(new byte[]{}, 141) + sessionSeconds
                + decryptString(new byte[]{}, 42) + firstDaySeconds + decryptString(new byte[]{}, 80)
                + withinLimit;
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 116), detail);
        // Modes: 1 total time, 2 time today, 3 session time, 4 time within the first day
        boolean handled = true;
        if (mode == 1 && totalSeconds >= threshold && withinLimit) {
            if (decryptString(new byte[]{}, 249).equals(action)) {
                node.activate(ruleKey, node);
            } else {
                node.deactivate(ruleKey, node);
            }
        } else if (mode == 2 && isSameDay() && dailyTime >= threshold && withinLimit) {
            if (decode(new byte[]{}, 39).equals(action)) {
                node.activate(ruleKey, node);
            } else {
                node.deactivate(ruleKey, node);
            }
        } else if (mode == 3 && sessionSeconds >= threshold && withinLimit) {
            if (decryptString(new byte[]{}, 140).equals(action)) {
                node.activate(ruleKey, node);
            } else {
                node.deactivate(ruleKey, node);
            }
        } else if (mode == 4 && firstDaySeconds > threshold && withinLimit) {
            if (decode(new byte[]{}, 167).equals(action)) {
                node.activate(ruleKey, node);
            } else {
                node.deactivate(ruleKey, node);
            }
        } else {
            handled = false;
        }
        String summary = decryptString(new byte[]{}, 75) + handled;
        LogUtil.logDebugTrace(decode(new byte[]{}, 255), summary);
    }

    private boolean isEventMatch(String eventName, HashMap<String, String> eventData) {
        if (eventData != null) {
            String eventType = eventData.get(decryptString(new byte[]{}, 117));
            if (!TextUtils.isEmpty(eventType)) {
                if (eventType.contains(decode(new byte[]{}, 25)) || eventType.contains(decryptString(new byte[]{}, 176))) {
                    return eventName.equals(decode(new byte[]{}, 16));
                }
                return eventName.equals(decryptString(new byte[]{}, 47));
            }
        }
        return false;
    }

    private boolean checkSubConditions(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        return checkVersionMatch(node, eventName, eventData)
                && checkCountLimit(node, eventName, eventData)
                && checkWithinLimit(node, eventData, eventName);
    }

    private boolean isFirstDayActive() {
        long recorded = app.util.KvStore.getLong(decode(new byte[]{}, 228), 0L);
        long elapsed = System.currentTimeMillis() - recorded;
        return elapsed > 0L && elapsed <= 24L * 60L * 60L * 1000L;
    }

    private long addToCounter(String key, int delta, int defaultValue) {
        long value = app.util.KvStore.getLong(key, defaultValue);
        value += delta;
        app.util.KvStore.putLong(key, value);
        return value;
    }

    private boolean checkLimitAndRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        return checkVersionMatch(node, eventName, eventData)
                && checkWithinLimit(node, eventData, eventName);
    }

    private String formatToday() {
        SimpleDateFormat formatter = new SimpleDateFormat(decode(new byte[]{}, 181), Locale.CHINA);
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    private boolean checkBasicMatch(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        return checkCountLimit(node, eventName, eventData)
                && checkWithinLimit(node, eventData, eventName);
    }

    private boolean checkTypeTwoRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        if (isEventMatch(eventName, eventData) && eventData != null) {
            int type = node.getType();
            String ruleKey = node.getKey();
            String ruleName = node.getName();
            if (type == 2) {
                int count = node.getCount();
                int channelType = resolveChannelType(eventData);
                boolean typeMatch = eventData.containsKey(decryptString(new byte[]{}, 188));
                String logEntry = decryptString(new byte[]{}, 48) + ruleName
                        + decode(new byte[]{}, 218) + ruleKey + decryptString(new byte[]{}, 234)
                        + count + decode(new byte[]{}, 186) + channelType
                        + decode(new byte[]{}, 103) + typeMatch;
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 249), logEntry);
                if (count != 0 && node.getCounter() == channelType && typeMatch) {
                    boolean thresholdMet = checkThreshold(count, node, eventData);
                    if (thresholdMet) {
                        String action = node.getAction();
                        boolean limitPassed = checkLimitAndRule(node, eventName, eventData);
                        String summary = decode(new byte[]{}, 180) + thresholdMet
                                + decode(new byte[]{}, 67) + ruleName
                                + decryptString(new byte[]{}, 114) + ruleKey
                                + decode(new byte[]{}, 98) + limitPassed;
                        LogUtil.logDebugTrace(decode(new byte[]{}, 244), summary);
                        if (limitPassed) {
                            if (decryptString(new byte[]{}, 241).equals(action)) {
                                node.activate(ruleKey, node);
                            } else {
                                node.deactivate(ruleKey, node);
                            }
                            LogUtil.logDebugTrace(decode(new byte[]{}, 224),
                                    decode(new byte[]{}, 117) + ruleName + decryptString(new byte[]{}, 102) + ruleKey);
                            return true;
                        }
                        LogUtil.logDebugTrace(decryptString(new byte[]{}, 101),
                                decryptString(new byte[]{}, 96) + ruleName + decode(new byte[]{}, 216) + ruleKey);
                        return false;
                    }
                    return thresholdMet;
                }
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 58), decode(new byte[]{}, 25));
            }
        }
        return true;
    }

    private boolean checkCombinedRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        return checkVersionMatch(node, eventName, eventData)
                && checkCountLimit(node, eventName, eventData)
                && checkWithinLimit(node, eventData, eventName);
    }

    private boolean checkThreshold(int operator, ConfigNode node, HashMap<String, String> eventData) {
        int limit = Integer.parseInt(eventData.get(decode(new byte[]{}, 25)));
        int count = incrementAndGetCount(decode(new byte[]{}, 123) + node.getName(), 0);
        switch (operator) {
            case 1: {
                String key = decode(new byte[]{}, 10) + node.getName() + node.getKey();
                if (limit >= node.getLimit()) {
                    count = incrementAndGetCount(key, 0);
                    return count >= node.getThreshold();
                }
                setCounter(key, -1);
                return false;
            }
            case 2: {
                String key = decryptString(new byte[]{}, 29) + node.getName() + node.getKey();
                if (limit >= node.getLimit()) {
                    count = incrementAndGetCount(key, 0);
                    return count >= node.getThreshold();
                }
                return false;
            }
            case 3: {
                if (count <= node.getThreshold()) {
                    String key = decode(new byte[]{}, 113) + node.getCount() + node.getKey();
                    int local = incrementCounter(key, limit, 0);
                    if (local * 1.0f / node.getThreshold() >= node.getLimit()) {
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                String key = decode(new byte[]{}, 114) + node.getCount() + node.getKey();
                int local = incrementCounter(key, limit, 0);
                return local >= node.getLimit();
            }
            default:
                break;
        }
        return false;
    }

    private int incrementAndGetCount(String key, int defaultValue) {
        int value = app.util.KvStore.getInt(key, defaultValue);
        value += 1;
        app.util.KvStore.putInt(key, value);
        return value;
    }

    private boolean checkTypeThreeRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        if (isEventMatch(eventName, eventData) && eventData != null) {
            int type = node.getType();
            String ruleKey = node.getKey();
            String ruleName = node.getName();
            int tracked = node.getCounter();
            int channelType = resolveChannelType(eventData);
            if (3 == type) {
                if (tracked != 0 && tracked != channelType) {
                    LogUtil.logDebugTrace(decode(new byte[]{}, 236),
                            decode(new byte[]{}, 249) + ruleName + decryptString(new byte[]{}, 22) + ruleKey);
                    return false;
                }
                String action = node.getAction();
                boolean controls = checkSubConditions(node, eventName, eventData);
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 197),
                        decryptString(new byte[]{}, 58) + ruleName + decryptString(new byte[]{}, 62) + ruleKey
                                + decode(new byte[]{}, 211) + type + decode(new byte[]{}, 145)
                                + channelType + decode(new byte[]{}, 219) + tracked
                                + decryptString(new byte[]{}, 112) + controls);
                if (controls) {
                    if (decryptString(new byte[]{}, 105).equals(action)) {
                        node.activate(ruleKey, node);
                    } else {
                        node.deactivate(ruleKey, node);
                    }
                    LogUtil.logDebugTrace(decryptString(new byte[]{}, 188),
                            decode(new byte[]{}, 141) + ruleName + decryptString(new byte[]{}, 62) + ruleKey);
                    return true;
                }
                LogUtil.logDebugTrace(decode(new byte[]{}, 46),
                        decryptString(new byte[]{}, 42) + ruleName + decode(new byte[]{}, 219) + ruleKey);
                return false;
            }
            LogUtil.logDebugTrace(decode(new byte[]{}, 227),
                    decryptString(new byte[]{}, 173));
        }
        return true;
    }

    private boolean checkTypeFourRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        if (4 == node.getType()) {
            String event = node.getEvent();
            String ruleKey = node.getKey();
            String ruleName = node.getName();
            if (event.equalsIgnoreCase(eventName)) {
                boolean matchesEvent = matchesAndLimit(node, eventName, eventData);
                boolean matchesValue = checkValueCompare(node, eventData);
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 197),
                        decryptString(new byte[]{}, 37) + ruleName + decryptString(new byte[]{}, 135)
                                + ruleKey + decryptString(new byte[]{}, 229) + event
                                + decode(new byte[]{}, 167) + matchesEvent + decode(new byte[]{}, 136) + matchesValue);
                if (matchesEvent && matchesValue) {
                    String action = node.getAction();
                    if (decryptString(new byte[]{}, 53).equals(action)) {
                        node.activate(ruleKey, node);
                    } else {
                        node.deactivate(ruleKey, node);
                    }
                    LogUtil.logDebugTrace(decryptString(new byte[]{}, 104),
                            decode(new byte[]{}, 126) + ruleName + decode(new byte[]{}, 210) + ruleKey);
                    return true;
                }
                LogUtil.logDebugTrace(decode(new byte[]{}, 116),
                        decryptString(new byte[]{}, 181) + ruleName + decryptString(new byte[]{}, 61) + ruleKey
                                + decode(new byte[]{}, 5));
                return false;
            }
            LogUtil.logDebugTrace(decode(new byte[]{}, 183),
                    decryptString(new byte[]{}, 179) + event);
            return false;
        }
        return true;
    }

    private boolean checkCountLimit(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        int limit = node.getThreshold();
        if (limit == 0) {
            return true;
        }
        String ruleName = node.getName();
        String ruleKey = node.getKey();
        int key = incrementAndGetCount(decryptString(new byte[]{}, 143) + ruleName + ruleKey, 0);
        String logEntry = decode(new byte[]{}, 2) + eventName + decryptString(new byte[]{}, 127)
                + ruleKey + decode(new byte[]{}, 222) + key + decryptString(new byte[]{}, 144) + limit;
        LogUtil.logDebugTrace(decode(new byte[]{}, 114), logEntry);
        if (key >= limit) {
            return true;
        }
        String failure = decryptString(new byte[]{}, 148) + eventName
                + decode(new byte[]{}, 78) + ruleKey
                + decryptString(new byte[]{}, 198) + key
                + decode(new byte[]{}, 73) + limit;
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 245), failure);
        return false;
    }

    private boolean checkVersionMatch(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        String ruleKey = node.getKey();
        String version = eventData.get(decode(new byte[]{}, 217));
        String target = node.getTarget();
        if (TextUtils.isEmpty(version) || target.equals(decode(new byte[]{}, 18)) || TextUtils.isEmpty(target)) {
            return true;
        }
        String details = decryptString(new byte[]{}, 77) + eventName + decryptString(new byte[]{}, 132)
                + ruleKey + decode(new byte[]{}, 101) + target + decode(new byte[]{}, 225) + version;
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 238), details);
        if (version.equals(target)) {
            LogUtil.logDebugTrace(decode(new byte[]{}, 190), decryptString(new byte[]{}, 240));
            return true;
        }
        LogUtil.logDebugTrace(decode(new byte[]{}, 41),
                decode(new byte[]{}, 229) + ruleKey);
        return false;
    }

    private void markFirstSeen(String key, int status) {
        if (5 == status || 6 == status) {
            long first = app.util.KvStore.getLong(key, 0L);
            if (first == 0L) {
                app.util.KvStore.putLong(key, System.currentTimeMillis());
            }
        }
    }

    private boolean checkTypeFiveRule(ConfigNode node, String eventName, HashMap<String, String> eventData) {
        int type = node.getType();
        String ruleKey = node.getKey();
        if (5 == type) {
            int channelType = 4;
            String extracted = "";
            if (eventName.contains(decode(new byte[]{}, 70))) {
                if (node.getMode() == 2) {
                    channelType = 2;
                }
                extracted = eventName.replace(decode(new byte[]{}, 111), "");
            } else if (eventName.contains(decryptString(new byte[]{}, 230))) {
                if (node.getMode() == 3) {
                    channelType = 3;
                }
                extracted = eventName.replace(decryptString(new byte[]{}, 228), "");
            } else if (eventName.contains(decode(new byte[]{}, 187))) {
                extracted = eventName.replace(decode(new byte[]{}, 75), "");
                channelType = 1;
            } else {
                channelType = 0;
            }
            if (!TextUtils.isEmpty(extracted)) {
                String ruleName = node.getName();
                int targetMode = node.getMode();
                String link = node.getLink();
                String matchMessage = decode(new byte[]{}, 93) + extracted
                        + decryptString(new byte[]{}, 81) + link + decode(new byte[]{}, 150)
                        + channelType + decode(new byte[]{}, 151) + targetMode;
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 119), matchMessage);
                if (channelType == targetMode && extracted.equalsIgnoreCase(link)) {
                    String action = node.getAction();
                    boolean allow = checkBasicMatch(node, eventName, eventData);
                    LogUtil.logDebugTrace(decode(new byte[]{}, 246),
                            decryptString(new byte[]{}, 37) + allow);
                    if (allow) {
                        if (decryptString(new byte[]{}, 32).equals(action)) {
                            node.activate(ruleKey, node);
                        } else {
                            node.deactivate(ruleKey, node);
                        }
                        LogUtil.logDebugTrace(decryptString(new byte[]{}, 27),
                                decode(new byte[]{}, 229) + ruleName + decode(new byte[]{}, 17)
                                        + ruleKey + decryptString(new byte[]{}, 255) + action);
                        return true;
                    }
                    LogUtil.logDebugTrace(decode(new byte[]{}, 66),
                            decryptString(new byte[]{}, 44) + ruleName + decode(new byte[]{}, 145) + ruleKey);
                    return false;
                }
                return false;
            }
            LogUtil.logDebugTrace(decode(new byte[]{}, 209),
                    decryptString(new byte[]{}, 94) + ruleKey + decryptString(new byte[]{}, 54));
            return true;
        }
        LogUtil.logDebugTrace(decode(new byte[]{}, 237),
                decode(new byte[]{}, 92) + ruleKey + decode(new byte[]{}, 68));
        return true;
    }

    private void processRule(String eventName, HashMap<String, String> eventData, ConfigNode node) {
        boolean typeThree = checkTypeThreeRule(node, eventName, eventData);
        boolean typeTwo = checkTypeTwoRule(node, eventName, eventData);
        boolean typeSix = checkTypeSixRule(node, eventName, eventData);
        boolean typeSeven = tryApplyRule(node, eventName, eventData);
        boolean typeFive = checkTypeFiveRule(node, eventName, eventData);
        boolean typeFour = checkTypeFourRule(node, eventName, eventData);
        processTypeOneRule(node, eventName, eventData);
        String logEntry = decryptString(new byte[]{}, 204) + typeThree
                + decryptString(new byte[]{}, 31) + typeTwo + decryptString(new byte[]{}, 141)
                + typeSix + decryptString(new byte[]{}, 60) + typeFive
                + decode(new byte[]{}, 89) + typeFour + decode(new byte[]{}, 55)
                + typeSeven;
        LogUtil.logDebugTrace(decode(new byte[]{}, 64), logEntry);
    }

    // Tries the request up to three times; an exception is reported to the callback as 204
    private void fetchConfigWithRetry(final String scope, final String agreement,
                                      final String topic, final HashMap<String, Object> payload,
                                      final ApiCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int retries = 3;
                    while (retries > 0) {
                        String url = buildPayloadFor(RuleEngine.this, agreement, scope);
                        LogUtil.logDebugTrace(decode(new byte[]{}, 112),
                                decode(new byte[]{}, 196) + agreement
                                        + decryptString(new byte[]{}, 170) + url);
                        HttpResponse response = HttpClientManager.getInstance().getSync(url);
                        if (response.getCode() == 200) {
                            LogUtil.logDebug(decode(new byte[]{}, 222),
                                    decryptString(new byte[]{}, 113) + response.getUrl());
                            JSONObject json = new JSONObject(response.getUrl());
                            int status = json.optInt(decode(new byte[]{}, 161));
                            callback.onResult(status, agreement, topic, payload);
                            break;
                        }
                        --retries;
                    }
                    Thread.sleep(2000L);
                } catch (Throwable throwable) {
                    if (callback != null) {
                        callback.onResult(204, agreement, null, payload);
                    }
                    String logLine = decryptString(new byte[]{}, 91) + throwable;
                    LogUtil.logDebugMessage(decode(new byte[]{}, 187), logLine);
                    throwable.printStackTrace();
                }
            }
        });
    }

    private void startTimer(final String key) {
        if (started) {
            return;
        }
        started = true;
        if (timer == null) {
            timer = new Timer();
            LogUtil.logDebug(decode(new byte[]{}, 127), decryptString(new byte[]{}, 226));
            long delay = 5L * 1000L;
            long period = 5L * 1000L;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handleEvent(key, decode(new byte[]{}, 11), null);
                }
            }, delay, period);
        }
    }

    private String buildPayload(String agreement, String param) {
        try {
            JSONObject body = new JSONObject();
            body.put(decryptString(new byte[]{}, 153), DeviceInfo.getDeviceSerial());
            body.put(decryptString(new byte[]{}, 26), DeviceInfo.getDeviceKey());
            body.put(decryptString(new byte[]{}, 177), DeviceInfo.getCachedDeviceId());
            body.put(decode(new byte[]{}, 5), DeviceInfo.getCachedIdentifier());
            body.put(decode(new byte[]{}, 152), DeviceInfo.fetchIdentifier());
            body.put(decode(new byte[]{}, 174), param);
            body.put(decryptString(new byte[]{}, 59), agreement);
            return DeviceInfo.lookupValue(decryptString(new byte[]{}, 140), ServerConfig.baseUrl(AdSdkController.getInstance().getContext()))
                    + StringBytes.encode(body.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
            return "";
        }
    }
}
