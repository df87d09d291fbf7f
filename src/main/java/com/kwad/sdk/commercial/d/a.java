/*
 * Reports named events for an ad. Each public method builds a model from b.Dj(), gives it one
 * fixed key through cz, and hands it to the private sink, which attaches the ad and submits it
 * through b_2.d. Every public method wraps this in a try and forwards any Throwable to
 * ServiceProvider.reportSdkCaughtException, so a failed report never reaches the caller. f is the
 * only method that adds a value, passing its boolean through bm.
 */
package com.kwad.sdk.commercial.d;

import app.crypto.text.StringDecryptKt;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.lib.text.StringDecoder;

public final class a {

	/**
	 * The key is decoded on each call inside the try, so a decoding failure is caught and reported
	 * like any other error.
	 */
	public static void bA(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 141)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bB(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 202)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bC(AdTemplate adTemplate) {
		try {
			// Some keys come from StringDecoder.decode rather than StringDecryptKt.decryptString.
			// Both return the String handed to cz.
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 218)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bD(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 33)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bE(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 131)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bF(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 233)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bG(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 222)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bH(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 47)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bI(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 48)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bJ(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 61)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	/**
	 * Follows the same pattern as the methods above: one fixed key and no extra fields.
	 */
	public static void bo(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 245)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bp(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 12)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bq(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 196)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	/**
	 * These methods share no state. Each report depends only on its key and the ad passed in.
	 */
	public static void br(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 33)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bs(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 224)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bt(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 151)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	/**
	 * Nothing here reads the ad's fields. The ad is only passed along to setAdTemplate and d_2.be
	 * in the sink.
	 */
	public static void bu(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecoder.decode(new byte[]{}, 255)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bv(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 93)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bw(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 217)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bx(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 166)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	/**
	 * A null adTemplate is still passed on, and any exception that results is caught by the try.
	 */
	public static void by(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 179)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	public static void bz(AdTemplate adTemplate) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 104)));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	/**
	 * The boolean goes to bm after cz, so the model carries both the key and the flag. The value
	 * is not checked.
	 */
	public static void f(AdTemplate adTemplate, boolean value) {
		try {
			a(adTemplate, b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 120)).bm(value));
		} catch (Throwable throwable) {
			ServiceProvider.reportSdkCaughtException(throwable);
		}
	}

	/**
	 * This method is called only from inside the public methods' try blocks, so it needs no
	 * handler of its own.
	 */
	private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a commercialBaseModel) {
		// The ad is attached directly to the model here, not through the b.Dj() builder chain.
		commercialBaseModel.setAdTemplate(adTemplate);
		// Every event in this class passes 0.001 to i, and no error flag tells calls apart.
		b_2.d(c_2.Dg().cv(StringDecryptKt.decryptString(new byte[]{}, 166)).i(0.001d).a(d_2.be(adTemplate)).M(StringDecoder.decode(new byte[]{}, 213), StringDecryptKt.decryptString(new byte[]{}, 243)).x(commercialBaseModel));
	}

}
