/*
 * Runs on the main handler after DiskLoadTask posts it. It passes the decoded disk bitmap to that
 * task's callback and prints any exception the callback throws.
 */
package app.bitmap.cache;

import android.graphics.Bitmap;

public class DeliverBitmapTask implements Runnable {
  
	public final DiskLoadTask task;
	public final Bitmap bitmap;
  
	public DeliverBitmapTask(DiskLoadTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}
  
	@Override
	public void run() {
		try {
			task.callback.onLoadSuccess(task.url, bitmap);
		} catch (Throwable e) {
			e.printStackTrace();
		}
  	}
}
