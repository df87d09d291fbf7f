package ad.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lanlano.ndgdyl.pscpixktk;
import com.lib.strings.StringDecoder;
import com.qq.e.base.IInApp;
import com.adsource.identity.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import ad.core.base.common.callback.ActionDispatcher;
import ad.core.base.common.callback.listener.DisplayLimiter;
import ad.core.base.common.callback.listener.LoadTracker;
import ad.core.base.common.callback.listener.StartupListener;
import app.sdk.core.util.singleton.Singleton;
import app.util.ConfigLoader;
import app.util.LogUtil;
import app.util.MainThreadRunner;
import app.util.ThreadUtils;
import app.telemetry.report.AdSdkController;
import ad.core.base.config.params.AdParamStore;
import app.config2.ConfigManager;
import app.remote.config2.SplashConfig;
import ad.box.util.AdLoader;
import ad.core.sdk.util.LoadState;
import ads.nativead.view.AdClickView;
import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;
import org.w3c.dom.Element;

public final class BannerManager extends Singleton
{	
	private List<BaseAdSource> adPlugins = new ArrayList<>();
    private ConcurrentHashMap<Integer, AdInfo> ads = new ConcurrentHashMap<>();
    private int bannerHeight = -1;
    private boolean enabled = true;
    private Application application = null;
    private int state = 1;

	private static final List<String> pluginClassNames = new ArrayList<>();

    private static final boolean assertionsOff;

    public static BannerManager getPlugin() {
        return (BannerManager) Singleton.getInstance(BannerManager.class);
    }

    static {
        assertionsOff = true;
    }

    private int displayMode = 0;
    private int savedWidth = -3;

    public BannerManager()
    {
        new Handler(Looper.getMainLooper());
    }

    public void applicationAttachBaseContext(Application app, Context base)
    {
    	application = app;
        loadPluginConfig();
    	loadPlugins();
    	if(adPlugins.size() > 0)
    	{
    		for(int i = 0; i < adPlugins.size(); i++)
    		{
    			adPlugins.get(i).applicationAttachBaseContext(app, base);
    		}
    	}
    	StartupListener listener = ActionDispatcher.listener;
    	if (listener != null)
			listener.onAttach();
		AdLoader.loadSettings();
    }

    private void loadPlugins()
    {
    	for (String className : pluginClassNames)
        {
    		loadPlugin(className);
        }
	}

