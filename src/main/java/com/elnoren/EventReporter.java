/*
 * Forwards analytics events to AnalyticsManager, using the application held by AdSdkController as
 * the context. Callers pass one of three things: a map of arbitrary objects, which is flattened to
 * strings; a ready-made string map; or just an event name. For one specific name, the name-only
 * path attaches four values read from RemoteConfig. Every path catches any Throwable and only
 * prints its stack trace, so a failure never reaches the caller.
 */
package com.elnoren;

import android.text.TextUtils;

import com.ads.manager.RemoteConfig;
import com.util.text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsManager;
import app.telemetry.report.AdSdkController;
import app.crypto.text.StringDecryptKt;

public final class EventReporter { 
	
	private EventReporter() { } 
	
	private static boolean enabled; 
	
	public static void touchEnabledFlag() { 
		boolean enabled = EventReporter.enabled;
	} 
	 
	public static void trackEventWithParams(String eventName, Map<String, Object> params) { 
		try {	
			HashMap<String, String> map = new HashMap<String, String>();
		    if (params != null) { 
		    	for (String key : params.keySet()) { 
					// Each value is turned into text by string concatenation, so a null value
					// becomes the text "null" rather than being dropped. A null params map sends
					// the event with an empty map.
					map.put(key, params.get(key) + ""); 
				} 
			} 
			AnalyticsManager.getInstance().event(AdSdkController.getInstance().getApplication(), eventName, map);
		} catch (Throwable e) {
			e.printStackTrace();
		}  
	} 
	
	public static void trackEventWithStringMap(String eventName, HashMap<String, String> params) { 
		try {
			AnalyticsManager.getInstance().event(AdSdkController.getInstance().getApplication(), eventName, params);
		} catch (Throwable e) {
			e.printStackTrace();
		}  
	} 
	
	public static void trackEventWithDeviceInfo(String eventName) { 
		try {
			// Any name other than the decoded constant is sent without parameters and the method
			// returns. Only a matching name gets the four remote config values built below.
			if (!TextUtils.equals(eventName, StringDecryptKt.decryptString(new byte[]{}, 177))) {
				AnalyticsManager.getInstance().event(AdSdkController.getInstance().getApplication(), eventName);
				return;
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(StringDecryptKt.decryptString(new byte[]{}, 140), RemoteConfig.getConfigValue(StringDecoder.decodeString(new byte[]{}, 135)));
			map.put(StringDecryptKt.decryptString(new byte[]{}, 233), RemoteConfig.getConfigValue(StringDecryptKt.decryptString(new byte[]{}, 119)));
			map.put(StringDecryptKt.decryptString(new byte[]{}, 199), RemoteConfig.getConfigValue(StringDecryptKt.decryptString(new byte[]{}, 236)));
			map.put(StringDecoder.decodeString(new byte[]{}, 117), RemoteConfig.getConfigValue(StringDecryptKt.decryptString(new byte[]{}, 20)));
			AnalyticsManager.getInstance().event(AdSdkController.getInstance().getApplication(), eventName, map);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	} 
}
