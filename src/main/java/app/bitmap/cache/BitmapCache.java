/*
 * Loads images by URL for callers. It reads from a file in an app-private directory when one is
 * recorded and decodes, and otherwise fetches with OkHttp. load takes one of three paths: it hands
 * a disk-cached URL to a DiskLoadTask, adds a callback to a request already in flight for the same
 * URL, or starts a request whose response is downsampled, re-encoded or stored raw, then
 * delivered. pendingCallbacks is filled by load before the request is enqueued and emptied by
 * deliverBitmap or deliverFailure on the main thread. diskPathCache maps each URL to the file
 * saveToDisk wrote, and isDiskCached and DiskLoadTask both read that mapping.
 */
package app.bitmap.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.codec.text.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.crypto.text.StringDecryptKt;
import com.bumptech.glide.Glide;
import app.task.executor.TaskExecutor;
import app.sdk.core.util.singleton.Singleton;
import app.util.HashUtils;
import app.util.LogUtil;
import app.util.ThreadUtils;

public class BitmapCache extends Singleton {

    private static final String TAG = StringDecryptKt.decryptString(new byte[]{}, 89);
    /**
     * 81920 is 80 × 1024, the same byte count written as a literal in onResponse's size factor and
     * in compressBitmap's output limit.
     */
    private static final int COMPRESS_LIMIT_BYTES = 81920;
    /**
     * 262144 is 512 × 512 pixels, the same value onResponse passes as the pixel limit to
     * calculateInSampleSize.
     */
    private static final int NETWORK_DECODE_LIMIT = 262144;
    /**
     * 65536 is 256 × 256 pixels, the same value used as the pixel limit when compressBitmap
     * shrinks an oversized PNG.
     */
    private static final int DECODE_PIXEL_LIMIT = 65536;
    public OkHttpClient httpClient;
    /**
     * calculateCacheSize computes this lazily, and 0.0f means it has not been computed yet.
     */
    private float maxMemoryMb;
    private int sizeTier1024;
    private int sizeTier128;
    private int sizeTier2048;
    private int sizeTier256;
    private int sizeTier512;
    /**
     * Maps each URL to the absolute path of its saved file, up to 500 entries. Only saveToDisk
     * adds entries, and an empty cache makes prepareDirectory wipe the directory.
     */
    private LruCache<String, String> diskPathCache;
    /**
     * Keyed by the caller's original URL, not the percent-encoded form sent to the server, so
     * duplicate load calls for the same string share one request.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> pendingCallbacks;
    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, so this caps the count at 500
     * entries, not bytes.
     */
    private LruCache<String, Bitmap> memoryCache;

