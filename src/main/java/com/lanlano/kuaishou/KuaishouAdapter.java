/*
 * Routes one ad network's requests to seven per-format agent objects. Each method picks its agent
 * by comparing the ad's type string with constant strings; the first match wins, so the order of
 * the branches matters. init must run before the dispatch methods, because they call methods on
 * agent fields that start out null. loadAdSource starts the SDK with the config's token, and
 * loadAD does nothing until SdkHelper.ready is set.
 */
package com.lanlano.kuaishou;

import kuaishou.adapter.ad.agent.ActivityHolder;
import kuaishou.adapter.ad.agent.DrawAgent;
import kuaishou.adapter.ad.agent.SdkHelper;
import kuaishou.adapter.ad.agent.AdSession;
import kuaishou.adapter.ad.agent.CountdownState;
import kuaishou.adapter.ad.agent.AdTracker;
import kuaishou.adapter.ad.agent.BaseListFragment;
import kuaishou.adapter.ad.agent.BaseDialogFragment;

import android.app.Activity;

import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.l.y.StringDecoder;

import app.util.LogUtil;
import ad.banner.AdInfo;
import ad.banner.ActivityViewHost;
import ad.banner.BannerManager;
import ad.banner.BaseAdSource;
import ad.banner.ConfigStore;
import app.crypto.text.StringDecryptKt;

public class KuaishouAdapter extends BaseAdSource {
	private static final String adapterName = StringDecryptKt.decryptString(new byte[]{}, 247);
	/**
	 * These agent fields stay null until init assigns them; every dispatch method below
	 * dereferences them without a null check.
	 */
	private CountdownState ksVideoAgent;
	private BaseDialogFragment ksPlaqueAgent;
	private AdTracker ksMsgModelAgent;
	private DrawAgent ksDrawAgent;
	private AdSession ksSpalshAgent;
	private BaseListFragment ksMsgNativeAgent;
	private ActivityHolder ksPlaqueVideoAgent;

	@Override
	public String getName() {
		return StringDecoder.decryptString(new byte[]{}, 14);
	}

	@Override
	public boolean init(Activity activity) {
		// Each call builds a fresh set of agents and replaces any earlier ones, so state held by
		// the old agents is dropped.
		ksVideoAgent = new CountdownState();
		ksPlaqueAgent = new BaseDialogFragment();
		ksMsgModelAgent = new AdTracker();
		ksDrawAgent = new DrawAgent();
		ksSpalshAgent = new AdSession();
		ksMsgNativeAgent = new BaseListFragment();
		ksPlaqueVideoAgent = new ActivityHolder();
		super.init(activity);
		// Returns true whatever super.init does, since its result, if any, is ignored.
		return true;
	}

	@Override
	public boolean onBackPressed() {
		return super.onBackPressed();
	}

	@Override
	public void loadAdSource(ConfigStore config) {
		// Passes the plugin's Application and the config's token to the SDK helper; loadAD later
		// reads SdkHelper.ready before dispatching.
		SdkHelper.initSdk(BannerManager.getPlugin().getApplication(), config.getTokenValue());
	}

	@Override
	public void checkAD(AdInfo ad2) {

	}

	public static String TAG = "ad-kuaishou";
	@Override
	public void loadAD(AdInfo ad2) {
		// Logging comes before the readiness check, so requests made before the SDK is ready still
		// show up in the log.
		LogUtil.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 204) + ad2.getType());

		// While the SDK isn't ready, the ad is returned untouched, with no error set, so the
		// caller gets no failure signal.
		if(!SdkHelper.ready)	return;

		// The ad's source and type are registered with KsGroupAgent before dispatch, and this runs
		// even for types that match no branch below.
		KsGroupAgent.setAdType(ad2.getSource(), ad2.getType());
		// A null type would throw a NullPointerException on the first equals call.
		String type = ad2.getType();
		if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 92))) {
			ksPlaqueAgent.loadAd(ad2);
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 82))) {
			ksPlaqueVideoAgent.loadAd(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 240))) {
			ksMsgModelAgent.loadAd(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 48))) {
			ksVideoAgent.loadAd(ad2);
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 218))) {
			ksSpalshAgent.loadAd(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 33))) {
			ksDrawAgent.loadAd(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 113))) {
			ksMsgNativeAgent.loadAd(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 19))) {
			// known type, nothing to load here
		} else {
			// Only a type matching none of the constants reaches here; it is marked with an error
			// whose first argument is empty.
			ad2.setError("", StringDecoder.decryptString(new byte[]{}, 170));
		}
	}

	@Override
	public void openAD(AdInfo ad2, ActivityViewHost av) {
		LogUtil.logDebug(TAG, StringDecoder.decryptString(new byte[]{}, 229) + ad2.getType());
		// Only four agents can be opened; a type matching no branch falls through silently, with
		// no error set, unlike loadAD.
		String type = ad2.getType();
		if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 138))) {
			ksSpalshAgent.open(ad2, av);
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 99))) {
			ksPlaqueAgent.open(ad2, av);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 44))) {
			ksPlaqueVideoAgent.open(ad2, av);
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 181))) {
			ksVideoAgent.open(ad2, av);
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 233))) {
			// known type, nothing to open here
		}
	}

	@Override
	public void closeAD(AdInfo ad2) {
		// The type is read once and reused, so all the comparisons below see the same value.
		String type = ad2.getType();
		LogUtil.logDebug(TAG, StringDecoder.decryptString(new byte[]{}, 42) + ad2.getType());
		if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 222))) {
			// known type, nothing to close here
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 227))) {
			ksMsgNativeAgent.closeAd(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 63))) {
			ksVideoAgent.closeAd(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 200))) {
			ksPlaqueVideoAgent.closeAd(ad2);
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 88))) {
			// known type, nothing to close here
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 94))) {
			ksPlaqueAgent.closeAd(ad2);
		}
	}

	@Override
	public void openSplash(String id, String apid, String posKey, String module) {
		// Uses AdSession's shared instance rather than the ksSpalshAgent field, so it works even
		// if init has not run; module is not passed on.
		AdSession.getInstance().showSplash(id, apid, posKey);
	}

	@Override
	public void clearTimeOutAd(AdInfo ad2) {
		// Only five agents take a timeout clear; any other type is ignored.
		String type = ad2.getType();
		if (type.equals(StringDecoder.decryptString(new byte[]{}, 122))) {
			ksPlaqueVideoAgent.clearTimeOut(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 248))) {
			ksVideoAgent.clearTimeOut(ad2);
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 66))) {
			ksPlaqueAgent.clearTimeOut(ad2);
		} else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 160))) {
			ksMsgNativeAgent.clearTimeOut(ad2);
		} else if (type.equals(StringDecoder.decryptString(new byte[]{}, 148))) {
			ksSpalshAgent.clearTimeOut(ad2);
		}
	}
}
