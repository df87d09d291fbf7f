/*
 * Mutable holder for request headers and three timeouts; the timeout setters return this so they
 * can be chained, while the header methods return nothing.
 */
package app.net.http;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto.text.StringDecryptKt;

public class RequestConfig {
    /**
     * LinkedHashMap keeps insertion order, which is the order buildHeaders adds these headers.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public int connectTimeout = 60;
    public int readTimeout = 60;
    public int writeTimeout = 60;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public RequestConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public void setHeaders(Map<String, String> headers) {
        // A null argument is ignored and the current map is kept; a non-null map is stored by
        // reference, so putHeader later writes into the caller's map.
        if (headers != null) this.headers = headers;
    }

    public RequestConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public RequestConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public void putHeader(String key, String value) {
        // Replaces any earlier value stored under the same key.
        headers.put(key, value);
    }

    @Override
    public String toString() {
        return StringDecryptKt.decrypt(new byte[]{}, 198) + connectTimeout +
                StringDecryptKt.decrypt(new byte[]{}, 146) + headers +
                StringDecryptKt.decrypt(new byte[]{}, 98) + readTimeout +
                StringDecryptKt.decrypt(new byte[]{}, 90) + writeTimeout + '}';
    }

}
