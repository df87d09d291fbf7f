/*
 * Holds the settings of one notice or update prompt as a plain mutable bean. Fields are filled
 * either one by one through the setters or in bulk by the map constructor, which reads string
 * entries and parses three of them as integers. The download flag, retry flag and time are never
 * read from the map and are left to the setters. NoticeRunnable reads the type, content and
 * download fields to build its dialog and writes the download flag back.
 */
package app.dialog.listeners;

import app.crypto.text.StringDecryptKt;
import com.lib.text.StringDecoder;

import java.util.HashMap;

public class NoticeConfig {
    private String checksum;
    private String content;
    private String downloadUrl;
    /**
     * Not read from the map; NoticeRunnable sets it to true only when a stored file path for the
     * download URL exists on disk, and to false otherwise.
     */
    private boolean downloaded;
    private String fileName;
    /**
     * Chooses the dialog in NoticeRunnable: 0 shows none, 1 and 2 get different button sets, and
     * other values get no text dialog.
     */
    private int noticeType;
    private int priority;
    private boolean retryable;
    private long timeMillis;
    private String version;
    private int versionCode;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getNoticeType() {
        return this.noticeType;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return this.downloaded;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public boolean isRetryable() {
        return this.retryable;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return this.timeMillis;
    }

    public NoticeConfig() {
    }

    /**
     * Returns the mapped value whenever the key is present, even if that value is null; the
     * default is used only when the key is missing.
     */
    private String readString(HashMap<String, String> data, String name, String defaultValue) {
        if (data.containsKey(name)) {
            return data.get(name);
        }
        return defaultValue;
    }


    /**
     * A null map leaves every field at its Java default: null strings, zero numbers and false
     * flags.
     */
    public NoticeConfig(HashMap<String, String> data) {
        if (data != null) {
            this.version = readString(data, StringDecoder.decodeString(new byte[0], 56), "");
            this.downloadUrl = readString(data, StringDecoder.decodeString(new byte[0], 166), "");
            this.content = readString(data, StringDecryptKt.decryptString(new byte[0], 116), "");
            this.fileName = readString(data, StringDecryptKt.decryptString(new byte[0], 215), "");
            this.checksum = readString(data, StringDecoder.decodeString(new byte[0], 167), "");
            // The three integer fields go through Integer.parseInt, so a present value that is not
            // a decimal integer, or a key mapped to null, throws NumberFormatException and
            // construction fails.
            this.noticeType = Integer.parseInt(readString(data, StringDecoder.decodeString(new byte[0], 84), StringDecryptKt.decryptString(new byte[0], 243)));
            this.versionCode = Integer.parseInt(readString(data, StringDecryptKt.decryptString(new byte[0], 46), StringDecryptKt.decryptString(new byte[0], 51)));
            this.priority = Integer.parseInt(readString(data, StringDecoder.decodeString(new byte[0], 61), StringDecryptKt.decryptString(new byte[0], 42)));
        }
    }

}
