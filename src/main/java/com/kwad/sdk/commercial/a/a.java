/*
 * Reports lifecycle steps for an ad. Each public method builds a model from b.Dh(), passes a fixed
 * step number from 1 to 10 to cc, adds optional fields and the ad through bn, and hands the model
 * to the private sink. The sink picks an error flag, feeds it into a c_2.Dg() chain and submits
 * the result through b_2.d.
 */
package com.kwad.sdk.commercial.a;

import app.crypto.text.StringDecryptKt;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.lib.text.StringDecoder;

public final class a {

	public static void bg(AdTemplate adTemplate) {
		a(adTemplate, b.Dh().cc(3).bn(adTemplate));
	}

	public static void bh(AdTemplate adTemplate) {
		a(adTemplate, b.Dh().cc(4).bn(adTemplate));
	}

	public static void bi(AdTemplate adTemplate) {
		a(adTemplate, b.Dh().cc(5).bn(adTemplate));
	}

	public static void bj(AdTemplate adTemplate) {
		// Takes the step 6 error path through h, with fixed code 100002 and an empty message.
		h(adTemplate, 100002, "");
	}

	public static void bk(AdTemplate adTemplate) {
		// Passes 1 to cd when mInstallApkFormUser is set, else 2.
		a(adTemplate, b.Dh().cc(7).cd(adTemplate.mInstallApkFormUser ? 1 : 2).bn(adTemplate));
	}

	public static void bl(AdTemplate adTemplate) {
		// 1: installed from the SDK, 2: app store was opened, 0: otherwise
		int source = adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0;
		a(adTemplate, b.Dh().cc(8).cd(adTemplate.mInstallApkFormUser ? 1 : 2).ce(source).bn(adTemplate));
	}

	public static void bm(AdTemplate adTemplate) {
		a(adTemplate, b.Dh().cc(10).ce(adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0).bn(adTemplate));
	}

	public static void h(AdTemplate adTemplate, int errorCode, String errorMsg) {
		a(adTemplate, true, b.Dh().cc(6).bn(adTemplate).setErrorCode(errorCode).setErrorMsg(errorMsg));
	}

	public static void i(AdTemplate adTemplate, int errorCode, String errorMsg) {
		a(adTemplate, true, b.Dh().cc(9).cd(adTemplate.mInstallApkFormUser ? 1 : 2).bn(adTemplate).setErrorCode(100003).setErrorMsg(errorMsg));
	}

	public static void k(AdTemplate adTemplate, long duration) {
		a(adTemplate, b.Dh().cc(2).ap(duration).bn(adTemplate));
	}

	public static void x(AdTemplate adTemplate) {
		a(adTemplate, b.Dh().cc(1).bn(adTemplate));
	}

	private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a commercialBaseModel) {
		a(adTemplate, false, commercialBaseModel);
	}

	/**
	 * Only this method's try covers the submission. The model chain in each public method runs
	 * before this call, so an exception thrown there reaches the caller instead of
	 * reportSdkCaughtException.
	 */
	private static void a(AdTemplate adTemplate, boolean error, com.kwad.sdk.commercial.c.a commercialBaseModel) {
		try {
			// Errors pass 1.0 to i and other steps pass 0.1. The model goes in last, through x.
			b_2.d(c_2.Dg().cv(error ? StringDecoder.decode(new byte[]{}, 130) : StringDecryptKt.decryptString(new byte[]{}, 187)).i(error ? 1.0 : 0.1).a(d_2.be(adTemplate)).M(StringDecryptKt.decryptString(new byte[]{}, 171), StringDecryptKt.decryptString(new byte[]{}, 71)).x(commercialBaseModel));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

}
