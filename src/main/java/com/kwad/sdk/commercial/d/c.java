/*
 * Reports two named events for an ad the same way as the public methods of d/a. Each passes a
 * fixed key through cz, the sink attaches the ad, and any Throwable goes to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.d;

import app.crypto.text.StringDecryptKt;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.lib.text.StringDecoder;

public final class c {

	public static void bK(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 153)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bL(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 175)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a commercialBaseModel) {
		commercialBaseModel.setAdTemplate(adTemplate);
		// Passes its own strings to cv and M, and 0.001 to i as d/a does.
		b_2.d(c_2.Dg().cv(StringDecoder.decode(new byte[]{}, 146)).i(0.001d).a(d_2.be(adTemplate)).M(StringDecryptKt.decryptString(new byte[]{}, 84), StringDecryptKt.decryptString(new byte[]{}, 46)).x(commercialBaseModel));
	}

}
