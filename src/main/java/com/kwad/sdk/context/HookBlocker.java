/*
 * Decides whether a Context should be blocked, using a config that is loaded once on a background
 * task. A block needs two matches: the Context's class name must match a configured pattern, and
 * some frame of the current call stack must match a configured class and method rule.
 * initBlockConfig installs an empty BlockConfig before fetching, so shouldBlock sees either null
 * before init or an object whose lists are filled by parseJson. Until both lists are non-empty,
 * nothing is blocked.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.function.JsonFunction;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.lib.strings.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class HookBlocker {
    /**
     * getAndSet returns the previous value, so only the first caller of initBlockConfig starts the
     * load task.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    private static BlockConfig config;

    public static void initBlockConfig() {
        if (initStarted.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // The empty config is set first, so a fetch that fails leaves a non-null config
                // with empty lists, which shouldBlock treats as no block.
                setConfig(new BlockConfig());
                try {
                    // The function picks one sub-object out of the app config JSON and returns
                    // null when the root JSON is null.
                    JSONObject configData = ServiceProvider.get(AppConfigService.class).getAppConfigData(null,
                            new JsonFunction() {
                                @Override
                                public final Object apply(Object o) {
                                    JSONObject json = (JSONObject) o;
                                    return json != null ? json.optJSONObject(StringDecoder.decode(new byte[]{}, 97)) : null;
                                }
                            });
                    getConfig().parseJson(configData);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public static BlockConfig getConfig() {
        return config;
    }

    public static BlockConfig setConfig(BlockConfig config) {
        HookBlocker.config = config;
        return config;
    }

    // -------------------------- core ----------------------------

    /**
     * 当前 Context 的类名与调用栈均命中配置时返回 true
     *
     * @param context 当前 Context
     * @return true 表示命中
     */
    public static boolean shouldBlock(Context context) {
        // The shared field is read once into a local, so a concurrent setConfig cannot swap the
        // config partway through one check.
        BlockConfig config = HookBlocker.config;
        if (config == null) {
            return false;
        }
        // Both lists must be non-empty. Class names alone, or rules alone, never cause a block.
        if (ListUtils.isEmpty(config.classNames) || ListUtils.isEmpty(config.methodRules)) {
            // 任一配置为空时，直接 false
            return false;
        }
        // 第一步：类名匹配
        if (!matchesClassName(context, config)) {
            return false;
        }

        // 第二步：调用栈规则匹配
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // The trace also includes this method's own frame. The scan stops at the first frame that
        // any rule matches.
        for (StackTraceElement element : stack) {
            if (matchesStackTrace(element, config)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesClassName(Context context, BlockConfig config) {
        String className = context.getClass().getName();
        // Iterating over a snapshot copy keeps the loop independent of later changes to
        // config.classNames. The first pattern that matches ends the search.
        CopyOnWriteArrayList<String> copyList = new CopyOnWriteArrayList<>(config.classNames);
        for (String item : copyList) {
            if (ListUtils.matches(item, className)) {
                LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 118));
                return true;
            }
        }
        return false;
    }

    private static boolean matchesStackTrace(StackTraceElement element, BlockConfig config) {
        String stackClass = element.getClassName();
        String stackMethod = element.getMethodName();

        CopyOnWriteArrayList<BlockConfig.BlockRule> copyList = new CopyOnWriteArrayList<>(config.methodRules);
        for (BlockConfig.BlockRule rule : copyList) {
            String configClass = rule.className;
            String configMethod = rule.methodName;
            // Class and method must both match the same frame. For example, a rule with class X
            // and method run matches frame X.run but not X.call.
            if (ListUtils.matches(configClass, stackClass)) {
                if (ListUtils.matches(configMethod, stackMethod)) {
                    LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 193), StringDecryptKt.decrypt(new byte[]{}, 131));
                    return true;
                }
            }
        }
        return false;
    }

    // -------------------------- model ----------------------------

    @KsJson
    public static class BlockConfig extends ResponseModel {
        /**
         * Patterns compared against the Context's runtime class name.
         */
        public List<String> classNames;
        /**
         * Each rule pairs a class pattern with a method pattern, and both are checked against one
         * stack frame.
         */
        public List<BlockRule> methodRules;

        @KsJson
        public static class BlockRule extends ResponseModel {
            public String className;
            public String methodName;
        }
    }
}
