/*
 * Keeps one shared registry of social agent modules and routes app calls to them by integer agent
 * type. On first init it reads agent class names from configuration entries, loads each class by
 * reflection and adds it once its runInBackground callback fires, then reads the default type from
 * an asset XML file. Activity calls fan out to every agent; login, share, invite and user-info
 * calls find one agent with getAgent, mostly on the main thread. Results reach a caller's
 * ResultCallback or SocialAgentBridge as string maps, and app id callbacks wait in a queue until
 * setWxAppid.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lib.text.StringDecoder;
import com.torvelia.SocialAgentBridge;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.config2.ConfigManager;
import app.crypto.text.StringDecryptKt;
import app.telemetry.report.AdSdkController;
import app.util.ConfigLoader;
import app.util.LogUtil;
import app.util.ThreadUtils;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Used as a lazily created singleton; the helper tasks and callbacks look agents up through
 * getInstance rather than through the manager passed to them.
 */
public class SocialManager {
    private static SocialManager instance = null;
    /**
     * Class names found by the last config load; static, so shared by every instance, and refilled
     * by each load.
     */
    private static final List<String> agentClassNames = new ArrayList<String>() {
    };
    /**
     * Set before loading starts, so init loads at most once even if the load fails part way.
     */
    private boolean initialized = false;
    /**
     * Created by the first registerWxConfigCallback; holds callbacks waiting for a non-empty app
     * id.
     */
    private CopyOnWriteArrayList<StringValueCallback> wxConfigCallbacks = null;
    /**
     * volatile so a value written by setWxAppid on one thread is seen by registerWxConfigCallback
     * on another.
     */
    private volatile String wxAppId = null;
    /**
     * Filled asynchronously by registerAgentClass; the order of addition decides which agent
     * getAgent returns when two share a type.
     */
    private List<AppModule> agents = new ArrayList();
    /**
     * Stays 0 until init runs, then holds 1 to 4 depending on the asset file.
     */
    private int defaultAgentType = 0;
    /**
     * Created by the first registerMiniProgramCallbacks; null means no listener was ever
     * registered.
     */
    private List<LaunchListener> miniProgramCallbacks = null;

