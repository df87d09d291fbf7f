/*
 * Decodes a URL's saved file on TaskExecutor's thread after BitmapCache.loadFromDisk submits it.
 * Success is posted to the main thread through DeliverBitmapTask, while failures go to the
 * callback directly on the executor thread.
 */
package app.bitmap.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.codec.text.StringDecoder;

import java.io.File;

import app.crypto.text.StringDecryptKt;
import app.task.executor.TaskRunnable;
import app.util.LogUtil;
import app.util.ThreadUtils;

public class DiskLoadTask extends TaskRunnable {
	
	public final BitmapCache cache;
	public final String url;
	public final BitmapCache.LoadCallback callback;
	
	public DiskLoadTask(BitmapCache cache, String url, BitmapCache.LoadCallback callback) {
		this.cache = cache;
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void doWork() {
		// The path is looked up again when the task runs, not when it was submitted, so it
		// reflects the current diskPathCache entry.
		File diskFile = new File((String) BitmapCache.getDiskPathCache(cache).get(url));
		if (diskFile.exists()) {
			try {
				LogUtil.logDebug(
					StringDecryptKt.decryptString(new byte[]{}, 235),
					StringDecryptKt.decryptString(new byte[]{}, 146) + (String) BitmapCache.getDiskPathCache(cache).get(url)
				);
				Bitmap bitmap = BitmapFactory.decodeFile((String) BitmapCache.getDiskPathCache(cache).get(url));
				LogUtil.logDebug(
					StringDecryptKt.decryptString(new byte[]{}, 34),
					StringDecryptKt.decryptString(new byte[]{}, 229) + (bitmap == null)
				);
				LogUtil.logDebug(
					StringDecryptKt.decryptString(new byte[]{}, 180),
					StringDecoder.decode(new byte[]{}, 139) + bitmap.getByteCount() + StringDecryptKt.decryptString(new byte[]{}, 7) + BitmapCache.formatSize(bitmap.getByteCount())
				);
				if (bitmap != null) {
					// Only a successful decode is posted. The callback then runs on the main
					// thread, as it does for network results.
					ThreadUtils.getMainHandler().post(new DeliverBitmapTask(this, bitmap));
				}
			} catch (Throwable e) {
				// Unlike success, this failure is reported on the executor thread.
				callback.onLoadFail(url, StringDecoder.decode(new byte[]{}, 249));
				e.printStackTrace();
			}
		} else {
			// The file may have been deleted after isDiskCached checked it, or replaced by a new
			// save.
			callback.onLoadFail(url, StringDecryptKt.decryptString(new byte[]{}, 161));
		}
	}
}
