/*
 * Holds one request's result (raw body bytes, status code, text content, url and elapsed time) in
 * public mutable fields with plain accessors. toString joins the url, code, elapsed time and
 * content between decoded labels.
 */
package app.net.http;

import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class HttpResponse {
    /**
     * Stays null until setBody is called.
     */
    public byte[] body;
    /**
     * Defaults to 500, so an instance that is never filled in, such as the one getSync returns
     * after an exception, reads as a server error.
     */
    public int code = 500;
    public String content = "";
    public String url = "";
    public long elapsedTime = 0;

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    @Override
    public String toString() {
        return StringDecryptKt.decrypt(new byte[]{}, 74) +
                url + '\'' +
                StringDecryptKt.decrypt(new byte[]{}, 186) + code +
                StringDecoder.decode(new byte[]{}, 179) + elapsedTime +
                StringDecryptKt.decrypt(new byte[]{}, 85) + content + '\'' +
                '}';
    }

}
