/*
 * Holds one progress report for a download task, keyed by the task id. TaskScheduler receives it
 * from the event bus and passes it to the listener registered under the same id. Each constructor
 * fills a different subset of fields and leaves the others at 0 or null; setters can fill the rest
 * afterwards.
 */
package app.download.worker;

public class TaskEvent {

    /**
     * Status codes 0 to 3; the status field accepts any int, so these are not enforced.
     */
    public static final int STATE_NEW = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;

    private long id;
    private int status;
    private int code;
    private int errorCode;
    private int progress;
    private long size;
    private String path;
    private String message;

    /**
     * Java picks this overload or the next one by the static type of the fourth argument. An int
     * such as 5 sets code, while 5L sets size, so passing an int variable that holds a size ends
     * up in code.
     */
    public TaskEvent(long id, int status, int progress, int code) {
        this.id = id;
        this.status = status;
        this.progress = progress;
        this.code = code;
    }

    /**
     * Leaves code and errorCode at 0.
     */
    public TaskEvent(long id, int status, int progress, long size) {
        this.id = id;
        this.status = status;
        this.progress = progress;
        this.size = size;
    }

    /**
     * Sets errorCode and path; progress and size stay 0.
     */
    public TaskEvent(long id, int status, int errorCode, String path) {
        this.id = id;
        this.status = status;
        this.errorCode = errorCode;
        this.path = path;
    }

    /**
     * Only the id, status and message are set; every numeric field besides these stays 0.
     */
    public TaskEvent(long id, int status, String message) {
        this.id = id;
        this.status = status;
        this.message = message;
    }

    public String  getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getProgress() {
        return progress;
    }

    public long getSize() {
        return size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
