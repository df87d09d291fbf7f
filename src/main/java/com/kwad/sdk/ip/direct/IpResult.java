/*
 * Holds the outcome of probing one IP address: IpTester creates it with a probe count of 3 and a
 * maxTimeout of 20, then sets success and average latency once its probes end. compareTo orders
 * results by latency, lowest first.
 */
package com.kwad.sdk.ip.direct;

import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class IpResult implements Comparable {
    private boolean success;
    /**
     * Stays at -1 when measurement stops early, so a negative value marks an address that was
     * never timed.
     */
    private float latency = -1.0f;
    private int maxTimeout;
    private int probeCount;
    private int weight;
    private StringBuffer logBuffer;
    private String ip;

    public IpResult(String str) {
        this.ip = str;
        this.maxTimeout = 20;
        this.probeCount = 3;
        this.logBuffer = new StringBuffer();
    }

    private int compareLatency(IpResult ipResult) {
        // The float difference is truncated to int, so latencies less than one apart compare
        // equal: 2.7 against 2.2 gives 0.
        return (int) (this.latency - ipResult.latency);
    }

    public final int getProbeCount() {
        return this.probeCount;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final void setSuccess(boolean z) {
        this.success = z;
    }

    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException for anything other than an IpResult.
        return compareLatency((IpResult) obj);
    }

    public final void setWeight(int i) {
        this.weight = i;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setLatency(float f) {
        this.latency = f;
    }

    @Override
    public final String toString() {
        return StringDecryptKt.decrypt(new byte[]{}, 178) + this.ip + '\'' + StringDecryptKt.decrypt(new byte[]{}, 188) + this.probeCount + StringDecoder.decode(new byte[]{}, 16) + this.maxTimeout + StringDecryptKt.decrypt(new byte[]{}, 33) + this.latency + StringDecryptKt.decrypt(new byte[]{}, 124) + StringDecoder.decode(new byte[]{}, 21) + this.success + '}';
    }
}
