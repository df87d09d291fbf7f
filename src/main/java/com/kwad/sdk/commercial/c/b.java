/*
 * Holds a string set at construction and two doubles left at 0.0.
 */
package com.kwad.sdk.commercial.c;

import app.crypto.text.StringDecryptKt;

public class b {
	public String ats;
	public double atq;
	public double atr;

	public b() {
		this.ats = StringDecryptKt.decryptString(new byte[]{}, 201);
	}

}
