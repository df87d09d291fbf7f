/*
 * Static facade over the SocialManager instance. Each Java method passes its arguments unchanged
 * to one SocialManager call and returns that call's result, so the int type argument is never
 * checked or changed here. The remaining static methods are declared native and have no Java body.
 */
package com.torvelia;

import java.util.HashMap;

import app.callback2.SocialManager;

public final class SocialAgentBridge {

	public static boolean isSocialAgentSupported(int type){
		// The result is SocialManager's answer for this type, with no caching on this side.
		return SocialManager.getInstance().isSupportSocialAgent(type);
	}

	public static HashMap<String,String> getLoginResult2(int type){
		// Returns whatever map SocialManager gives back for the type, including null if that is
		// what it returns.
		return SocialManager.getInstance().getLoginResult(type);
	}

	public static boolean isInited2(int type){
		return SocialManager.getInstance().isInited(type);
	}

	public static void invite2(HashMap<String,String> params){
		SocialManager.getInstance().invite(params);
	}

	public static boolean isInviteEnabled(HashMap<String,String> params){
		return SocialManager.getInstance().inviteEnable(params);
	}

	public static void launchPage2(int type, String page, String extra){
		SocialManager.getInstance().launchPage(type, page, extra);
	}

	public static void updateUserInfo2(int type, int infotype){
		SocialManager.getInstance().updateUserInfo(type, infotype);
	}

	public static void logout2(int type){
		SocialManager.getInstance().logout(type);
	}

	public static void placeholder(){
	}

	public static void share2(HashMap<String,String> map){
		SocialManager.getInstance().share(map);
	}

	public static void openApplication2(int type){
		SocialManager.getInstance().openApplication(type);
	}

	/**
	 * The persons array, title, message and requestType are forwarded in the same order they
	 * arrive.
	 */
	public static void askPeopleForSomething2(int type, String[] persons, String title, String message, int requestType){
		SocialManager.getInstance().askPeopleForSomething(type, persons, title, message, requestType);
	}

	public static HashMap<String,String> getUserInfo2(int type){
		return SocialManager.getInstance().getUserInfo(type);
	}

	/**
	 * Uses the two-argument login and passes loginType through, while login2 uses the one-argument
	 * login.
	 */
	public static void loginWithType(int type, int loginType){
		SocialManager.getInstance().login(type, loginType);
	}

	/**
	 * This has no Java body and is bound through JNI at run time. Calling it before a library
	 * binding it is loaded throws UnsatisfiedLinkError, and the same holds for every native
	 * declaration in this class.
	 */
	public static native void NjFWtnvl(HashMap<String,String> params);

	public static void setUserInfo2(int type, HashMap<String,String> userInfo){
		SocialManager.getInstance().setUserInfo(type, userInfo);
	}

	public static native void UejgwnTMDv(int type, int value);

	public static native void kqYIVwyae(HashMap<String,String> params);

	public static native void PnQNsTsabCFemrMmvdFh(int type, HashMap<String,String> params);

	public static boolean isLoggedIn(int type){
		// Forwards to isLogined on the manager.
		return SocialManager.getInstance().isLogined(type);
	}

	public static native void XBIaUmYKhByzslpeJ(int type, HashMap<String,String> params);

	public static native void frij(int type, HashMap<String,String> params);

	public static native void xdUGXNeiBkEaq(HashMap<String,String> params);

	public static native void gpwMvwgYMjbyTuhLNxlo(int type, HashMap<String,String> params);

	public static void login2(int type){
		SocialManager.getInstance().login(type);
	}

	public static void launchMiniProgram2(int type, String id, String path){
		SocialManager.getInstance().launchMiniProgram(type, id, path);
	}

	// The host's receivers of the agents' results, under the names the result callbacks call them by
	public static native void onLoginResult(int type, HashMap<String,String> result);

	public static native void onUserInfoResult(int type, HashMap<String,String> result);

	public static native void onAskResult(HashMap<String,String> result);

}