    /**
     * Fills agentClassNames from configuration: decrypts a key, loads the config strings for it,
     * parses each string as an XML document and adds the text of the first element with a fixed
     * tag name as one class name. Documents without that element add nothing.
     */
    private void loadAgentsFromConfig(Context context) {
        String decodeString2 = StringDecoder.decode(new byte[]{}, 118);
        String decryptString = StringDecryptKt.decryptString(new byte[]{}, 75);
        LogUtil.logDebug(decodeString2, decryptString);
        // With no context the earlier list is left as it was, not cleared.
        if (context == null) {
            return;
        }
        // Cleared first so a repeated call does not keep names from an earlier load.
        agentClassNames.clear();
        try {
            String decryptByFunc = ConfigManager.getShared().decrypt(StringDecoder.decode(new byte[]{}, 219));
            String decryptString2 = StringDecryptKt.decryptString(new byte[]{}, 102);
            LogUtil.logDebug(decryptString2, StringDecoder.decode(new byte[]{}, 11) + decryptByFunc);
            List<String> loadConfigsByMode = ConfigLoader.loadConfigsByMode(context, decryptByFunc);
            String decryptString3 = StringDecryptKt.decryptString(new byte[]{}, 148);
            StringBuilder sb = new StringBuilder();
            String decryptString4 = StringDecryptKt.decryptString(new byte[]{}, 193);
            sb.append(decryptString4);
            sb.append(loadConfigsByMode);
            LogUtil.logDebug(decryptString3, sb.toString());
            if (loadConfigsByMode == null || loadConfigsByMode.size() == 0) {
                // No configured agents: this path ends without the closing log
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 151), StringDecryptKt.decryptString(new byte[]{}, 81));
                return;
            }
            // One try wraps the whole loop, so a parse failure in one entry skips all remaining
            // entries, while names already added stay.
            for (String str : loadConfigsByMode) {
                // getBytes uses the platform default charset to turn the config text back into
                // bytes for the parser.
                Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(str.getBytes())).getDocumentElement();
                if (documentElement != null) {
                    String decodeString5 = StringDecoder.decode(new byte[]{}, 208);
                    String decryptString6 = StringDecryptKt.decryptString(new byte[]{}, 91);
                    LogUtil.logDebug(decodeString5, decryptString6);
                    // item(0) takes only the first matching element; later matches in the same
                    // document are ignored.
                    Element element = (Element) documentElement.getElementsByTagName(StringDecryptKt.decryptString(new byte[]{}, 10)).item(0);
                    if (element != null) {
                        agentClassNames.add(element.getTextContent());
                        String decodeString7 = StringDecoder.decode(new byte[]{}, 197);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(StringDecoder.decode(new byte[]{}, 91));
                        sb2.append(element.getTextContent());
                        LogUtil.logDebug(decodeString7, sb2.toString());
                    }
                }
            }
        } catch (IOException e) {
            // Parser and I/O failures are printed and swallowed, and control then reaches the
            // closing log below.
            e.printStackTrace();
        } catch (ParserConfigurationException e2) {
            e2.printStackTrace();
        } catch (SAXException e3) {
            e3.printStackTrace();
        } catch (Throwable e4) {
            // Any other Throwable is logged and rethrown to init, where initialized is already
            // true, so no retry follows.
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 168), StringDecryptKt.decryptString(new byte[]{}, 250));
            throw e4;
        }
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 103), StringDecryptKt.decryptString(new byte[]{}, 204));
    }

    // Loads the named class and, if it is an AppModule, adds it to the agents once it has started
    private void registerAgentClass(String str) {
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 26), StringDecryptKt.decryptString(new byte[]{}, 229) + str);
        // The name is logged before this check; a null name registers nothing.
        if (str == null) {
            return;
        }
        final Class<AppModule> cls = AppModule.class;
        // Classes are resolved with the loader that loaded SocialManager.
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class<?> loadClass = classLoader.loadClass(str);
            // A class that is not an AppModule is skipped silently.
            if (cls.isAssignableFrom(loadClass)) {
                // newInstance needs an accessible no-argument constructor; otherwise the exception
                // is swallowed below and the agent is never added.
                final AppModule appModule = (AppModule) loadClass.newInstance();
                String decodeString2 = StringDecoder.decode(new byte[]{}, 242);
                LogUtil.logDebug(decodeString2, StringDecoder.decode(new byte[]{}, 110));
                // The agent is added only inside this Runnable, so getAgent cannot find it until
                // the module has run it.
                appModule.runInBackground(AdSdkController.getInstance().getContext(), new Runnable() {
                    @Override
                    public void run() {
                        String decodeString3 = StringDecoder.decode(new byte[]{}, 153) + str;
                        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 72), decodeString3);
                        // Reaches this instance's list through the static getAgents accessor.
                        SocialManager.getAgents(SocialManager.this).add(appModule);
                    }
                });
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Each activity forwarder walks the agents in registration order and calls one AppModule hook
     * on each; with an empty list it does nothing.
     */
    public void activityOnActivityResult(Activity activity, int i, int i2, Intent intent) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityResult(activity, i, i2, intent);
        }
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration configuration) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityConfigChanged(activity, configuration);
        }
    }

    public void activityOnCreate(Activity activity) {
        // init runs first so that the first created activity triggers agent loading; agents that
        // register asynchronously may not yet be in the list this loop sees.
        init();
        for (AppModule appModule : this.agents) {
            appModule.onActivityRestart(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityPostCreate(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityIntentChanged(activity, intent);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityDestroy(activity);
        }
    }

    public void activityOnRestart(Activity activity) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityStart(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityStop(activity);
        }
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle bundle) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityCreate(activity, bundle);
        }
    }

    public void activityOnStop(Activity activity) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityWindowFocus(activity);
        }
    }

    public void activityonStart(Activity activity) {
        for (AppModule appModule : this.agents) {
            appModule.onActivityResume(activity);
        }
    }

    /**
     * i2 selects the agent; i, the array and the two strings go to startAction unchanged. It runs
     * on the caller's thread, unlike most methods here, and the result reaches
     * SocialAgentBridge.onAskResult as a map. With no agent there is no call and no result.
     */
    public void askPeopleForSomething(int i, String[] strArr, String str, String str2, int i2) {
        AppModule agent = getInstance().getAgent(i2);
        if (agent != null) {
            agent.startAction(i, strArr, str, str2, new ResultCallback() {
                @Override
                public void onResult(LaunchResult launchResult) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    launchResult.putInto(hashMap);
                    SocialAgentBridge.onAskResult(hashMap);
                }
            });
        }
    }

    /**
     * Calls each non-null listener in registration order; a null or empty listener list makes this
     * a no-op.
     */
    public void dispatchLaunchAppResult(String str, int i, String str2, String str3) {
        List<LaunchListener> list = this.miniProgramCallbacks;
        if (list != null && !list.isEmpty()) {
            for (LaunchListener launchListener : this.miniProgramCallbacks) {
                if (launchListener != null) {
                    launchListener.onLaunchAppResult(str, i, str2, str3);
                }
            }
        }
    }

    /**
     * Follows the same dispatch rules as dispatchLaunchAppResult.
     */
    public void dispatchLaunchMiniProgramResult(int i, String str, String str2) {
        List<LaunchListener> list = this.miniProgramCallbacks;
        if (list != null && !list.isEmpty()) {
            for (LaunchListener launchListener : this.miniProgramCallbacks) {
                if (launchListener != null) {
                    launchListener.onLaunchMiniProgramResult(i, str, str2);
                }
            }
        }
    }

    /**
     * Linear search in registration order that returns the first agent with the type, or null. For
     * example, with agents of types 2 and 1 registered in that order, getAgent(1) returns the
     * second one.
     */
    public AppModule getAgent(int i) {
        for (AppModule appModule : this.agents) {
            if (appModule.getType() == i) {
                return appModule;
            }
        }
        return null;
    }

    /**
     * Before init has run the default type is 0, so this only finds an agent that reports type 0.
     */
    public AppModule getDefaultAgent() {
        return getAgent(this.defaultAgentType);
    }

    /**
     * Returns a fresh map filled from the agent's request info, or null when the agent or its info
     * is missing.
     */
    public HashMap<String, String> getLoginResult(int i) {
        LaunchResult requestInfo;
        AppModule agent = getInstance().getAgent(i);
        if (agent != null && (requestInfo = agent.getRequestInfo()) != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            requestInfo.putInto(hashMap);
            return hashMap;
        }
        return null;
    }

    /**
     * Returns a fresh map filled from getInfo, or null when the agent or its info is missing.
     */
    public HashMap<String, String> getUserInfo(int i) {
        LaunchResult info;
        AppModule agent = getInstance().getAgent(i);
        if (agent != null && (info = agent.getInfo()) != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            info.putInto(hashMap);
            return hashMap;
        }
        return null;
    }

    /**
     * Synchronized on this and guarded by initialized, so only the first call loads; later and
     * concurrent calls return without loading.
     */
    public void init() {
        synchronized (this) {
            if (!this.initialized) {
                this.initialized = true;
                loadAgentsFromConfig(AdSdkController.getInstance().getContext());
                // Each name is loaded in turn; registration itself completes later, when each
                // module runs its background callback.
                for (String str : agentClassNames) {
                    registerAgentClass(str);
                }
                // Type 1 is kept whenever the asset is missing or unparsable, lacks the element,
                // or holds an unmatched value.
                this.defaultAgentType = 1;
                // The default agent type is read from an XML file in the assets
                try {
                    Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(AdSdkController.getInstance().getContext().getAssets().open(StringDecoder.decode(new byte[]{}, 28))).getDocumentElement();
                    if (documentElement != null) {
                        Element element = (Element) documentElement.getElementsByTagName(StringDecryptKt.decryptString(new byte[]{}, 44)).item(0);
                        if (element != null) {
                            String textContent = element.getTextContent();
                            // Matches ignore case; the four known values map to types 1 to 4 in
                            // this order, so text equal to the third value sets type 3.
                            if (textContent.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 110))) {
                                this.defaultAgentType = 1;
                            } else if (textContent.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 244))) {
                                this.defaultAgentType = 2;
                            } else if (textContent.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 32))) {
                                this.defaultAgentType = 3;
                            } else if (textContent.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 191))) {
                                this.defaultAgentType = 4;
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Posted to the main thread. It needs a non-null map with the checked key present, and the
     * type entry must hold a decimal integer or parseInt throws inside the posted task. The result
     * of queryData is discarded.
     */
    public void invite(final HashMap<String, String> hashMap) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                HashMap hashMap2 = hashMap;
                if (hashMap2 != null && hashMap2.get(StringDecryptKt.decryptString(new byte[]{}, 14)) != null) {
                    AppModule agent = SocialManager.getInstance().getAgent(Integer.parseInt((String) hashMap.get(StringDecoder.decode(new byte[]{}, 186))));
                    if (agent != null) {
                        agent.queryData(hashMap, new ResultCallback() {
                            @Override
                            public void onResult(LaunchResult launchResult) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Runs synchronously and returns the agent's isLoginRequired value, or false when the map, key
     * or agent is missing; a non-numeric type value throws NumberFormatException to the caller.
     */
    public Boolean inviteEnable(HashMap<String, String> hashMap) {
        if (hashMap != null && hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 197)) != null) {
            AppModule agent = getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 16))));
            if (agent != null) {
                return agent.isLoginRequired();
            }
        }
        return false;
    }

    /**
     * isInited, isLogined and isSupportSocialAgent return false for an unknown type instead of
     * throwing.
     */
    public boolean isInited(int i) {
        AppModule agent = getInstance().getAgent(i);
        return agent != null && agent.isAvailable();
    }

    public boolean isLogined(int i) {
        AppModule agent = getInstance().getAgent(i);
        return agent != null && agent.isLoggedIn();
    }

    public boolean isSupportSocialAgent(int i) {
        AppModule agent = getInstance().getAgent(i);
        return agent != null && agent.isSupportedOnDevice();
    }

    /**
     * When str2 is non-empty and contains one fixed substring, every occurrence of another fixed
     * string is removed before str and str2 go to recordEvent; a null str2 passes through
     * unchanged.
     */
    public void launchMiniProgram(int i, String str, String str2) {
        AppModule agent = getInstance().getAgent(i);
        if (agent != null) {
            if (!TextUtils.isEmpty(str2) && str2.contains(StringDecryptKt.decryptString(new byte[]{}, 73))) {
                str2 = str2.replace(StringDecryptKt.decryptString(new byte[]{}, 124), "");
            }
            agent.recordEvent(str, str2);
        }
    }

    // Opens the page with the first URI form when the package is installed, else with the second
    public void launchPage(int i, String str, String str2) {
        // Only type 3 does anything; any other value returns without effect.
        if (i == 3) {
            try {
                // getPackageInfo throws when the package is not installed, which drops to the
                // fallback intent below.
                AdSdkController.getInstance().getContext().getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}, 1), 0);
                Context context = AdSdkController.getInstance().getContext();
                String action = StringDecryptKt.decryptString(new byte[]{}, 234);
                Uri uri = Uri.parse(StringDecryptKt.decryptString(new byte[]{}, 34) + str);
                // A failure in this startActivity also lands in the catch and falls back to the
                // second intent.
                context.startActivity(new Intent(action, uri));
                return;
            } catch (Exception unused) {
            }
            Context context = AdSdkController.getInstance().getContext();
            Uri uri = Uri.parse(StringDecryptKt.decryptString(new byte[]{}, 70) + str2);
            String action = StringDecryptKt.decryptString(new byte[]{}, 89);
            // This second startActivity has no catch, so its failures reach the caller.
            context.startActivity(new Intent(action, uri));
        }
    }

    /**
     * The result flows through LoginTask and LoginCallback to SocialAgentBridge.onLoginResult; an
     * unknown type yields no result at all.
     */
    public void login(int i) {
        ThreadUtils.postToMainThread(new LoginTask(this, i));
    }

    public void login(int i, int i2) {
        ThreadUtils.postToMainThread(new LoginWithModeTask(this, i, i2));
    }

    /**
     * Unlike the other login overloads, a missing agent is reported by calling the callback with
     * null, so the callback must be non-null and must handle a null result.
     */
    public void login(final int i, final ResultCallback resultCallback) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                AppModule agent = SocialManager.getInstance().getAgent(i);
                if (agent != null) {
                    agent.fetchConfig(resultCallback);
                } else {
                    resultCallback.onResult(null);
                }
            }
        });
    }

    /**
     * Calls release on the agent on the main thread; unknown types are ignored.
     */
    public void logout(final int i) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                AppModule agent = SocialManager.getInstance().getAgent(i);
                if (agent != null) {
                    agent.release();
                }
            }
        });
    }

    /**
     * Calls clearCache on the agent on the main thread; unknown types are ignored.
     */
    public void openApplication(final int i) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                AppModule agent = SocialManager.getInstance().getAgent(i);
                if (agent != null) {
                    agent.clearCache();
                }
            }
        });
    }

    /**
     * Always uses the agent of type 1, whatever the default type is; the callback gets null when
     * that agent is absent.
     */
    public void openWxCustomer(final String str, final String str2, final ResultCallback resultCallback) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                AppModule agent = SocialManager.getInstance().getAgent(1);
                if (agent != null) {
                    agent.openUrl(str, str2, resultCallback);
                } else {
                    resultCallback.onResult(null);
                }
            }
        });
    }

    /**
     * Null listeners are ignored and duplicates are kept, so a listener added twice is called
     * twice per dispatch.
     */
    public void registerMiniProgramCallbacks(LaunchListener listener) {
        if (this.miniProgramCallbacks == null) {
            this.miniProgramCallbacks = new ArrayList();
        }
        if (listener != null) {
            this.miniProgramCallbacks.add(listener);
        }
    }

    /**
     * The queue is created even for a null callback. If an app id is already set, the callback
     * fires at once on this thread; while the id is null or empty it is queued until setWxAppid.
     */
    public void registerWxConfigCallback(StringValueCallback callback) {
        if (this.wxConfigCallbacks == null) {
            this.wxConfigCallbacks = new CopyOnWriteArrayList<>();
        }
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(this.wxAppId)) {
            this.wxConfigCallbacks.add(callback);
        } else {
            callback.onValue(this.wxAppId);
        }
    }

    public void setUserInfo(int i, HashMap<String, String> hashMap) {
        AppModule agent = getInstance().getAgent(i);
        if (agent != null) {
            agent.addParams(hashMap);
        }
    }

    /**
     * Notifies queued callbacks even when the new value is null or empty; those callbacks receive
     * that value and are dropped from the queue.
     */
    public void setWxAppid(String str) {
        this.wxAppId = str;
        notifyWxConfigCallbacks();
    }

    /**
     * Reads the agent type from the map as invite does; the result callback only logs the result's
     * data and ignores a null result.
     */
    public void share(final HashMap<String, String> hashMap) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                HashMap hashMap2 = hashMap;
                if (hashMap2 != null && hashMap2.get(StringDecoder.decode(new byte[]{}, 74)) != null) {
                    AppModule agent = SocialManager.getInstance().getAgent(Integer.parseInt((String) hashMap.get(StringDecoder.decode(new byte[]{}, 62))));
                    if (agent != null) {
                        agent.launch(hashMap, new ResultCallback() {
                            @Override
                            public void onResult(LaunchResult launchResult) {
                                if (launchResult != null) {
                                    String str = StringDecryptKt.decryptString(new byte[]{}, 168) + launchResult.getData();
                                    Log.i(StringDecryptKt.decryptString(new byte[]{}, 234), str);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Uses the same lookup as share but calls the agent's requestAuth; the result is only logged.
     */
    public void shareWithDialog(final HashMap<String, String> hashMap) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                HashMap hashMap2 = hashMap;
                if (hashMap2 != null && hashMap2.get(StringDecoder.decode(new byte[]{}, 249)) != null) {
                    AppModule agent = SocialManager.getInstance().getAgent(Integer.parseInt((String) hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 12))));
                    if (agent != null) {
                        agent.requestAuth(hashMap, new ResultCallback() {
                            @Override
                            public void onResult(LaunchResult launchResult) {
                                if (launchResult != null) {
                                    String str = StringDecoder.decode(new byte[]{}, 253) + launchResult.getData();
                                    Log.i(StringDecoder.decode(new byte[]{}, 64), str);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Request type 0 reloads through loadData and any other value goes to requestUserInfo; both
     * report to SocialAgentBridge.onUserInfoResult.
     */
    public void updateUserInfo(int i, int i2) {
        ThreadUtils.postToMainThread(new UpdateUserInfoTask(this, i, i2));
    }

    /**
     * The callback receives null when no agent has this type.
     */
    public void updateUserInfo(final int i, final ResultCallback resultCallback) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                AppModule agent = SocialManager.getInstance().getAgent(i);
                if (agent != null) {
                    agent.loadData(resultCallback);
                } else {
                    resultCallback.onResult(null);
                }
            }
        });
    }

    // Hands the app id to every waiting callback once and removes it
    private void notifyWxConfigCallbacks() {
        // Locks the class object, not this, so it does not serialize with init.
        synchronized (SocialManager.class) {
            CopyOnWriteArrayList<StringValueCallback> copyOnWriteArrayList = this.wxConfigCallbacks;
            if (copyOnWriteArrayList != null && copyOnWriteArrayList.size() != 0) {
                // The copy-on-write iterator walks a snapshot, so removing entries during the loop
                // does not disturb it; remove deletes the first equal entry, so a callback queued
                // twice is called twice.
                Iterator<StringValueCallback> it = this.wxConfigCallbacks.iterator();
                while (it.hasNext()) {
                    StringValueCallback next = it.next();
                    next.onValue(this.wxAppId);
                    this.wxConfigCallbacks.remove(next);
                }
                return;
            }
            // Reached only when nothing is queued.
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 45), StringDecryptKt.decryptString(new byte[]{}, 229));
        }
    }

    /**
     * The caller's callback is passed straight to launch; when the map, key or agent is missing it
     * is never called.
     */
    public void share(final HashMap<String, String> hashMap, final ResultCallback resultCallback) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                HashMap hashMap2 = hashMap;
                if (hashMap2 != null && hashMap2.get(StringDecoder.decode(new byte[]{}, 116)) != null) {
                    AppModule agent = SocialManager.getInstance().getAgent(Integer.parseInt((String) hashMap.get(StringDecoder.decode(new byte[]{}, 112))));
                    if (agent != null) {
                        agent.launch(hashMap, resultCallback);
                    }
                }
            }
        });
    }

    /**
     * As with the callback form of share, a missing map, key or agent means the callback is never
     * called.
     */
    public void shareWithDialog(final HashMap<String, String> hashMap, final ResultCallback resultCallback) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                HashMap hashMap2 = hashMap;
                if (hashMap2 != null && hashMap2.get(StringDecoder.decode(new byte[]{}, 36)) != null) {
                    AppModule agent = SocialManager.getInstance().getAgent(Integer.parseInt((String) hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 172))));
                    if (agent != null) {
                        agent.requestAuth(hashMap, resultCallback);
                    }
                }
            }
        });
    }

    /**
     * Creates the instance on first use and returns that same instance on every later call.
     */
    public static SocialManager getInstance() {
        if (instance == null) {
            instance = new SocialManager();
        }
        return instance;
    }

    /**
     * Returns the instance's live agents list, not a copy; the registration callback adds agents
     * through it.
     */
    public static List getAgents(SocialManager socialManager) {
        return socialManager.agents;
    }
}
