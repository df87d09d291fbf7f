/*
 * Runs one file download as a WorkManager ListenableWorker. startWork wraps runDownload in a
 * CallbackToFutureAdapter future; runDownload reads the job's input Data and calls download, which
 * reopens or creates the local file, enqueues an OkHttp request and streams a 206 response body
 * into the file. Progress, completion and failure go out as TaskEvent objects on the default
 * EventBus and, when notify is set, through NotificationHelper. The fields resumeOffset, progress,
 * outputFile and call are shared by download, its asynchronous response callback and onStopped.
 */
package app.download.worker;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.text.codec.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.PrefsUtils;
import app.util.LogUtil;
import app.util.FileOpener;
import app.crypto.text.StringDecryptKt;
import com.xxz.mfztfd.R;
import app.notification.helper.NotificationHelper;

import org.greenrobot.eventbus.EventBus;

public class DownloadWorker extends ListenableWorker {
    private final String logTag = StringDecryptKt.decryptString(new byte[]{}, 192);
    /**
     * FILE to download.
     */
    private RandomAccessFile outputFile;
    /**
     * Bytes already on disk before this request: the existing file's length, or 0 when no file
     * exists. It is both the write position and the starting count for progress.
     */
    private long resumeOffset;
    /**
     * Last whole percentage reported, starting at 0. The read loop reports only when a new
     * percentage is higher than this value, so each percentage is reported at most once per worker
     * instance.
     */
    private int progress;
    private OkHttpClient client;
    /**
     * The enqueued OkHttp call, kept so onStopped can cancel it. It stays null until download
     * runs.
     */
    private Call call;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Static accessors give outside code access to the private state. The setters return the value
     * they stored.
     */
    public static int getProgress(DownloadWorker downloadWorker) {
        return downloadWorker.progress;
    }

    public static int setProgress(DownloadWorker downloadWorker, int progress) {
        downloadWorker.progress = progress;
        return progress;
    }

    public static long getResumeOffset(DownloadWorker downloadWorker) {
        return downloadWorker.resumeOffset;
    }

    public static RandomAccessFile getOutputFile(DownloadWorker downloadWorker) {
        return downloadWorker.outputFile;
    }

    public static RandomAccessFile setOutputFile(DownloadWorker downloadWorker, RandomAccessFile outputFile) {
        downloadWorker.outputFile = outputFile;
        return outputFile;
    }

    /**
     * These forward to the private notification and finish helpers below without adding any logic.
     */
    public static void accessRecordStatus(DownloadWorker downloadWorker, int i, String str, boolean z) {
        downloadWorker.recordStatus(i, str, z);
    }

    public static void accessFinishDownload(DownloadWorker downloadWorker, String path, String link, boolean notify,
            boolean openCompletely) {
        downloadWorker.finishDownload(path, link, notify, openCompletely);
    }

    public static void accessRecordDownload(DownloadWorker downloadWorker, boolean notify, String desc, String file,
            int icon, int color, String link) {
        downloadWorker.recordDownload(notify, desc, file, icon, color, link);
    }

    /**
     * Runs after the body has been fully written. It marks the notification complete, stores the
     * path in preferences under the link, and then optionally opens the file.
     */
    private void finishDownload(String path, String link, boolean notify, boolean openCompletely) {
        File file = new File(path);
        if (notify) {
            NotificationHelper.getInstance(getApplicationContext()).markCompleted(file, link);
        }
        PrefsUtils.putStringNow(StringDecryptKt.decryptString(new byte[]{}, 238), link, path);
        if (openCompletely) {
            FileOpener.openFile(getApplicationContext(), file);
        }
    }

    /**
     * Shows the initial download notification with the title, description, icon and color, only
     * when notify is true.
     */
    private void recordDownload(boolean notify, String desc, String file, int icon, int color, String link) {
        if (notify) {
            NotificationHelper.getInstance(getApplicationContext()).show(desc, file, link, icon, color);
        }
    }

