/*
 * Reports stat events for an ad. Public methods build a model from b.Di() with a step number of 1,
 * 2 or 4, a key, a value, a scene and a source. The sink then attaches the ad and submits the
 * model through b_2.d. Each public method catches any Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.b;

import app.crypto.text.StringDecryptKt;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class a {

	public static void b(AdTemplate adTemplate, String statKey, String statValue, int scene, int source) {
		try {
			a(adTemplate, b.Di().cf(2).cx(statKey).cy(statValue).ch(scene).cg(source));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void a(AdTemplate adTemplate, String statValue, int scene, int source) {
		try {
			// Reports the step 4 error path, with code 100006, an empty key and a fixed message.
			// The callee has its own try, so this outer one catches little.
			a(adTemplate, "", statValue, scene, source, StringDecryptKt.decryptString(new byte[]{}, 70));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void a(AdTemplate adTemplate, String statKey, String statValue, int scene, int source) {
		try {
			a(adTemplate, b.Di().cf(1).cx(statKey).cy(statValue).ch(scene).cg(source));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void a(AdTemplate adTemplate, String statKey, String statValue, int scene, int source, String errorMsg) {
		try {
			a(adTemplate, true, b.Di().cf(4).cx(statKey).cy(statValue).ch(scene).cg(source).setErrorCode(100006).setErrorMsg(errorMsg));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a commercialBaseModel) {
		a(adTemplate, false, commercialBaseModel);
	}

	private static void a(AdTemplate adTemplate, boolean error, com.kwad.sdk.commercial.c.a commercialBaseModel) {
		// The ad is set on the model before the chain runs, so the model already carries it when x
		// receives it.
		commercialBaseModel.setAdTemplate(adTemplate);
		// Errors pass 0.1 to i and other reports pass 0.01.
		b_2.d(c_2.Dg().cv(StringDecryptKt.decryptString(new byte[]{}, 155)).i(error ? 0.1 : 0.01).a(d_2.be(adTemplate)).M(StringDecryptKt.decryptString(new byte[]{}, 182), StringDecryptKt.decryptString(new byte[]{}, 162)).x(commercialBaseModel));
	}

}