	private void loadPlugin(String className) {
		if (className == null) return;

		ClassLoader classLoader = BannerManager.class.getClassLoader();
        try {
			if (!assertionsOff && classLoader == null)
				throw new AssertionError();
			Class<?> pluginClass = classLoader.loadClass(className);
			if (BaseAdSource.class.isAssignableFrom(pluginClass)) {
				BaseAdSource instance = (BaseAdSource) pluginClass.newInstance();
				if (instance.init(getCurrentActivity())) {
					adPlugins.add(instance);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void applicationOnCreate(Application app)
    {
    	application = app;

        if(adPlugins.size() > 0)
    	{
    		for(int i = 0; i < adPlugins.size(); i++)
    		{
    			adPlugins.get(i).applicationOnCreate(app);
    		}
    	}
    }

    // reads the plugin class names from the configured xml entries
    public void loadPluginConfig() {

        pluginClassNames.clear();
        List strAdList;
        try {
            String adAreaUrl = ConfigManager.getShared().decrypt(StringDecoder.decode(new byte[]{}, 52));
            strAdList = ConfigLoader.readAdConfigs(application, adAreaUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 114), StringDecryptKt.decryptString(new byte[]{}, 83) + strAdList.size());

            for(int i = 0; i < strAdList.size(); i++)
            {
                String strXml = (String) strAdList.get(i);

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setExpandEntityReferences(false);
                Element rootElement = factory.newDocumentBuilder()
                        .parse(new ByteArrayInputStream(strXml.getBytes())).getDocumentElement();
                if(rootElement == null)
                    continue;

                Element elementRoute = (Element) rootElement.getElementsByTagName(StringDecryptKt.decryptString(new byte[]{}, 187)).item(0);

                if(elementRoute == null)
                    continue;
                if(pluginClassNames.contains(elementRoute.getTextContent()))
                    continue;

                pluginClassNames.add(elementRoute.getTextContent());
           }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public List<AdInfo> ads(String adsJsonArray) {
        if (TextUtils.isEmpty(adsJsonArray)) return null;
        String[] jsons = adsJsonArray.split(StringDecoder.decode(new byte[]{83}, 110));
        List<AdInfo> ads = new ArrayList<>();
        for (int i=0; i<jsons.length; i++) {
            ads.add(findAdFromMap(AdLoader.parseJsonMap(jsons[i])));
        }
        return ads;
    }

    private AdInfo findAdFromMap(HashMap<String, String> adData) {
        return findAd(adData, true);
    }

    private AdInfo findAd(HashMap<String, String> adData, boolean init) {
        if (adData == null) return null;
        String id = adData.get(StringDecoder.decode(new byte[]{}, 96));
        if (id == null) return null;
        AdInfo ad = ads.get(Integer.parseInt(id));
        if (init && ad != null && adData.size() > 5) {
            ad.updateParams(adData);
        }
        return ad;
    }

    public AdInfo getAd(String jsonMap)
    {
    	if(TextUtils.isEmpty(jsonMap)) return null;
    	return findAdFromMap(AdLoader.parseJsonMap(jsonMap));
    }

    public AdClickView loadNativeAd(String adInfo) {
        return requestNativeAd(adInfo, 0, 0, 0, 0);
    }

    // calls a no-argument method of a class looked up by name
    public int[] invokeProbe() {
        int[] result = {0, 0};
        Class<?> probeClass;
        try {
            probeClass = Class.forName(StringDecoder.decode(new byte[]{}, 13));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } catch (Throwable e) {
            return result;
        }
        String methodName = StringDecoder.decode(new byte[]{}, 188);
        try {
            probeClass.getDeclaredMethod(methodName).invoke(probeClass.newInstance());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // ignored
        }
        return result;
    }

    public void loadAD(String adInfo)
    {
        final AdInfo ad = new AdInfo();

        boolean sucess = ad.parse(adInfo);
        if (!sucess) return;
		synchronized (this) {
	        this.ads.put(ad.getId(), ad);
	        MainThreadRunner.runOnMainThread(new Runnable() {
	                    @Override
	                    public void run() {
	                        String name = ad.getSourceName();
	
	                        BaseAdSource plugin = findPlugin(name);
	                        if (plugin != null) {
	                            if ((ad
	                                    .getType()
	                                    .equals(StringDecryptKt.decryptString(new byte[]{}, 98))) ||
	                                    (ad
	                                            .getType()
	                                            .equals(StringDecryptKt.decryptString(new byte[]{}, 222))) ||
	                                    (ad
	                                            .getType()
	                                            .contains(StringDecoder.decode(new byte[]{}, 234))) ||
	                                    (ad
	                                            .getType()
	                                            .equals(StringDecoder.decode(new byte[]{}, 170)))) {
	                                ad.setViewListener(new AdInfo.ViewListener() {
	                                    @Override
	                                    public void onViewCreated(AdClickView view) {
	                                        NativeAdProxy.getInstance().putView(ad.getId(), view);
	                                        String infoLog = StringDecryptKt.decryptString(new byte[]{}, 63) + ad.getId();
	                                        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 133), infoLog);
	                                    }
	
	                                    @Override
	                                    public void onError(String a, String b) {
	                                        String infoLog = StringDecoder.decode(new byte[]{}, 105) + ad.getId();
	                                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 33), infoLog);
	                                    }
	                                });
	                            }
	
	                            ad.markLoading();
	                            plugin.loadAD(ad);
	
	                            AnalyticsTracker.getInstance()
	                                    .onRequest(ad.getType());
	                        } else {
	                            ad.onLoadFailed("",
	                                    StringDecryptKt.decryptString(new byte[]{}, 197) + name);
	                            String infoLog = StringDecryptKt.decryptString(new byte[]{}, 76) + name;
	                            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 80), infoLog);
	                        }
	                    }
	                }

			);
		}
	}

    public void reportResult(String adInfo, boolean success, int code) {
        AdInfo ad = findAd(AdLoader.parseJsonMap(adInfo), false);
        if (ad != null) {
            if (success) {
                ad.reportSuccess();
            } else {
                ad.reportFailure(code);
            }
        }
    }

    public void onAdMessage(String adInfo) {
    }

    public void markShown(String adInfo) {
        AdInfo ad = findAdFromMap(AdLoader.parseJsonMap(adInfo));
        if (ad != null) {
            ad.markShown();
        }
    }

    public void setPriority(String adInfo, int priority) {
        AdInfo ad = findAdFromMap(AdLoader.parseJsonMap(adInfo));
        if (ad != null) {
            ad.putParam(StringDecoder.decode(new byte[]{}, 137), String.valueOf(priority));
        }
    }

    public void checkAD(String adInfo) {
        final AdInfo ad = findAdFromMap(AdLoader.parseJsonMap(adInfo));
        if (ad == null) return;
        synchronized (this) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String name = ad.getSourceName();
                    BaseAdSource adSourcePlugin = findPlugin(name);
                    if (adSourcePlugin != null) {
                        adSourcePlugin.checkAD(ad);
                    } else {
                        String infoLog = StringDecoder.decode(new byte[]{}, 77) + name;
                        String tag = StringDecryptKt.decryptString(new byte[]{}, 229);
                        LogUtil.logDebug(tag, infoLog);
                    }
                }
            });
        }
    }

    public void closeAD(String adInfo) {
        final AdInfo ad = findAdFromMap(AdLoader.parseJsonMap(adInfo));
        if (ad == null) return;
        synchronized (this) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    closeAdInstance(ad);
                }
            });
        }
    }

    public ParentedActivityHost createListener(final AdInfo adInfo) {
        return new ParentedActivityHost() {
            @Override
            public void onViewEvent(View adView, String adTypeStr) {
                String errorInfo = StringDecoder.decode(new byte[]{}, 135);
                LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 176), errorInfo);
                if ((adInfo != null) && ((
                        adInfo
                                .getType()
                                .equals(StringDecoder.decode(new byte[]{}, 143))) ||
                        (adInfo
                                .getType()
                                .equals(StringDecryptKt.decryptString(new byte[]{}, 10))) ||
                        (adInfo
                                .getContainerType()
                                .equals(StringDecoder.decode(new byte[]{}, 81))))) {
                    adInfo.markShown();
                }

                if (!adInfo
                        .getPositionName().equals(StringDecoder.decode(new byte[]{}, 78)) &&
                        !adInfo
                                .getPositionName().equals(StringDecryptKt.decryptString(new byte[]{}, 132))) {
                    if (adInfo
                            .getPositionName().equals(StringDecoder.decode(new byte[]{}, 249))) {
                        getPlugin().addAdView(adView, StringDecryptKt.decryptString(new byte[]{}, 117));

                        return;
                    }
                    if (adInfo
                            .getPositionName().contains(StringDecoder.decode(new byte[]{}, 144))) {
                        getPlugin().addAdView(adView, StringDecoder.decode(new byte[]{}, 103));

                        return;
                    }
                    if (adInfo
                            .getPositionName().contains(StringDecryptKt.decryptString(new byte[]{}, 212))) {
                        adView.setAlpha(0.0F);
                        getPlugin().addAdView(adView, StringDecryptKt.decryptString(new byte[]{}, 237));

                        return;
                    }
                    if ((adInfo
                            .getContainerType().equals(StringDecryptKt.decryptString(new byte[]{}, 76))) &&
                            (adInfo
                                    .shouldOverlay())) {
                        getPlugin().addAdView(adView, StringDecryptKt.decryptString(new byte[]{}, 5));

                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 79), StringDecryptKt.decryptString(new byte[]{}, 150));

                        return;
                    }
                    if ((adInfo
                            .getPositionName().equals(StringDecoder.decode(new byte[]{}, 223))) ||
                            (adInfo
                                    .getPositionName()
                                    .equals(StringDecoder.decode(new byte[]{}, 41)))) {
                        getPlugin().addAdView(adView, StringDecoder.decode(new byte[]{}, 43));

                        return;
                    }
                    if (!adInfo
                            .getContainerType()
                            .equals(StringDecryptKt.decryptString(new byte[]{}, 159)) &&
                            !adInfo
                                    .getContainerType()
                                    .equals(StringDecryptKt.decryptString(new byte[]{}, 239))) {
                        getPlugin().addAdView(adView, adTypeStr);

                        return;
                    }
                } else if (adInfo.useCustomContainer()) {
                    getPlugin().addAdView(adView, StringDecoder.decode(new byte[]{}, 112), adInfo);

                    return;
                }

                getPlugin().addAdView(adView, adTypeStr, adInfo);
            }

            @Override
            public Activity getActivity() {
                return BannerManager.this.getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return BannerManager.this.getContainer(adInfo.getContainerType());
            }
        };
    }

    public void addAdView(View adView, String screenName)
    {
        attachView(adView, screenName, getContainer(screenName));
    }

    public void addAdView(View adView, String screenName, AdInfo ad) {
        attachView(adView, screenName, getContainerFor(screenName, ad));
    }

    private void attachView(View adView, String screenName, ViewGroup parent) {
        if (parent != null) {
            if ((!StringDecoder.decode(new byte[]{}, 43).equals(screenName)) &&
                    (!StringDecryptKt.decryptString(new byte[]{}, 147).equals(screenName))) {
                parent.removeAllViews();
            }

            if ((StringDecryptKt.decryptString(new byte[]{}, 191).equals(screenName)) ||
                    (StringDecoder.decode(new byte[]{}, 94).equals(screenName))) {
                try {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                    }
                    adView.setLayoutParams(params);
                } catch (Exception ia) {
                    String ib = ia.getMessage();
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 109), ib);
                }
            } else if ((StringDecoder.decode(new byte[]{}, 113).equals(screenName)) ||
                    (StringDecoder.decode(new byte[]{}, 45).equals(screenName)))
            {
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            View target = adView;
            if (adView.getParent() != null) {
                target = (View) adView.getParent();
            }
            parent.addView(target);
        }
    }

    // after a delay, runs the probe for ads of the matching container types
    private void applyLayoutParams(AdInfo ad) {
        if (ad != null && ad.getContainerType().equals(StringDecoder.decode(new byte[]{}, 70))
                || ad.getContainerType().equals(StringDecoder.decode(new byte[]{}, 225))) {
            ThreadUtils.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    BannerManager.this.invokeProbe();
                }
            }, 2000L);
        }
    }

    private void adjustContainerGravity(AdInfo ad) {
        String type = ad.getType();
        String containerType = ad.getContainerType();
        String infoLog = StringDecryptKt.decryptString(new byte[]{}, 126) + type
                + StringDecryptKt.decryptString(new byte[]{}, 38) + containerType
                + StringDecryptKt.decryptString(new byte[]{}, 134) + ad.getLayoutCode();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 133), infoLog);
        if (TextUtils.equals(type, StringDecryptKt.decryptString(new byte[]{}, 152))
                || TextUtils.equals(type, StringDecryptKt.decryptString(new byte[]{}, 40))
                || TextUtils.equals(containerType, StringDecoder.decode(new byte[]{}, 97))
                || TextUtils.equals(containerType, StringDecryptKt.decryptString(new byte[]{}, 15))) {
            try {
                int layoutCode = ad.getLayoutCode();
                FrameLayout layout = getContainerFor(StringDecryptKt.decryptString(new byte[]{}, 143), ad);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                if (!ad.getPositionName().startsWith(StringDecryptKt.decryptString(new byte[]{}, 46))) {
                    return;
                }
                if (layoutCode < 100) {
                    layoutParams.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                } else {
                    // codes from 100 up keep the remainder as a parameter and align to the top
                    ad.putParam(StringDecryptKt.decryptString(new byte[]{}, 82), "" + (layoutCode - 100));
                    layoutParams.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                }
                layout.setLayoutParams(layoutParams);
                String advJson = ad.getParam(StringDecryptKt.decryptString(new byte[]{}, 74));
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 16),
                        StringDecryptKt.decryptString(new byte[]{}, 2) + advJson);
                if (!TextUtils.isEmpty(advJson)) {
                    JSONObject json = new JSONObject(advJson);
                    byte[] key = new byte[]{115, 57, 97, 54, 119, 54, 55, 105, 114, 50, 73, 117, 73, 51, 89, 61, 10};
                    if (json.optInt(StringDecryptKt.decryptString(key, 202)) == 1) {
                        layoutParams.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        layout.setLayoutParams(layoutParams);
                    }
                }
            } catch (Exception e) {
                LogUtil.logDebugError(StringDecoder.decode(new byte[]{}, 71),
                        StringDecryptKt.decryptString(new byte[]{}, 104), e);
            }
        }
    }

    public Application getApplication() {
        return this.application;
    }

    public AdClickView getNativeView(AdInfo ad) {
        if (ad != null) {
            String infoLog = StringDecryptKt.decryptString(new byte[]{}, 48) + ad.getId() + StringDecoder.decode(new byte[]{}, 125) + ad.getType();
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 185), infoLog);
            AdClickView adview = (AdClickView) NativeAdProxy.getInstance().getNativeValue(ad.getId());
            if (adview != null) {
                adview.getAdInfo().syncFrom(ad);
            }
            return adview;
        }

        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 195));

        return null;
    }

	public boolean showNativeView(AdClickView clickView, ActivityViewHost listener) {
		if ((clickView != null) && (clickView.getAdInfo() != null)) {
            try {
                AdInfo oAdInfo = clickView.getAdInfo();
                AdInfo exitAd = getAdById(oAdInfo.getId());

                HashMap<String, String> map = oAdInfo.getParams();
                if (!oAdInfo.getContainerType().equals(StringDecryptKt.decryptString(new byte[]{}, 199))) {
                    AdParamStore.save(map);
                }

                exitAd.update(oAdInfo);

                if (ads.size() > 30) {
                    removeInvalidAds();
                }

                String tag = StringDecryptKt.decryptString(new byte[]{}, 235);
                LogUtil.logDebug(tag, StringDecryptKt.decryptString(new byte[]{}, 10) + oAdInfo);

                applyLayoutParams(oAdInfo);
                return NativeAdProxy.getInstance().show(clickView, listener);
            } catch (Exception ia) {
                // failures are reported as "not shown"
            }
        }
        return false;
	}

    public void releaseNativeAD(String adInfo) {
        NativeAdProxy.getInstance().release(adInfo);
    }

    public AdClickView requestNativeAd(String adInfo, int width, int height, int xLayout, int yLayout) {
        HashMap<String, String> map = AdLoader.parseJsonMap(pscpixktk.NLUlTQrcExwPfmbtEQuG(adInfo, width, height, xLayout, yLayout, 0));
        if (map.containsKey(StringDecoder.decode(new byte[]{}, 143))) {
            AdInfo ad = new AdInfo(map);
            return getNativeView(ad);
        }
        String infoLog = (StringDecoder.decode(new byte[]{}, 252) + adInfo);
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 102), infoLog);
        return null;
    }

    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> containers = new ConcurrentHashMap<String, HashMap<String, FrameLayout>>();

    private FrameLayout createContainer(Activity activity, String type, AdInfo ad) {
        FrameLayout container;
        String configActivity = ConfigManager.getShared().decrypt(StringDecryptKt.decryptString(new byte[]{}, 100));
        String activityName = activity.getClass().getName();

        String containerLogInfo = StringDecoder.decode(new byte[]{}, 116) + configActivity + StringDecoder.decode(new byte[]{}, 141) + activityName;
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 238), containerLogInfo);

        if ((type.equals(StringDecoder.decode(new byte[]{}, 198))) && (TextUtils.equals(activityName, configActivity))) {
            return null;
        }


        String sKey = "" + activity.hashCode();
        HashMap<String, FrameLayout> map = containers.get(sKey);
        if (map != null) {
            if ((map.containsKey(type)) && (ad == null)) {
                FrameLayout container1 = map.get(type);
                if (container1.getParent() != null)
                    ((ViewGroup)container1.getParent()).removeView(container1);
                activity.addContentView(container1, container1.getLayoutParams());
                return container1;
            }
            if ((ad != null) && (map.containsKey(ad.getPositionName()))) {
                FrameLayout container1 = map.get(ad.getPositionName());
                if (container1.getParent() != null)
                    ((ViewGroup)container1.getParent()).removeView(container1);
                activity.addContentView(container1, container1.getLayoutParams());
                return container1;
            }
            if ((ad != null) && ((ad.getContainerType().equals(StringDecryptKt.decryptString(new byte[]{}, 13))) || (ad
                    .getContainerType().equals(StringDecryptKt.decryptString(new byte[]{}, 162))))) {
                container = map.get(ad.getPositionName());
                if (container != null) {
                    return container;
                }
                String containerForLog = StringDecoder.decode(new byte[]{}, 232) + ad.getPositionName();
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 103), containerForLog);
                return createPositionContainer(ad, activity, map);
            }
        } else {
            map = new HashMap<String, FrameLayout>();
            FrameLayout containMain = new FrameLayout(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            containMain.setTag(StringDecryptKt.decryptString(new byte[]{}, 226));
            activity.addContentView(containMain, lp);
            map.put(StringDecoder.decode(new byte[]{}, 175), containMain);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 250), containMain);

            FrameLayout containBanner = new FrameLayout(activity);
            containBanner.setTag(StringDecryptKt.decryptString(new byte[]{}, 71));
            WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 147));
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width  = dm.widthPixels;
            int height = dm.heightPixels;
            // width becomes the short side, height the long side
            if (width >= height) {
                int i = height;
                height = width;
                width = i;
            }
            if ( ((float)width / (float)height > 0.8) || (SplashConfig.getInstance().getLayoutMode() == 0 )) {
                bannerHeight = height * 3 / 5;
            } else {
                bannerHeight = -1;
            }

            String containerAddInfo1 = StringDecryptKt.decryptString(new byte[]{}, 134) + bannerHeight + StringDecoder.decode(new byte[]{}, 55) + dm.heightPixels;
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 67), containerAddInfo1);

            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(bannerHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            activity.addContentView(containBanner, lp1);
            map.put(StringDecoder.decode(new byte[]{}, 200), containBanner);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 137), containBanner);

            FrameLayout containBanner1 = new FrameLayout(activity);
            containBanner1.setTag(StringDecoder.decode(new byte[]{}, 10));
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(bannerHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            lp2.bottomMargin = 100;
            activity.addContentView(containBanner1, lp2);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 184), containBanner1);
            createPositionContainer(ad, activity, map);

            FrameLayout containOut = new FrameLayout(activity);
            containOut.setTag(StringDecoder.decode(new byte[]{}, 239));
            FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.addContentView(containOut, lp3);
            map.put(StringDecoder.decode(new byte[]{}, 203), containOut);

            FrameLayout containOutBack = new FrameLayout(activity);
            containOutBack.setTag(StringDecoder.decode(new byte[]{}, 40));
            FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.addContentView(containOutBack, lp4);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 196), containOutBack);

            FrameLayout containTopBack = new FrameLayout(activity);
            FrameLayout containTopFore = new FrameLayout(activity);
            FrameLayout.LayoutParams lpTop = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            containTopBack.setTag(StringDecoder.decode(new byte[]{}, 104));
            containTopFore.setTag(StringDecoder.decode(new byte[]{}, 96));
            activity.addContentView(containTopBack, lpTop);
            activity.addContentView(containTopFore, lpTop);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 13), containTopFore);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 221), containTopBack);
            map.put(StringDecoder.decode(new byte[]{}, 112), containTopBack);

            FrameLayout containMainBack = new FrameLayout(activity);
            FrameLayout.LayoutParams lp5 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containMainBack.setTag(StringDecryptKt.decryptString(new byte[]{}, 237));
            activity.addContentView(containMainBack, lp5);
            map.put(StringDecoder.decode(new byte[]{}, 174), containMainBack);

            FrameLayout containStart = new FrameLayout(activity);
            FrameLayout.LayoutParams lp6 = new FrameLayout.LayoutParams(1, 1);
            activity.addContentView(containStart, lp6);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 33), containStart);

            FrameLayout containSearch = new FrameLayout(activity);
            FrameLayout.LayoutParams lp7 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.addContentView(containSearch, lp7);
            map.put(StringDecoder.decode(new byte[]{}, 102), containSearch);

            FrameLayout containSearch1 = new FrameLayout(activity);
            FrameLayout.LayoutParams lp8 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.addContentView(containSearch1, lp8);
            map.put(StringDecoder.decode(new byte[]{}, 96), containSearch1);
            containSearch1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            FrameLayout containCover = new FrameLayout(activity);
            FrameLayout.LayoutParams lp9 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containCover.setTag(StringDecoder.decode(new byte[]{}, 2));
            activity.addContentView(containCover, lp9);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 187), containCover);
            map.put(StringDecoder.decode(new byte[]{}, 234), containCover);

            containers.put(sKey, map);
            container = map.get(type);
            if (container != null) {
                return container;
            }
        }

        container = new FrameLayout(activity);
        FrameLayout.LayoutParams lp0 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setTag(type);
        activity.addContentView(container, lp0);
        map.put(type, container);
        containers.put(sKey, map);
        return container;
    }

    public FrameLayout getContainer(String type) {
        Activity curActivity = getCurrentActivity();

        if (null == curActivity) return null;

        if ((!type.equals(StringDecryptKt.decryptString(new byte[]{}, 154)) && !type.equals(StringDecoder.decode(new byte[]{}, 27))) || (curActivity instanceof IInApp))
            return createContainer(curActivity, type, null);
        else
            return null;
    }

    public FrameLayout getContainerFor(String type, AdInfo ad) {
        Activity curActivity = AdSdkController.getInstance().getTopActivity();
        if (curActivity == null) {
            return null;
        }
        String containerForLog = StringDecryptKt.decryptString(new byte[]{}, 2) + curActivity.getLocalClassName();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 82), containerForLog);
        if ((type.equals(StringDecoder.decode(new byte[]{}, 2)) && !(curActivity instanceof IInApp))
                || type.equals(StringDecoder.decode(new byte[]{}, 194))) {
            return null;
        }
        return createContainer(curActivity, type, ad);
    }

    public Activity getCurrentActivity() {
        Activity curActivity = AdSdkController.getInstance().getActivity();

        if (curActivity != null) {
            String containerForLog = StringDecryptKt.decryptString(new byte[]{}, 120) + curActivity.getLocalClassName();
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 31), containerForLog);
        }

        return (null == curActivity ? AdManager.getInstance().getActivity() : curActivity);
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        for (BaseAdSource plugin : adPlugins) {
            if (plugin != null) {
                plugin.onDestroy();
            }
        }
        if (activity != null) {
            containers.remove("" + activity.hashCode());
        }
    }

    public void activityOnResume(Activity activity) {
        String infoLog = StringDecryptKt.decryptString(new byte[]{}, 213);

        String className = StringDecryptKt.decryptString(new byte[]{}, 188);
        LogUtil.logDebug(infoLog, className);

        for (BaseAdSource plugin : adPlugins)
            if (plugin != null) {
                plugin.onResume();
            }
    }

    public void dispatchTouchEvent(MotionEvent event)
    {
    	 String infoLog = StringDecoder.decode(new byte[]{}, 69);
         String className = StringDecryptKt.decryptString(new byte[]{}, 218);
         LogUtil.logDebug(infoLog, className);

    	for (BaseAdSource plugin : adPlugins)
            if (plugin != null) {
                plugin.dispatchTouchEvent(event);
            }
    }

    public void activityOnPause(Activity activity) {
        for (BaseAdSource plugin : adPlugins)
            if (plugin != null) {
                plugin.onPause();
            }
    }

    public void removeAd(AdInfo ad) {
        if (ad == null) {
            return;
        }
        int adId = ad.getId();
        if (ads.containsKey(adId)) {
            ads.remove(Integer.valueOf(adId));
        }

        String adType = ad.getType();
        if ((adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 204))) || (adType.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 200)))) {
            NativeAdProxy.getInstance().remove(adId);
        }

        ad.destroy();
    }

    public int getLoadState(int adId) {
        AdInfo ad = getAdById(adId);
        if (ad != null) {
            return ad.getLoadState();
        }

        return 0;
    }

    public boolean openAD(AdInfo ad, final ActivityViewHost listener) {
        DisplayLimiter limiter = ActionDispatcher.displayLimiter;
        if ((limiter != null) && (limiter.isEnabled()) && (ActionDispatcher.displayLimiter.isLimited(ad.getPositionName())) && (!ad.ignoresLimit())) {
            ad.onShowFailed(StringDecoder.decode(new byte[]{}, 29), "");
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 206));

            ad.markBlocked();

            return false;
        }
        final AdInfo exitAd = getAdById(ad.getId());
        if (exitAd != null) {
            HashMap<String, String> oAdParamsMap = exitAd.getParams();

            if (!ad.getContainerType().equals(StringDecoder.decode(new byte[]{}, 46))) {
                AdParamStore.save(oAdParamsMap);
            }

            exitAd.update(ad);

            String adSName = exitAd.getSourceName();

            if (ads.size() > 30) {
                removeInvalidAds();
            }

            String containerAddInfo1 = StringDecryptKt.decryptString(new byte[]{}, 195) + exitAd.getShowCount();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 70), containerAddInfo1);

            applyLayoutParams(exitAd);

            final BaseAdSource adInstance = findPlugin(adSName);
            String adTypeStr = exitAd.getType();
            adjustContainerGravity(exitAd);
            if (adInstance == null) {
                exitAd.onShowFailed("", StringDecryptKt.decryptString(new byte[]{}, 176) + adSName);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 226) + adSName);

                NativeAdProxy.getInstance().remove(exitAd.getId());

                return false;
            }

            exitAd.markReady();
            if ((!adTypeStr.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 198))) && (!adTypeStr.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 175)))) {
                if (getNativeView(ad) != null) {
                    String type1 = exitAd.getType();
                    if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 153), type1)) {
                        return NativeAdProxy.getInstance().open(exitAd, listener);
                    }
                }

                exitAd.markOpening();

                ThreadUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            adInstance.openAD(exitAd, listener);
                        else
                            adInstance.openAD(exitAd, createListener(exitAd));
                    }
                });
                return true;
            }
            return NativeAdProxy.getInstance().open(exitAd, listener);
        }
        String requestOrderErrorLog = StringDecoder.decode(new byte[]{}, 143);
        LogUtil.logDebugTrace(requestOrderErrorLog, StringDecryptKt.decryptString(new byte[]{}, 62));

        return false;
    }

    public boolean isNativeReady(AdInfo ad) {
        return NativeAdProxy.getInstance().isReady(ad);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void closeAdInstance(AdInfo ad) {
        String closeADLog = StringDecryptKt.decryptString(new byte[]{}, 236) + ad;
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 48), closeADLog);

        AdInfo exitAd = getAdById(ad.getId());
        if (exitAd == null) {
            return;
        }

        if ((ad.getState() == AdInfo.STATE_CLOSED || exitAd.getState() == AdInfo.STATE_CLOSED) && ((exitAd.getStatusName().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 180))) || (exitAd
                .getStatusName().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 175))) || (exitAd
                .getStatusName().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 143)))))
            return;

        exitAd.update(ad);
        String sourceName = exitAd.getSourceName();
        final BaseAdSource adSource = findPlugin(sourceName);

        String containerAddInfo1 = StringDecoder.decode(new byte[]{}, 196) + sourceName + StringDecoder.decode(new byte[]{}, 226) + ad.getPositionName() + StringDecryptKt.decryptString(new byte[]{}, 119) + ad.getType() + StringDecryptKt.decryptString(new byte[]{}, 114) + ad.getContainerType();

        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 160), containerAddInfo1);


        if ((!exitAd.getType().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 232))) &&
                (!TextUtils.equals(exitAd.getType(), StringDecryptKt.decryptString(new byte[]{}, 233))) &&
                ((!(TextUtils.equals(exitAd.getType(), StringDecoder.decode(new byte[]{}, 209)))) || (getNativeView(ad) == null))) {
            if (adSource != null)
                adSource.closeAD(exitAd);
            else
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 104), StringDecryptKt.decryptString(new byte[]{}, 139) + sourceName);
        } else {
            NativeAdProxy.getInstance().close(exitAd.getId());
        }

    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void hideBanner() { hideBanner(false); }

    public void destroyAD(String strAdInfo) {
        releaseNativeAD(strAdInfo);
    }

    public void setEnabled(boolean open) { enabled = open; }

    public void setBannersHidden(boolean hidden) {
        if (hidden) {
            hideBanner(true);
        } else {
            showBanner();
        }
    }

    public void discardAD(String adInfo) {
        final AdInfo ad = findAdFromMap(AdLoader.parseJsonMap(adInfo));
        if (ad == null) {
            return;
        }
        ad.discard();
        AdManager.getInstance().onDiscard(ad);
        final BaseAdSource plugin = findPlugin(ad.getSourceName());
        if (plugin != null) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String type = ad.getType();
                        if (type.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 132))
                                || type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 170))) {
                            NativeAdProxy.getInstance().remove(ad.getId());
                        }
                        plugin.clearTimeOutAd(ad);
                        BannerManager.this.removeInvalidAds();
                    } catch (Throwable e) {
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 59),
                                StringDecoder.decode(new byte[]{}, 172));
                    }
                }
            });
        }
    }

    public void openAD(String strAdInfoList) {
        List<AdInfo> list = getPlugin().ads(strAdInfoList);
        AdInfo ad = null;
        if (list != null) {
            ad = list.get(0);
            if (list.size() > 1) {
                ad.putParam(StringDecoder.decode(new byte[]{}, 34), strAdInfoList);
            }
        }
        HashMap<String, String> adParamsMap = AdLoader.parseJsonMap(strAdInfoList);
        if (ad != null) {
            ad.updateParams(adParamsMap);
            synchronized (this) {
                final AdInfo adInfo = ad;
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        openAD(adInfo, createListener(adInfo));
                    }
                });
            }
        }
    }

    public void hideBannerContainer(FrameLayout adContainer, boolean bDismiss) {
        String processName = DeviceInfo.getProcessName();
        String infoLog = StringDecryptKt.decryptString(new byte[]{}, 53) + processName;

        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 247), infoLog);
        if ((!bDismiss) && (DeviceInfo.getStatus() == 0) && (!processName.contains(StringDecoder.decode(new byte[]{}, 27)))
                ) {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 48));
            return;
        }
        if (adContainer != null) {
            switch (this.displayMode) {
                case 1:
                    ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                    if (savedWidth == -3) {
                        savedWidth = lp.width;
                    }
                    lp.height = 1;
                    lp.width = 1;
                    adContainer.setLayoutParams(lp);
                    break;
                case 2:
                    ViewGroup.LayoutParams lp1 = adContainer.getLayoutParams();
                    if (savedWidth == -3) {
                        savedWidth = lp1.width;
                    }
                    lp1.height = 1;
                    lp1.width = 1;
                    adContainer.setLayoutParams(lp1);
                default:
                    adContainer.setVisibility(View.GONE);
            }
        }
    }

    public void showBannerContainer(FrameLayout adContainer) {
        if (adContainer != null) {
            switch (this.displayMode) {
                case 1:
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adContainer.getLayoutParams();
                    String containerAddInfo1 = StringDecoder.decode(new byte[]{}, 169) + bannerHeight + StringDecoder.decode(new byte[]{}, 231) + lp.width + StringDecoder.decode(new byte[]{}, 40) + savedWidth;

                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 253), containerAddInfo1);

                    lp.height = -2;
                    lp.width = (savedWidth == -3 ? bannerHeight : savedWidth);

                    savedWidth = -3;
                    adContainer.setLayoutParams(lp);
                    break;
                case 2:
                    FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) adContainer.getLayoutParams();
                    lp1.height = -2;
                    lp1.width = (savedWidth == -3 ? bannerHeight : savedWidth);

                    savedWidth = -3;
                    adContainer.setLayoutParams(lp1);
                default:
                    adContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public BaseAdSource findPlugin(String adPluginName) {
        for (BaseAdSource plugin : adPlugins) {
            if ((plugin != null) && (plugin.getName().equalsIgnoreCase(adPluginName)))
                return plugin;
        }
        return null;
    }

    public int getState() {
        return this.state;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public ConcurrentHashMap<Integer, AdInfo> getAds() {
        return ads;
    }

    private FrameLayout createPositionContainer(AdInfo ad, Activity activity, HashMap<String, FrameLayout> containerMap) {
        if (ad == null) {
            return null;
        }
        if ((ad.getContainerType().equals(StringDecoder.decode(new byte[]{}, 124))) || (ad
                .getContainerType().equals(StringDecryptKt.decryptString(new byte[]{}, 186)))) {
            String advJson = ad.getParam(StringDecryptKt.decryptString(new byte[]{}, 167));
            String aJsonLog = StringDecryptKt.decryptString(new byte[]{}, 191) + advJson;
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 144), aJsonLog);

            if (!TextUtils.isEmpty(advJson)) try {
                JSONObject json = new JSONObject(advJson);

                WindowManager wm = (WindowManager) activity.getSystemService(StringDecryptKt.decryptString(new byte[]{69, 88, 103, 85, 102, 82, 112, 84, 10}, 11));
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // width becomes the short side, height the long side
                if (width >= height) {
                    int i = width;
                    width = height;
                    height = i;
                }
                if ( ((float)width / (float)height > 0.8 ) || (SplashConfig.getInstance().getLayoutMode() == 0)) {
                    bannerHeight = height * 3 / 5;
                } else {
                    bannerHeight = -1;
                }

                float farea = ((float)width / 100.0F);
                float larea = ((float)height / 100.0F);

                FrameLayout container = new FrameLayout(activity);
                container.setTag(ad.getPositionName());

                String containerFactoryLog = StringDecryptKt.decryptString(new byte[]{}, 150)
                                + bannerHeight + StringDecoder.decode(new byte[]{}, 125)
                                + dm.heightPixels + StringDecoder.decode(new byte[]{}, 220)
                                + dm.widthPixels;

                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 200),
                        containerFactoryLog);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(bannerHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
                int where = json.optInt(StringDecoder.decode(new byte[]{}, 83));

                String containerFactory1aceLog = StringDecryptKt.decryptString(new byte[]{}, 85) + where;
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 95), containerFactory1aceLog);
                int x, y, top = 0, left;
                switch (where) {
                    case 0: {
                        if ( !json.has(StringDecryptKt.decryptString(new byte[]{}, 233)) ||
                             !json.has(StringDecoder.decode(new byte[]{}, 100)) ) {
                            x = dm.widthPixels / 2;
                            y = dm.heightPixels - (int)(bannerHeight * larea / 2.0F);
                            left = 0;
                            top = 0;
                            break;
                        }
                        x = json.getInt(StringDecryptKt.decryptString(new byte[]{}, 210));
                        y = json.getInt(StringDecryptKt.decryptString(new byte[]{}, 122));

                        String containerFactory1aceL1og = StringDecryptKt.decryptString(new byte[]{}, 116) + x + StringDecoder.decode(new byte[]{}, 86) + y;
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 78), containerFactory1aceL1og);

                        if( AdSdkController.getInstance().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            Log.d(StringDecoder.decode(new byte[]{}, 220), StringDecryptKt.decryptString(new byte[]{}, 194));
                            top = (int)(json.getInt(StringDecryptKt.decryptString(new byte[]{}, 213)) * farea);
                            left = (int)(json.getInt(StringDecryptKt.decryptString(new byte[]{}, 88)) * larea);
                        } else {
                            Log.d(StringDecryptKt.decryptString(new byte[]{}, 184), StringDecryptKt.decryptString(new byte[]{}, 196));
                            left = (int)(x * farea) - bannerHeight / 2;
                            top  = (int)(y * larea);
                        }
                    }
                    break;
                    case 1:
                        lp.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        x = 0;
                        y = 0;
                        left = 0;
                        break;
                    default:
                        lp.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        x = 0;
                        y = 0;
                        left = 0;
                }

                String containerFactory1aceL12og = StringDecoder.decode(new byte[]{}, 221) + x + StringDecryptKt.decryptString(new byte[]{}, 109) + y;
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 119), containerFactory1aceL12og);

                String containerFactory1aceLog1 = StringDecoder.decode(new byte[]{}, 129) + larea + StringDecryptKt.decryptString(new byte[]{}, 45) + farea;
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 229), containerFactory1aceLog1);

                String containerFactory1aceLog3 = StringDecryptKt.decryptString(new byte[]{}, 197) + left + StringDecoder.decode(new byte[]{}, 65) + top;
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 72), containerFactory1aceLog3);
                lp.leftMargin = left;
                lp.topMargin  = top;

                activity.addContentView(container, lp);
                containerMap.put(ad.getPositionName(), container);
                return container;
            } catch (Exception e) {
                e.printStackTrace();
	        }

        }

        return null;
    }

     public void setUserInfo(String userInfo, int gender) {
     }

    public void showBanner() {
        if (state == 1) {
            return;
        }

        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 3), StringDecryptKt.decryptString(new byte[]{}, 141));

        this.state = 1;

        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout start = getContainer(StringDecryptKt.decryptString(new byte[]{}, 157));
                FrameLayout interstitial = getContainer(StringDecryptKt.decryptString(new byte[]{}, 151));

                if (((start != null) && (start.getChildCount() > 0)) || ((interstitial != null) && (interstitial.getChildCount() > 0))) {
                    hideBanner();
                    return;
                }
                FrameLayout banner = getContainer(StringDecoder.decode(new byte[]{}, 39));
                FrameLayout bannerNode = getContainer(StringDecoder.decode(new byte[]{}, 213));

                showBannerContainer(banner);
                showBannerContainer(bannerNode);
            }
        });
    }

    public void hideContainer() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = getContainer(StringDecoder.decode(new byte[]{}, 179));
                String inContainerLog = StringDecryptKt.decryptString(new byte[]{}, 19) + displayMode;
                Log.i(StringDecryptKt.decryptString(new byte[]{}, 155), inContainerLog);
                if (null != container) {
                    if (displayMode != 1) {
                        container.setVisibility(View.INVISIBLE);
                    } else {
                        ViewGroup.LayoutParams lp = container.getLayoutParams();
                        lp.height = 1;
                        lp.width = 1;
                        container.setLayoutParams(lp);
                    }
                }
            }
        });
    }

    public void showContainer() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = getContainer(StringDecoder.decode(new byte[]{}, 101));
                if (container != null) {
                    if (displayMode != 1) {
                        container.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup.LayoutParams lp = container.getLayoutParams();
                        lp.height = -1;
                        lp.width = -1;
                        container.setLayoutParams(lp);
                    }
                    container.requestLayout();
                    if (container.getChildCount() > 0 && getState() == 1) {
                        hideBanner();
                    }
                }
            }
        });
    }

     public boolean loadAdSource(final ConfigStore request) {
         DisplayLimiter limiter = ActionDispatcher.displayLimiter;
         if (limiter != null) {
             limiter.reset();
         }
         LoadTracker loadTracker = ActionDispatcher.loadTracker;
         if (loadTracker != null) {
             loadTracker.reset();
         }
         LoadState.clearPending();
         LoadState.clearFailed();
         final BaseAdSource plugin = findPlugin(request.getNameValue());
         if (plugin != null) {
             MainThreadRunner.runOnMainThread(new Runnable() {
                 @Override
                 public void run() {
                     plugin.loadAdSource(request);
                 }
             });
             return true;
         }
         return false;
     }

     public void removeInvalidAds() {
         synchronized (this) {
             for (Iterator<Integer> it = ads.keySet().iterator(); it.hasNext(); ) {
                 Integer adId = it.next();
                 AdInfo ad = ads.get(adId);
                 if ((ad != null) && ((ad.getState() == AdInfo.STATE_CLOSED) ||
                         (ad.getState() == AdInfo.STATE_DESTROYED))) {
                     ad.destroy();
                     it.remove();
                 }
             }
         }
     }

     public void reset() {
         synchronized (this) {
             for (AdInfo ad : ads.values()) {
                 ad.destroy();
             }
             ads.clear();
         }
     }

     public AdInfo getAdById(int adId) {
         if (adId < 0) {
             return null;
         }

         return ads.get(adId);
     }

     public void hideBanner(final boolean bDismiss) {
         String processName = DeviceInfo.getProcessName();

         String infoLog = StringDecryptKt.decryptString(new byte[]{}, 100)
                 + processName;
         LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 188), infoLog);

         if ((!bDismiss) && (DeviceInfo.getStatus() == 0) && (!processName.contains(StringDecoder.decode(new byte[]{}, 246)))
                 ) {
             LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 104));
             return;
         }

         LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 32),
                 StringDecoder.decode(new byte[]{}, 2));

         if (state == 0) {
             return;
         }

         LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 29));

         this.state = 0;

         MainThreadRunner.runOnMainThread(new Runnable() {
             @Override
             public void run() {
                 FrameLayout banner = getContainer(StringDecryptKt.decryptString(new byte[]{}, 110));
                 FrameLayout bannerNode = getContainer(StringDecoder.decode(new byte[]{}, 232));

                 hideBannerContainer(banner, bDismiss);
                 hideBannerContainer(bannerNode, bDismiss);
             }
         });
     }

    public boolean isPreviewMode() { return false; }

    // ---- the names other callers use for the calls above ----------------------------------------

    public static BannerManager getInstance() {
        return getPlugin();
    }

    public boolean handleAdReady(AdInfo ad, ActivityViewHost host) {
        return openAD(ad, host);
    }

    public ParentedActivityHost createAdListener(AdInfo ad) {
        return createListener(ad);
    }

    public List<AdInfo> parseAdList(String adsJsonArray) {
        return ads(adsJsonArray);
    }

    public AdInfo findAd(String jsonMap) {
        return getAd(jsonMap);
    }

    public AdClickView resolveNativeAd(AdInfo ad) {
        return getNativeView(ad);
    }

    public boolean showAd(AdClickView clickView, ActivityViewHost host) {
        return showNativeView(clickView, host);
    }

    public boolean showAd(AdInfo ad, ActivityViewHost host) {
        return openAD(ad, host);
    }

    public void placeView(View adView, String screenName) {
        addAdView(adView, screenName);
    }

    public void closeMsgAd(AdInfo ad) {
        closeAdInstance(ad);
    }

    public Context getContext() {
        return application;
    }

    public boolean requestAd(ConfigStore request) {
        return loadAdSource(request);
    }

    public void checkAd(String adInfo) {
        checkAD(adInfo);
    }

    public void loadAd(String adInfo) {
        loadAD(adInfo);
    }

    public void loadAdFromJson(String strAdInfoList) {
        openAD(strAdInfoList);
    }

    public void updateAdState(String adInfo, boolean success, int code) {
        reportResult(adInfo, success, code);
    }

    public int getStateFor(int adId) {
        return getLoadState(adId);
    }

    public void destroy(String adInfo) {
        destroyAD(adInfo);
    }
}