    /**
     * Updates the notification's progress to percentage i with text str, only when z is true.
     */
    private void recordStatus(int i, String str, boolean z) {
        if (z) {
            NotificationHelper.getInstance(getApplicationContext()).setProgress(i, str);
        }
    }

    /**
     * Appends a decoded suffix to path for the working file. An existing non-directory file is
     * reopened and its length becomes resumeOffset; for example, a 1,048,576-byte file resumes at
     * that offset. An open error is passed to callback.onFailure with a null Call.
     */
    public void download(String address, String path, long videoId, String title, String title2, boolean notify, boolean openCompletely, int notifyPz, int notifyTz, Callback callback) {
        File file = new File(path + StringDecoder.decode(new byte[]{}, 48));
        LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 63),
                StringDecoder.decode(new byte[]{}, 183) + file.getPath());
        if (file.exists() && !file.isDirectory()) {
            try {
                outputFile = new RandomAccessFile(file, getApplicationContext().getString(R.string.download_file_mode));
                resumeOffset = outputFile.length();
            } catch (FileNotFoundException e) {
                callback.onFailure(null, e);
            } catch (IOException e2) {
                callback.onFailure(null, e2);
            }
        } else {
            resumeOffset = 0;
        }
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 123),
                StringDecoder.decode(new byte[]{}, 16) + resumeOffset);
        // A new client is built for each download call.
        client = new OkHttpClient();
        // The request carries one header whose value places resumeOffset between two decoded
        // strings.
        Request request = new Request.Builder().url(address)
                .header(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 54) + resumeOffset
                        + StringDecryptKt.decryptString(new byte[]{}, 23))
                .build();
        call = client.newCall(request);
        // The request runs asynchronously on OkHttp's threads, so download returns before any
        // bytes arrive.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                postProgress(new TaskEvent(videoId, 3, (int) videoId, e.getMessage()));
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int code = response.code(); // HTTP响应状态代码
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 199),
                        StringDecoder.decode(new byte[]{}, 126) + code);
                // Only status 206 (Partial Content in HTTP) is streamed. Every other code, 200
                // included, goes to the error branch.
                if (code == 206) {
                    // Copy buffer: each read moves at most 2048 bytes.
                    byte[] seven = new byte[2048];
                    InputStream ins = null;
                    try {
                        //content-length
                        long lengthTotal = response.body().contentLength();
                        LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 37),
                                StringDecryptKt.decryptString(new byte[]{}, 26) + lengthTotal);
                        recordDownload(notify, title, title2, notifyPz, notifyTz, address);
                        float contentLength = (1 * (float) lengthTotal / (float) lengthTotal) * (float) 100;
                        postProgress(new TaskEvent(videoId, 0, 0, (int) contentLength));
                        //开启流
                        ins = response.body().byteStream();
                        // outputFile is still null when no file existed before the request, so it
                        // is created here.
                        if (outputFile == null) {
                            outputFile = new RandomAccessFile(file, getApplicationContext().getString(R.string.download_file_mode));
                        }
                        // Expected final size. For example, 1,000 bytes on disk plus a content
                        // length of 3,000 gives 4,000.
                        long total = resumeOffset + lengthTotal;
                        // Seeking to resumeOffset makes the new bytes follow the ones already
                        // stored.
                        outputFile.seek(resumeOffset);
                        int length = -1;
                        long downloadLength = resumeOffset;
                        while ((length = ins.read(seven)) != -1) {
                            downloadLength = downloadLength + length;
                            outputFile.write(seven, 0, length);
                            // The percentage is computed in float and then truncated. Continuing
                            // the example, after 1,000 new bytes it is 2000 / 4000 * 100 = 50.
                            int prog = (int) ((downloadLength * (float) 1 / (float) total) * (float) 100);
                            // only report when the whole percentage has grown
                            if (prog <= getProgress(DownloadWorker.this)) {
                                continue;
                            }
                            setProgress(DownloadWorker.this, prog);
                            // The file pointer after the write is sent with the type 1 progress
                            // event as the byte position reached.
                            long offset = outputFile.getFilePointer();
                            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 150),
                                    StringDecryptKt.decryptString(new byte[]{}, 250) + prog);
                            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 45),
                                    StringDecoder.decode(new byte[]{}, 184) + offset);
                            recordStatus(prog, address, notify);
                            postProgress(new TaskEvent(videoId, 1, prog, offset));
                        }
                        // When the stream ends, the download is finished first, then a type 2
                        // event carrying the path is posted, and then the callback reports
                        // success.
                        finishDownload(file.getPath(), address, notify, openCompletely);
                        postProgress(new TaskEvent(videoId, 2, file.getPath()));
                        callback.onResponse(call, response);
                    } catch (IOException e) {
                        postProgress(new TaskEvent(videoId, 3, (int) videoId, e.getMessage()));
                        callback.onFailure(call, e);
                    } finally {
                        // Runs on both success and failure. It closes the body stream and the
                        // file, and ignores any error raised while closing.
                        try {
                            if (ins != null) {
                                ins.close();
                            }
                            if (outputFile != null) {
                                outputFile.close();
                            }
                        } catch (IOException e2) {
                        }
                    }
                } else {
                    // Logs the body's toString description, not its content, and then builds the
                    // failure from the HTTP status message.
                    ResponseBody body = response.body();
                    if (body != null) {
                        String contental = StringDecoder.decode(new byte[]{}, 208) + body.toString();
                        LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 235), contental);
                    }
                    IOException exception = new IOException(response.message());
                    postProgress(new TaskEvent(videoId, 3, (int) videoId, exception.getMessage()));
                    callback.onFailure(call, exception);
                }
            }
        });
    }

    /**
     * Publishes the event to subscribers of the default EventBus instance.
     */
    public void postProgress(TaskEvent taskEvent) {
        EventBus.getDefault().post(taskEvent);
    }

    /**
     * Builds the callback that resolves the future: success when the stream completes, exception
     * on any failure. It then reads the job parameters using their defaults (notify false, icon
     * and color 1, id -1, openCompletely true, and null strings when absent). The returned
     * callback serves only as the future's debug tag.
     */
    private Object runDownload(final CallbackToFutureAdapter.Completer<Result> completer) {
        final Callback callback = new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                completer.setException(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                completer.set(Result.success());
            }
        };
        Data inputData = getInputData();
        String sourceUrl = inputData.getString(StringDecryptKt.decryptString(new byte[]{}, 75));
        String filePath = inputData.getString(StringDecryptKt.decryptString(new byte[]{}, 22));
        boolean notify = inputData.getBoolean(StringDecryptKt.decryptString(new byte[]{}, 46), false);
        int icon = inputData.getInt(StringDecryptKt.decryptString(new byte[]{}, 229), 1);
        int color = inputData.getInt(StringDecoder.decode(new byte[]{}, 25), 1);
        long id = inputData.getLong(com.lib.strings.StringDecoder.decode(new byte[]{}, 7), -1);
        boolean openCompletely = inputData.getBoolean(StringDecoder.decode(new byte[]{}, 14), true);
        String title = inputData.getString(StringDecryptKt.decryptString(new byte[]{}, 56));
        String desc = inputData.getString(StringDecryptKt.decryptString(new byte[]{}, 232));
        download(sourceUrl, filePath, id, title, desc, notify, openCompletely, icon, color, callback);
        return callback;
    }

    /**
     * Cancelling the call makes OkHttp raise an IOException on the paths above, which posts a type
     * 3 event and fails the future.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onStopped() {
        super.onStopped();
        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 133));
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * The returned future completes only when the callback from runDownload calls set or
     * setException.
     */
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<Result>() {
                    @Nullable
                    @Override
                    public Object attachCompleter(@NonNull CallbackToFutureAdapter.Completer<Result> completer) {
                        return runDownload(completer);
                    }
                }
        );
    }
}
