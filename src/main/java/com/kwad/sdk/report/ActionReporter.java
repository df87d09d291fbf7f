/*
 * Sends a batch of action reports as one HTTP POST and signals success back through
 * UploadCallback. upload adds the list and a timestamp to the environment's base parameters.
 * prepareBody then either serializes them as plain text or wraps them via buildPayload, and post
 * writes the body and parses the reply. A static failure counter, shared across calls, blocks
 * uploads once it passes 10 and is cleared only by a reply whose result field is 1. The callback
 * fires only on that path, so every other outcome leaves the caller's cache intact.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.strings.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import static app.crypto.text.StringDecryptKt.decrypt;

import org.json.JSONObject;

public class ActionReporter {

    // Consecutive failed uploads; reset to 0 after a successful upload.
    private static int failCount;

    /**
     * Wraps the serialized params in an outer JSON with the SDK version, app id and encoded data
     * string. It also passes this payload to ReportUtils.sendLog with the report URL and headers
     * before returning it, so building the body causes that extra send.
     */
    private static String buildPayload(Map<String, String> requestHeader, String dataStr) {
        EnvironmentProvider util = StrategyManager.getInstance().getEnvironment();
        JSONObject reportJson = new JSONObject();
        JsonUtils.putValue(reportJson, decrypt(new byte[0], 210), util.getSdkVersion());
        JsonUtils.putValue(reportJson, decrypt(new byte[0], 137), util.getAppId());
        JsonUtils.putValue(reportJson, decrypt(new byte[0], 249), ReportUtils.encodeValue(dataStr));
        ReportUtils.sendLog(util.getReportUrl(), requestHeader, reportJson.toString());
        return reportJson.toString();
    }

    @WorkerThread
    public static void upload(List<ActionReport> actionList, UploadCallback callback) {
        // From 11 consecutive failures on, every call returns here without a request or callback.
        // Only a successful post resets the counter, and post is reached only past this check, so
        // uploads stay off for the rest of the process.
        if (failCount > 10) {
            SdkUtils.logReport(StringDecoder.decode(new byte[0], 202), decrypt(new byte[0], 136));
            return;
        }
        EnvironmentProvider strategyUtil = StrategyManager.getInstance().getEnvironment();
        Map<String, String> requestHeader = strategyUtil.getRequestHeader();
        JSONObject paramsJson = strategyUtil.getBaseParams();
        JsonUtils.putValue(paramsJson, StringDecoder.decode(new byte[0], 237), actionList);
        JsonUtils.putValue(paramsJson, decrypt(new byte[0], 254), System.currentTimeMillis());
        String reportUrl = strategyUtil.getReportUrl();
        String body = prepareBody(requestHeader, paramsJson);
        post(reportUrl, requestHeader, body, callback);
    }

    private static void applyHeaders(HttpURLConnection conn, Map<String, String> requestHeader) {
        if (requestHeader != null && conn != null) {
            for (Map.Entry<String, String> entry : requestHeader.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                conn.setRequestProperty(key, val);
            }
        }

    }

    private static String prepareBody(Map<String, String> requestHeader, JSONObject paramsJson) {
        EnvironmentProvider util = StrategyManager.getInstance().getEnvironment();
        // When isPlainText is true the params JSON is sent as is; otherwise the body is the
        // buildPayload wrapper.
        return util.isPlainText() ? paramsJson.toString() : buildPayload(requestHeader, paramsJson.toString());
    }

    private static void post(String url, Map<String, String> requestHeader, String body, UploadCallback callback) {
        HttpURLConnection conn = null;
        OutputStream os = null;

        try {
            conn = (HttpURLConnection) (new URL(url)).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(ReportUtils.postMethod());
            conn.setRequestProperty(StringDecoder.decode(new byte[0], 114), StringDecoder.decode(new byte[0], 21));
            // A 10 s connect and 30 s read timeout; either one throws, and the catch block counts
            // it as a failure.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            applyHeaders(conn, requestHeader);
            conn.connect();
            // An empty body skips opening the output stream, leaving os null for the finally
            // block.
            if (!TextUtils.isEmpty(body)) {
                os = conn.getOutputStream();
                // getBytes() with no argument encodes with the platform default charset.
                os.write(body.getBytes());
                os.flush();
            }

            int resultCode = conn.getResponseCode();
            if (resultCode == 200) {
                String responseResult = readResponse(conn.getInputStream());
                (new StringBuilder(decrypt(new byte[0], 105))).append(responseResult);
                SdkUtils.logDebug();
                if (TextUtils.isEmpty(responseResult)) {
                    ++failCount;
                    SdkUtils.logDebug();
                } else {
                    // optInt gives 0 when the field is missing or not numeric, so such replies
                    // count as failures like any result other than 1; a reply that is not valid
                    // JSON throws and is counted in the catch block.
                    int result = (new JSONObject(responseResult)).optInt(decrypt(new byte[0], 43));
                    if (result == 1) {
                        failCount = 0;
                        callback.onSuccess();
                    } else {
                        ++failCount;
                        (new StringBuilder(StringDecoder.decode(new byte[0], 147))).append(result);
                        SdkUtils.logDebug();
                    }
                }
            } else {
                // Any status other than 200, including other 2xx codes, counts as a failure.
                ++failCount;
                (new StringBuilder(decrypt(new byte[0], 214))).append(resultCode);
                SdkUtils.logDebug();
            }
        } catch (Exception e) {
            // Catches failures from URL parsing, connecting, writing and JSON parsing alike; the
            // callback is not invoked.
            ++failCount;
            SdkUtils.logError();
        } finally {
            SdkUtils.disconnectQuietly(conn);
            SdkUtils.closeQuietly(os);
        }

    }

    private static String readAll(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();

        try {
            writer = new StringWriter();

            char[] buf = new char[1024];

            // Copies in chunks of up to 1024 chars until read returns -1 at the end of the stream.
            for (int read = reader.read(buf); read != -1; read = reader.read(buf)) {
                writer.write(buf, 0, read);
            }

            return writer.toString();
        } finally {
            // Closes the reader it was given, so the caller's reader is closed here as well as in
            // readStream.
            SdkUtils.closeQuietly(reader);
            SdkUtils.closeQuietly(writer);
        }
    }

    private static String readResponse(InputStream in) {
        String result = null;

        try {
            // An IOException leaves result null, which post treats like an empty reply and counts
            // as a failure.
            result = readStream(in);
        } catch (IOException e) {
            SdkUtils.logError();
        } finally {
            SdkUtils.closeQuietly(in);
        }

        return result;
    }

    private static String readStream(InputStream in) throws IOException {
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;

        String result;
        try {
            // With no charset given, the reader decodes the response using the platform default.
            reader = new InputStreamReader(in);
            bufferedReader = new BufferedReader(reader, 1024);
            result = readAll(bufferedReader);
        } finally {
            SdkUtils.closeQuietly(bufferedReader);
            SdkUtils.closeQuietly(reader);
        }

        return result;
    }

    /**
     * Invoked on the thread that ran post, only after a 200 reply whose result field is 1.
     */
    public interface UploadCallback {
        void onSuccess();
    }
}
