/*
 * Wraps a plugin-supplied DFA delegate that loads and installs APKs. The initialize method checks
 * the app ID, context and manifest, fetches the plugin factory on a background executor, then
 * creates the delegate on the main thread. Calls to loadGDTApk made before the delegate is ready
 * are counted and replayed once it is set.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.text.codec.StringDecoder;
import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.GDTManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.text.StringDecryptKt;

public class GDTApkManager {
	public DFA delegate;
	public Context context;
	public boolean initialized = false;
	public boolean delegateReady = false;
	public AtomicInteger pendingLoads = new AtomicInteger(0);
	
			/**
			 * Initializes only when GDTManager is already initialized; otherwise loadGDTApk stays
			 * a no-op until initialize is called directly.
			 */
			public GDTApkManager(final Context context, final IGDTApkListener listener){
				if(GDTManager.getInstance().isInitialized()){
				initialize(context,GDTManager.getInstance().getAppId(), listener);
				}
			}
			
	/**
	 * @Description:初始化广点通渠道下载SDK
	 * @param context
	 *            Context实例
	 * @param appId
	 *            媒体ID
	 * @param listener
	 *            下载回调
	 */
	public final void initialize(final Context context, final String appId,
			final IGDTApkListener listener) {
		if (TextUtils.isEmpty(appId) || context == null) {
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 205));
			return;
		}
		if (!ManifestChecker.hasRequiredComponents(context)) {
			GDTLogger.e(StringDecryptKt.decrypt(new byte[]{}, 94));
			return;
		}
		
		// Set before the delegate exists, so from here on loadGDTApk queues calls instead of
		// returning.
		initialized = true;
		this.context = context;
		GDTManager.EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final POFactory poFactory = GDTManager.getInstance().getPluginManager().getPOFactory();
					// The delegate and both flags are written on the main looper, so the replay
					// below runs there too.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
						try {
							if (poFactory != null) {
								delegate = GDTManager.getInstance()
										.getPluginManager()
										.getPOFactory()
										.getGDTApkDelegate(listener);
								delegateReady = true;
								// 执行委托就绪前积压的加载请求
								while(pendingLoads.getAndDecrement() > 0){
									loadGDTApk();
								}
							}
						} catch ( Throwable t) {
							GDTLogger.e(
									StringDecryptKt
											.decrypt(new byte[]{},
													187), t);
						}finally{
							// Runs even when the factory was null or creation threw, so later
							// loads stop queuing and take the error branch if no delegate exists.
							delegateReady = true;
						}
						}
					});
				} catch ( Throwable t) {
					GDTLogger.e(StringDecoder.decode(new byte[]{}, 153), t);
				}

			}
		});
	}

	/**
	 * @Description: 加载广点通APK信息，委托未就绪时延后执行
	 */
	public final void loadGDTApk() {
		if (!initialized) {
			return;
		}
		if(!delegateReady){
			pendingLoads.incrementAndGet();
		}else if (delegate != null) {
			delegate.loadGDTApk();
		}else{
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 86));
		}
	}

	/**
	 * @Description: <br/>
	 *               开始安装
	 * @param apk
	 *            广点通APK信息
	 */
	public final void startInstall(GDTApk apk) {
		// Without a delegate the install request is dropped silently.
		if (delegate != null) {
			delegate.startInstall(context,apk);
		}
	}
}
