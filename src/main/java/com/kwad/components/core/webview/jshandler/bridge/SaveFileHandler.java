/*
 * Bridge handler that saves a file sent by the page. On a TaskExecutor task it parses the JSON
 * into a SaveRequest, whose payload is split into a name part and an encoded data part, and then
 * passes name, bytes and a time-stamped label to LocalFileWriter.write. The result becomes a
 * success reply or one of three error codes: -1 for FAIL, -2 for any other result, -3 for a thrown
 * exception. Each reply is posted to the UI thread by notifySuccess or notifyError, and if the
 * weakly held context is gone the call returns without any reply.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.CodecProvider;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.lib.text.StringDecoder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * 存储文件，js传入的数据包含文件名和编码后的文件数据
 */
public final class SaveFileHandler implements com.kwad.sdk.core.webview.result.BridgeHandler {

    /**
     * 写入文件时，时间转换
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptKt.decryptString(new byte[]{}, 24));

    private final WeakReference<Context> contextRef;

    public SaveFileHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * 回调执行成功
     *
     * @param callback 回调
     */
    private void notifySuccess(final com.kwad.sdk.core.webview.result.BridgeCallback callback) {
        // The callback is logged before the success reply is posted to the UI thread.
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 154),
                new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 194)).append(callback).toString());
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, 218);
    }

    @Override
    public void handleJsCall(String jsonString, @NonNull final com.kwad.sdk.core.webview.result.BridgeCallback callback) {
        // The context is read once on the calling thread and captured, so the background task
        // holds a strong reference to it until the task ends.
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Parsing, decoding and writing all run off the calling thread; the method returns at
        // once, and the page learns the outcome only through the callback.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SaveRequest request = new SaveRequest();
                    request.parseJson(new JSONObject(jsonString));
                    LogDispatcher.d(StringDecoder.decode(new byte[]{}, 130),
                            new StringBuilder(StringDecoder.decode(new byte[]{},
                                    36)).append(request.getFileName()).toString());

                    // The current time, formatted by the shared dateFormat, is appended to a fixed
                    // prefix to make the label passed as the last argument of write.
                    String suffix =
                            getDateFormat().format(new Date());
                    String fileName = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 176)).append(suffix).toString();
                    LocalWriteResult result = LocalFileWriter.write(context, request.getFileName(), request.getData(), fileName);
                    // Compared with equals on the constants, so a null result matches neither
                    // branch and falls through to code -2.
                    if (LocalWriteResult.SUCCESS.equals(result)) {
                        // 执行成功回调
                        callSuccess(SaveFileHandler.this, callback);
                    } else if (LocalWriteResult.FAIL.equals(result)) {
                        callError(SaveFileHandler.this, callback, StringDecoder.decode(new byte[]{}, 46), -1);
                    } else {
                        callError(SaveFileHandler.this, callback, StringDecryptKt.decryptString(new byte[]{}, 132), -2);
                    }
                } catch (Throwable e) {
                    // Any Throwable, including invalid JSON rejected by the JSONObject
                    // constructor, is reported as code -3 with the exception message appended.
                    callError(SaveFileHandler.this, callback,
                            new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 242)).append(e.getMessage())
                                    .toString(), -3);
                }
            }
        });
    }

    /**
     * 回调执行失败
     *
     * @param callback 回调
     * @param error    错误
     * @param code     错误码
     */
    private void notifyError(final com.kwad.sdk.core.webview.result.BridgeCallback callback, final String error, final int code) {
        // The error text is logged, and the reply is posted to the UI thread so that the page is
        // answered on the main thread even though the failure happened on the worker.
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 59),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 141)).append(error).toString());
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Every caller receives the same static SimpleDateFormat instance.
     */
    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * These static helpers let the anonymous Runnable reach the private notify methods of the
     * given handler.
     */
    public static void callError(SaveFileHandler saveFileHandler, com.kwad.sdk.core.webview.result.BridgeCallback callback, String error, int code) {
        saveFileHandler.notifyError(callback, error, code);
    }

    public static void callSuccess(SaveFileHandler saveFileHandler, com.kwad.sdk.core.webview.result.BridgeCallback callback) {
        saveFileHandler.notifySuccess(callback);
    }

    @KsJson
    public static class SaveRequest extends ResponseModel {

        /**
         * The payload holds both parts in one string: a description, then a separator from
         * decryptString, then the encoded file content.
         */
        public String payload;

        private byte[] data;

        private String fileName;

        @Override
        public void afterParseJson(@Nullable JSONObject json) {
            super.afterParseJson(json);
            // 解析文件名和数据
            String[] frames = payload.split(StringDecryptKt.decryptString(new byte[]{}, 189));
            // Only the first two parts are used; with fewer than two, both data and fileName stay
            // null and are passed to write as nulls.
            if (frames.length >= 2) {
                String description = frames[0];
                // fileName is set only when the description starts with the decoded prefix, and
                // substring(5) always drops the first five characters; otherwise fileName stays
                // null while the data is still decoded.
                if (description.startsWith(StringDecryptKt.decryptString(new byte[]{}, 133))) {
                    fileName = description.substring(5);
                }
                // The second part is decoded into raw bytes by CodecProvider's decoder, and any
                // parts after it are ignored.
                data = CodecProvider.getDecoder().decode(frames[1]);
            }
        }

        public final byte[] getData() {
            return data;
        }

        public final String getFileName() {
            return fileName;
        }
    }
}