    /**
     * Network results reach these methods through the main handler. Some failures are reported
     * directly on the thread that found them, either the caller's or the executor's.
     */
    public interface LoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String message);
    }

    @Deprecated
    public BitmapCache() {
        this.httpClient = new OkHttpClient();
        this.maxMemoryMb = 0.0f;
        this.sizeTier128 = 128;
        this.sizeTier256 = 256;
        this.sizeTier512 = 512;
        this.sizeTier1024 = 1024;
        this.sizeTier2048 = 2048;
        this.diskPathCache = new LruCache<>(500);
        this.pendingCallbacks = new ConcurrentHashMap<>();
        this.memoryCache = new LruCache<>(500);
    }

    /**
     * Rounds the raw factor from computeSampleSize up to a power of two while it is at most 8, and
     * up to a multiple of 8 above that. For example, 3 becomes 4, 5 becomes 8, 9 becomes 16 and 17
     * becomes 24. A raw 0 becomes 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int targetSize, int pixelLimit) {
        int inSampleSize = computeSampleSize(options, targetSize, pixelLimit);
        if (inSampleSize <= 8) {
            int highestOne = 1;
            while (highestOne < inSampleSize) {
                highestOne <<= 1;
            }
            return highestOne;
        } else {
            return 8 * ((inSampleSize + 7) / 8);
        }
    }

    // -1 for targetSize or pixelLimit means that bound is not applied
    private static int computeSampleSize(BitmapFactory.Options options, int targetSize, int pixelLimit) {
        double w = options.outWidth;
        double h = options.outHeight;
        // For example, a 2000×1500 image with limit 262144 gives 3,000,000 / 262144 ≈ 11.44, whose
        // square root is about 3.38, which rounds up to 4. A zero-sized image gives 0.
        int lowerBound = (pixelLimit == -1) ? 1 : (int) Math.ceil(Math.sqrt((w * h) / pixelLimit));
        int upperBound = (targetSize == -1) ? 128 : (int) Math.min(Math.floor(w / targetSize), Math.floor(h / targetSize));
        if (upperBound < lowerBound) {
            return lowerBound;
        } else if (pixelLimit == -1 && targetSize == -1) {
            return 1;
        } else {
            return targetSize == -1 ? lowerBound : upperBound;
        }
    }

    public static String formatSize(long j) {
        return formatByteCount(j);
    }

    /**
     * Picks the unit by the thresholds 1024, 2^20 and 2^30, then divides by the matching power
     * before formatting. For example, 1536 takes the second branch and is formatted as 1.5 before
     * its suffix. Zero returns a fixed string, and negative counts fall into the first branch.
     */
    private static String formatByteCount(long byteCount) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, 232));
        String defaultSize = StringDecryptKt.decryptString(new byte[]{}, 100);
        if (byteCount == 0L) {
            return defaultSize;
        }
        String prefix;
        if (byteCount < 1024L) {
            prefix = decimalFormat.format((double) byteCount) + StringDecoder.decode(new byte[]{}, 86);
        } else if (byteCount < 1048576L) {
            prefix = decimalFormat.format(byteCount / 1.024E3) + StringDecryptKt.decryptString(new byte[]{}, 13);
        } else if (byteCount < 1073741824L) {
            prefix = decimalFormat.format(byteCount / 1.048576E6) + StringDecryptKt.decryptString(new byte[]{}, 210);
        } else {
            prefix = decimalFormat.format(byteCount / 1.073741824E9) + StringDecryptKt.decryptString(new byte[]{}, 92);
        }
        return prefix;
    }

    /**
     * Casts the instance that Singleton holds for this class. Callers use this rather than the
     * deprecated constructor.
     */
    public static BitmapCache getShared() {
        return (BitmapCache) Singleton.getInstance(BitmapCache.class);
    }

    /**
     * Takes the maximum heap in MB and rounds it up to the next tier. For example, a 192 MB heap
     * gives 256, and anything above 1024 gives 2048. The heap figure is computed once and kept in
     * maxMemoryMb.
     */
    private int calculateCacheSize() {
        if (this.maxMemoryMb == 0.0f) {
            this.maxMemoryMb = (float) (((double) Runtime.getRuntime().maxMemory()) * 1.0D / 1048576L);
        }
        return this.maxMemoryMb <= (float) this.sizeTier128 ? this.sizeTier128 : (this.maxMemoryMb <= (float) this.sizeTier256 ? this.sizeTier256 : (this.maxMemoryMb <= (float) this.sizeTier512 ? this.sizeTier512 : (this.maxMemoryMb <= (float) this.sizeTier1024 ? this.sizeTier1024 : this.sizeTier2048)));
    }

    private void removePending(String url) {
        this.pendingCallbacks.remove(url);
    }

    // Creates the directory, or empties it when no path is cached in memory yet
    private void prepareDirectory(File directory) {
        if (!directory.exists()) {
            directory.mkdirs();
        } else if (this.diskPathCache.size() == 0) {
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                File[] fileArray = files;
                int count = files.length;
                for (int index = 0; index < count; ++index) {
                    File file = fileArray[index];
                    file.delete();
                }
            }
        }
    }

    /**
     * Requires both a recorded path and a successful full decode of that file. A deleted or
     * corrupt file therefore sends load to the network path. Note that this decodes the whole
     * image just to test it.
     */
    private boolean isDiskCached(String url) {
        String path = this.diskPathCache.get(url);
        return path != null && BitmapFactory.decodeFile(this.diskPathCache.get(url)) != null;
    }

    /**
     * Fails immediately on the calling thread when the URL has no mapping. Otherwise it decodes on
     * TaskExecutor and posts success from DiskLoadTask.
     */
    private void loadFromDisk(final String url, LoadCallback callback) {
        if (this.diskPathCache == null || this.diskPathCache.get(url) == null) {
            callback.onLoadFail(url, StringDecoder.decode(new byte[]{}, 201));
            return;
        }
        TaskExecutor.getInstance().submit(new DiskLoadTask(this, url, callback));
    }

    /**
     * Nothing is posted unless callbacks are still registered for the URL. Each callback gets its
     * own mutable RGB_565 copy, so the source bitmap can be recycled once every callback has run.
     * A null copy or an exception fails only that one callback.
     */
    private void deliverBitmap(final String url, final Bitmap bitmap) {
        if (this.pendingCallbacks.containsKey(url)) {
            ThreadUtils.getMainHandler().post(new Runnable() {
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(url);
                    if (callbacks != null && callbacks.size() > 0) {
                        Iterator iterator = callbacks.iterator();

                        while(iterator.hasNext()) {
                            LoadCallback callback = (LoadCallback)iterator.next();
                            try {
                                Bitmap copiedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (copiedBitmap != null) {
                                    callback.onLoadSuccess(url, copiedBitmap);
                                } else {
                                    callback.onLoadFail(url, StringDecryptKt.decryptString(new byte[]{}, 70));
                                }
                            } catch (Exception e) {
                                callback.onLoadFail(url, StringDecoder.decode(new byte[]{}, 241));
                            }
                        }

                        // The original is recycled only after every callback has its copy, because
                        // none of them holds the source bitmap.
                        callbacks.clear();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }

                    }
                    // The key is removed even when the set was empty, so the next load for this
                    // URL starts a new request instead of waiting on one that has finished.
                    removeKey(BitmapCache.this, url);
                }
            });
        }
    }

    /**
     * Like deliverBitmap but with no bitmap to copy or recycle. Every waiting callback receives
     * the same message on the main thread, and then the key is removed.
     */
    private void deliverFailure(final String url, final String errorMessage) {
        if (this.pendingCallbacks.containsKey(url)) {
            ThreadUtils.getMainHandler().post(new Runnable() {
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(url);
                    if (callbacks != null && callbacks.size() > 0) {
                        Iterator iterator = callbacks.iterator();

                        while(iterator.hasNext()) {
                            LoadCallback callback = (LoadCallback)iterator.next();
                            callback.onLoadFail(url, errorMessage);
                        }

                        callbacks.clear();
                    }

                    removeKey(BitmapCache.this, url);
                }
            });
        }
    }

    /**
     * Disk hits go straight to loadFromDisk. A URL with a request in flight only has its callback
     * added. Otherwise a new OkHttp request is built and enqueued, and its result fans out through
     * deliverBitmap or deliverFailure.
     */
    public void load(Context context, String url, LoadCallback callback) {
        if (isDiskCached(url)) {
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 194), StringDecryptKt.decryptString(new byte[]{}, 132) + url);
            loadFromDisk(url, callback);
        } else {
            if (this.pendingCallbacks.containsKey(url)) {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 174) + url);
                CopyOnWriteArraySet<LoadCallback> set = this.pendingCallbacks.get(url);
                if (set == null) {
                    set = new CopyOnWriteArraySet<>();
                }

                // The set dedupes by equality, so registering the same callback twice still
                // delivers to it once.
                set.add(callback);
            } else {
                try {
                    String encodedFilename = url;
                    // Only the text after the last separator is percent-encoded, and only when
                    // needsEncoding finds a match. If the separator is absent, lastIndexOf gives
                    // -1, the index becomes 0, and the URL is sent unchanged.
                    int doxIndex = url.lastIndexOf(StringDecoder.decode(new byte[]{}, 205)) + 1;
                    if (doxIndex > 0) {
                        String filenamePart = url.substring(doxIndex);
                        if (this.needsEncoding(filenamePart)) {
                            filenamePart = URLEncoder.encode(filenamePart, StringDecoder.decode(new byte[]{}, 17));
                        }

                        encodedFilename = url.substring(0, doxIndex) + filenamePart;
                    }

                    final Request request = (new Request.Builder()).get().url(encodedFilename).build();
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 51) + url);
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 9) + encodedFilename);
                    CopyOnWriteArraySet<LoadCallback> callbacks = new CopyOnWriteArraySet<>();
                    callbacks.add(callback);
                    // The set is registered before enqueue, so a response that arrives quickly
                    // still finds its callbacks in deliverBitmap.
                    this.pendingCallbacks.put(url, callbacks);
                    this.httpClient.newCall(request).enqueue(new Callback() {
                        public void onFailure(Call call, IOException ex) {
                            notifyFailure(BitmapCache.this, url, StringDecoder.decode(new byte[]{}, 212) + ex.getMessage());
                        }

                        public void onResponse(Call call, Response response) {
                            try {
                                // The whole body is read into memory because it is decoded up to
                                // three times from the same array.
                                byte[] responseBytes = response.body().bytes();
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // This first pass only fills outWidth and outHeight, which
                                // calculateInSampleSize needs to choose a factor.
                                options.inJustDecodeBounds = true;
                                ByteArrayInputStream inputStream = new ByteArrayInputStream(responseBytes);
                                BitmapFactory.decodeStream(inputStream, null, options);
                                inputStream.close();
                                // This is the body size in 80 KiB units, minus one. For example,
                                // 200,000 bytes gives 2 − 1 = 1, and anything under 81920 gives
                                // −1. With a sample size of 4, the same body is scaled by 1/16 to
                                // 12,500, giving −1.
                                int sizeFactor = responseBytes.length / 81920 - 1;
                                // Passing −1 for targetSize applies only the 512×512 pixel
                                // ceiling.
                                int sampleSize = BitmapCache.calculateInSampleSize(options, -1, 262144);
                                options.inSampleSize = sampleSize;
                                if (sampleSize > 1) {
                                    sizeFactor = responseBytes.length / (sampleSize * sampleSize) / 81920 - 1;
                                }

                                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 114) + BitmapCache.formatSize(responseBytes.length));
                                if (sizeFactor > 1) {
                                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 30), StringDecryptKt.decryptString(new byte[]{}, 90) + options.inSampleSize);
                                }

                                options.inJustDecodeBounds = false;
                                // The sampled decode runs whenever sampling is needed or the body
                                // is at least 81920 bytes. Smaller images that need no sampling
                                // take the else branch and are stored byte for byte.
                                if (sampleSize >= 2 || sizeFactor >= 0) {
                                    ByteArrayInputStream inputStream2 = new ByteArrayInputStream(responseBytes);
                                    Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream2, null, options);
                                    inputStream2.close();
                                    if (decodedBitmap != null) {
                                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 159));
                                        // This call writes the compressed bytes to disk, and the
                                        // bitmap it returns is not used. The decoded bitmap is
                                        // what gets delivered, and deliverBitmap recycles it.
                                        BitmapCache.compressBitmapFor(BitmapCache.this, context, 90, url, decodedBitmap);
                                        if (decodedBitmap != null) {
                                            BitmapCache.notifySuccess(BitmapCache.this, url, decodedBitmap);
                                            return;
                                        }
                                    }
                                } else {
                                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 231), StringDecryptKt.decryptString(new byte[]{}, 231));
                                    // The raw response bytes go to disk unchanged, so later disk
                                    // loads decode the server's original encoding.
                                    BitmapCache.saveBytes(BitmapCache.this, context, url, responseBytes);
                                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 19) + (String) BitmapCache.getDiskPathCache(BitmapCache.this).get(url));
                                    File newFile = new File((String) BitmapCache.getDiskPathCache(BitmapCache.this).get(url));
                                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 206), newFile.exists() + StringDecryptKt.decryptString(new byte[]{}, 150) + (String) BitmapCache.getDiskPathCache(BitmapCache.this).get(url) + StringDecoder.decode(new byte[]{}, 233) + newFile.getTotalSpace());
                                    Bitmap diskBitmap = BitmapFactory.decodeFile((String) BitmapCache.getDiskPathCache(BitmapCache.this).get(url));
                                    if (diskBitmap == null) {
                                        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 38), StringDecryptKt.decryptString(new byte[]{}, 15));
                                        diskBitmap = BitmapCache.decodeBytes(responseBytes);
                                    }

                                    // The response bytes are decoded again here, with no sampling,
                                    // and that result is what callers receive.
                                    ByteArrayInputStream inputStream3 = new ByteArrayInputStream(responseBytes);
                                    Bitmap streamBitmap = BitmapFactory.decodeStream(inputStream3);
                                    inputStream3.close();
                                    if (streamBitmap != null) {
                                        BitmapCache.notifySuccess(BitmapCache.this, url, streamBitmap);
                                        return;
                                    }

                                    // Glide is the last fallback. future.get blocks this OkHttp
                                    // callback thread until Glide finishes or fails.
                                    Future future = Glide.with(context).asBitmap().load(url).submit();
                                    Bitmap loadedBitmap = null;
                                    try {
                                        loadedBitmap = (Bitmap) future.get();
                                    } catch (Throwable futureError) {
                                        futureError.printStackTrace();
                                    }
                                    if (loadedBitmap != null) {
                                        BitmapCache.notifySuccess(BitmapCache.this, url, loadedBitmap);
                                        return;
                                    }
                                }

                                // Reached when every decode attempt on the chosen branch produced
                                // null.
                                BitmapCache.notifyFailure(BitmapCache.this, url, StringDecoder.decode(new byte[]{}, 122));
                            } catch (Throwable e) {
                                e.printStackTrace();
                                BitmapCache.notifyFailure(BitmapCache.this, url, StringDecryptKt.decryptString(new byte[]{}, 145) + e.getMessage());
                            }

                        }
                    });
                } catch (Throwable e) {
                    // Exceptions thrown while building the request, such as OkHttp rejecting a
                    // malformed URL, go straight to this callback on the calling thread.
                    callback.onLoadFail(url, StringDecoder.decode(new byte[]{}, 224) + e.getMessage());
                }
            }
        }
    }

    /**
     * The priority argument is not consulted, and the call is identical to load.
     */
    public void loadWithPriority(Context context, String imageUrl, int priority, LoadCallback callback) {
        this.load(context, imageUrl, callback);
    }

    public void loadDefault(Context context, String imageUrl, LoadCallback callback) {
        loadWithPriority(context, imageUrl, 2, callback);
    }

    /**
     * The pattern is compiled on every call. find returns true if any part of the input matches,
     * not only the whole string.
     */
    public boolean needsEncoding(String input) {
        Pattern pattern = Pattern.compile(StringDecryptKt.decryptString(new byte[]{}, 79));
        return pattern.matcher(input).find();
    }

    /**
     * Bitmaps with alpha are encoded as PNG and all others as JPEG. The resulting bytes go to disk
     * under this URL's hash. The return value is the input bitmap, or a re-decoded smaller one in
     * the PNG branch.
     */
    private Bitmap compressBitmap(Context context, int quality, String url, Bitmap bitmap) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat format;
            if (bitmap.hasAlpha()) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 142));
                format = Bitmap.CompressFormat.PNG;
                bitmap.compress(format, quality, byteArrayOutputStream);
                // PNG quality has no effect on size, so an output over 80 KiB is shrunk instead:
                // it is re-decoded to at most 65536 pixels as RGB_565 and compressed once more.
                // For example, 1024×1024 gives 1,048,576 / 65536 = 16, so the sample size is 4 and
                // the result is 256×256.
                if (byteArrayOutputStream.toByteArray().length > 81920) {
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 10) + formatByteCount(byteArrayOutputStream.toByteArray().length));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
                    options.inSampleSize = BitmapCache.calculateInSampleSize(options, -1, 65536);
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
                    byteArrayOutputStream.reset();
                    bitmap.compress(format, quality, byteArrayOutputStream);
                }
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 118));
                format = Bitmap.CompressFormat.JPEG;

                // Compress once at the starting quality, then step down by 5 while the output is over the limit
                for (; byteArrayOutputStream.toByteArray().length > 81920 && quality > 5 || quality == 90; quality -= 5) {
                    // The quality == 90 clause forces the first pass, because the buffer starts
                    // empty. After each pass quality drops by 5, and the loop stops once the
                    // output is at most 81920 bytes or quality reaches 5, so the lowest quality
                    // tried is 10.
                    byteArrayOutputStream.reset();
                    bitmap.compress(format, quality, byteArrayOutputStream);
                }
            }

            // The disk file holds these re-encoded bytes, not the downloaded ones.
            saveToDisk(context, url, byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Mode 0 requests a private directory. Files are named by a hash of the URL, so saving the
     * same URL again overwrites its file. The mapping is recorded only after a successful write,
     * so an IOException leaves the URL looking uncached.
     */
    private void saveToDisk(Context context, String url, byte[] bitmapBytes) {
        File diskCacheDir = context.getDir(StringDecryptKt.decryptString(new byte[]{}, 222), 0);
        prepareDirectory(diskCacheDir);
        try {
            String hashedUrl = HashUtils.hashHex(url);
            File diskFile = new File(diskCacheDir.getAbsolutePath(), hashedUrl);
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 203), StringDecryptKt.decryptString(new byte[]{}, 187) + diskFile.getAbsolutePath());
            FileOutputStream outputStream = new FileOutputStream(diskFile);
            outputStream.write(bitmapBytes);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 127) + formatByteCount(diskFile.length()));
            outputStream.flush();
            outputStream.close();
            this.diskPathCache.put(url, diskFile.getAbsolutePath());
        } catch (IOException e) {
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 107) + e.getMessage());
        }

    }

    /**
     * These static pass-throughs let the anonymous OkHttp callback and DiskLoadTask reach private
     * members, with the instance passed in explicitly.
     */
    public static void removeKey(BitmapCache cache, String url) {
        cache.removePending(url);
    }

    public static void notifySuccess(BitmapCache cache, String url, Bitmap bitmap) {
        cache.deliverBitmap(url, bitmap);
    }

    public static void notifyFailure(BitmapCache cache, String url, String message) {
        cache.deliverFailure(url, message);
    }

    public static Bitmap compressBitmapFor(BitmapCache cache, Context context, int quality, String url, Bitmap bitmap) {
        return cache.compressBitmap(context, quality, url, bitmap);
    }

    public static void saveBytes(BitmapCache cache, Context context, String imageUrl, byte[] bytes) {
        cache.saveToDisk(context, imageUrl, bytes);
    }

    /**
     * Decodes at full resolution and returns null when the bytes are not a decodable image.
     * Calling get on the SoftReference right away just returns the decoded bitmap.
     */
    public static Bitmap decodeBytes(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        InputStream inputStream = new ByteArrayInputStream(bytes);
        Bitmap bitmap = (Bitmap) new SoftReference<>(BitmapFactory.decodeStream(inputStream, null, options)).get();
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static ConcurrentHashMap getPendingCallbacks(BitmapCache cache) {
        return cache.pendingCallbacks;
    }

    public static LruCache getDiskPathCache(BitmapCache cache) {
        return cache.diskPathCache;
    }

}
