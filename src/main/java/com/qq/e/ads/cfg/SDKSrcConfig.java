/*
 * Holds one process-wide SDK channel string in a static field, with a plain getter and setter.
 */
package com.qq.e.ads.cfg;

public class SDKSrcConfig {
	public static String sdkSrc;

	public static String getSdkSrc() {
		return sdkSrc;
	}

	/**
	 * 设置SDK的渠道号
	 * 
	 */
	public static void setSdkSrc(String sdkSrc) {
		SDKSrcConfig.sdkSrc = sdkSrc;
	}

}
