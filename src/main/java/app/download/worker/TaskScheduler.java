/*
 * Turns download options into WorkManager jobs for DownloadWorker and routes progress events back
 * to per-task listeners. Each job's key is derived from a hash of its URL. That key serves as the
 * map key in requests and listeners, the work tag and the unique-work name. Per-URL flags are kept
 * in cacheFlags and restartFlags. submit fills these maps and enqueues the job; cancelByKey finds
 * a job by URL and clears it from every map. The constructor registers the singleton on EventBus,
 * so TaskEvents posted from elsewhere reach onMessageEvent on the main thread.
 */
package app.download.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.crypto.text.StringDecryptKt;
import app.notification.helper.NotificationHelper;
import app.util.LogUtil;
import app.util.PrefsUtils;

import com.lib.strings.StringDecoder;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskScheduler {
    private Context context = null;
    /**
     * Options of every enqueued job, keyed by the job key; cancelByKey searches this map by URL.
     */
    private HashMap<Long, TaskOptions> requests;
    private HashMap<Long, TaskListener> listeners;
    /**
     * Resumable flag per URL, written in submit and removed in cancelByKey.
     */
    private HashMap<String,Boolean> cacheFlags;
    /**
     * Auto-retry flag per URL; cancelByKey reads it to decide whether to cancel a notification.
     */
    private HashMap<String,Boolean> restartFlags;

    private static TaskScheduler instance;


    private TaskScheduler(Context context) {
        this.context = context;
        this.requests = new HashMap<>();
        this.cacheFlags = new HashMap<>();
        this.restartFlags = new HashMap<>();
        this.listeners = new HashMap<>();
        // Registers for @Subscribe methods, so onMessageEvent starts receiving TaskEvents once the
        // first instance exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Cancels all work tagged with the key and drops its listener, so a listener added before a
     * resubmission of the same URL is lost.
     */
    private void cancelTask(long id) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(id));

        if (this.listeners!= null && this.listeners.containsKey(id)){
            this.listeners.remove(id);
        }
    }

    /**
     * Only the Context from the first call is kept; later calls return the existing instance
     * whatever they pass.
     */
    public static TaskScheduler getInstance(Context context){
        if (instance == null) {
            instance = new TaskScheduler(context);
        }

        return instance;
    }

    private long enqueueTask(TaskOptions options){
        String taskId = TaskOptions.getTaskId(options);
        String remark = TaskOptions.getRemark(options);
        String url = TaskOptions.getUrl(options);
        String fileName = "";
        // The file name is taken only when the URL contains the decoded marker; it is the text
        // after the last decoded separator. Otherwise fileName stays empty.
        int lastIndexid = url.indexOf(StringDecryptKt.decryptString(new byte[]{}, 236));
        if(lastIndexid != -1) {
            fileName =  url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{}, 183)) + 1);
        }
        // replaceAll treats the decoded pattern as a regex and removes every match from the name.
        if (fileName.contains(StringDecoder.decode(new byte[]{}, 99))){
            fileName = fileName.replaceAll(StringDecryptKt.decryptString(new byte[]{}, 252),"");
        }

        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 132) + fileName);


        File taskFile;
        // A non-empty remark is used as the target directory; otherwise the file goes under the
        // cache directory from getTaskDir.
        if (!TextUtils.isEmpty(remark)) {
            taskFile = new File(remark, fileName);
        } else {
            taskFile = new File(getTaskDir(context), fileName);
        }
        if (!taskFile.exists()) {
            // Creates missing parent directories before the worker writes; a false result from
            // mkdirs is not checked.
            taskFile.getParentFile().mkdirs();
        }

        // The (int) cast keeps the low 32 bits and the value is then sign-extended into a long.
        // For example, a hash of 0x80000000 gives the key -2147483648, so keys can be negative.
        long key = (int) (0xFFFFFFFF & NotificationHelper.getInstance(context).hashBytes(url.getBytes()));

        // A resubmitted URL maps to the same key, so its earlier work is cancelled before the
        // options are replaced.
        if (requests.containsKey(key)){
            this.cancelTask(key);
        }
        requests.put((long) key, options);

        // Passes the URL, target path, key, retry and resumable flags, priority, thread count,
        // task id and mirror URL to the worker as input data.
        Data input = new Data.Builder()
                .putString(StringDecryptKt.decryptString(new byte[]{}, 75), url)
                .putString(StringDecryptKt.decryptString(new byte[]{}, 22), taskFile.getPath())
                .putLong(StringDecoder.decode(new byte[]{}, 7), key)
                .putBoolean(StringDecoder.decode(new byte[]{}, 54), TaskOptions.isAutoRetry(options))
                .putInt(StringDecoder.decode(new byte[]{}, 63), TaskOptions.getPriority(options))
                .putInt(StringDecryptKt.decryptString(new byte[]{}, 243), TaskOptions.getThreadCount(options))
                .putBoolean(StringDecoder.decode(new byte[]{}, 38), TaskOptions.isResumable(options))
                .putString(StringDecoder.decode(new byte[]{}, 121), taskId)
                .putString(StringDecoder.decode(new byte[]{}, 10), TaskOptions.getMirrorUrl(options))
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(key))
                .setInputData(input)
                .build();

        // With KEEP, WorkManager ignores this request while unfinished work under the same name
        // exists. This matters when requests no longer holds the key, so no cancel happened above.
        WorkManager.getInstance(context).enqueueUniqueWork(String.valueOf(key), ExistingWorkPolicy.KEEP, request);

        // Records the latest key in preferences, overwriting the value written by the previous
        // submission.
        PrefsUtils.putStringNow(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 137), String.valueOf(key));

        return key;
    }

    /**
     * Uses the external cache directory when the platform returns one, otherwise the internal
     * cache; the decoded suffix is appended to either path.
     */
    private String getTaskDir(@NonNull Context context) {


        File externalCacheDir = context.getExternalCacheDir();
        String cachePath = "";
        if (externalCacheDir == null) {
            cachePath = context.getCacheDir().getPath();
        } else{
            cachePath = externalCacheDir.getPath();
        }

        return cachePath + StringDecryptKt.decryptString(new byte[]{}, 197);
    }

    /**
     * Returns 0 for null options; otherwise returns the job key. Listeners must be added under
     * that key afterwards.
     */
    public long submit(TaskOptions options) {
        long id = 0L;
        if (options != null) {
            String url = TaskOptions.getUrl(options);

            // Both flags are keyed by URL, so a second submission of the same URL overwrites them.
            cacheFlags.put(url,TaskOptions.isResumable(options));
            restartFlags.put(url, TaskOptions.isAutoRetry(options));
            if(TextUtils.isEmpty(TaskOptions.getTaskId(options))){
                // A missing task id is filled with the current time in milliseconds before the
                // options are enqueued.
                options.setTaskId(String.valueOf(System.currentTimeMillis()));
            }
            id =  enqueueTask(options);
        }

        return id;
    }

    /**
     * Replaces any listener already stored for this id.
     */
    public void addListener(long id, TaskListener listener) {
        this.listeners.put(id, listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskEvent event) {
        if (event == null) {
            return;
        }

        TaskListener listener = listeners.get(event.getId());
        if (listener == null) {
            return;
        }

        listener.onTaskEvent(event);
    }

    /**
     * key is a download URL, not a job key. When no stored options match it, id stays 0 and the
     * work tagged "0" is cancelled.
     */
    public void cancelByKey(String key) {

        try {
            long id = 0;
            if (this.requests != null) {
                for (long idKey : this.requests.keySet()) {
                    TaskOptions options = this.requests.get(idKey);
                    String url = TaskOptions.getUrl(options);

                    if (!TextUtils.isEmpty(url)) {
                        if (key.equals(url)) {
                            id = idKey;
                            break;
                        }
                    }
                }
            }

            // The notification tagged with the URL is cancelled only when the task was submitted
            // with auto-retry on.
            if (this.restartFlags != null && this.restartFlags.containsKey(key)){
                boolean booleanFlag = this.restartFlags.get(key).booleanValue();

                if (booleanFlag){
                    NotificationHelper.getInstance(context).cancelByTag(key);
                }
            }

            // Cancelling by tag also covers the work enqueued under the same key as its unique
            // name.
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(id));

            if (listeners != null && listeners.containsKey(id)){
                listeners.remove(id);
            }
            if (requests != null && requests.containsKey(id)){
                requests.remove(id);
            }

            if (cacheFlags != null && cacheFlags.containsKey(key)){
                cacheFlags.remove(key);
            }

            if (restartFlags != null && restartFlags.containsKey(key)){
                restartFlags.remove(key);
            }

        }catch (IllegalArgumentException ex){

        }
    }

    /**
     * Receives TaskEvents for one job key on the main thread.
     */
    public interface TaskListener {
        void onTaskEvent(TaskEvent event);
    }

    /**
     * Builder-style options; setters return this for chaining, and the static getters read fields
     * for TaskScheduler. Defaults are: empty remark and mirror URL, one thread, priority 1, both
     * flags false and a null task id.
     */
    public static class TaskOptions {

        public static boolean isResumable(TaskOptions options) {
            return options.resumable;
        }

        public static int getThreadCount(TaskOptions options) {
            return options.threadCount;
        }

        public static int getPriority(TaskOptions options) {
            return options.priority;
        }

        public static String getRemark(TaskOptions options) {
            return options.remark;
        }

        public static String getMirrorUrl(TaskOptions options) {
            return options.mirrorUrl;
        }

        public static String getUrl(TaskOptions options) {
            return options.url;
        }

        public static boolean isAutoRetry(TaskOptions options) {
            return options.autoRetry;
        }

        public static String getTaskId(TaskOptions options) {
            return options.taskId;
        }

        private String remark = "";
        private boolean resumable;
        private int threadCount = 1;
        private int priority = 1;
        private String taskId;
        private String url = "";
        private String mirrorUrl = "";
        private boolean autoRetry;

        public TaskOptions setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public TaskOptions setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }


        public TaskOptions setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public TaskOptions setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskOptions setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public TaskOptions setMirrorUrl(String mirrorUrl) {
            this.mirrorUrl = mirrorUrl;
            return this;
        }

        /**
         * The URL is the only required value; it also determines the job key and the file name.
         */
        public TaskOptions(String url) {
            this.url = url;
        }

        public TaskOptions setAutoRetry(boolean autoRetry) {
            this.autoRetry = autoRetry;
            return this;
        }

    }
}
