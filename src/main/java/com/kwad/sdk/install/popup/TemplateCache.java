/*
 * Keeps a stack of ad templates whose app packages were downloaded, persisted to one file in the
 * app's cache directory with Java serialization so it survives restarts. init loads the file once
 * on a background task, drops entries whose downloaded file is gone or older than seven days,
 * writes the result back and notifies a Listener. addAsync and removeAsync change the stack on the
 * executor and rewrite the whole file each time. getValidTemplate picks the newest entry whose
 * file is fresh and whose app is not yet installed.
 */
package com.kwad.sdk.install.popup;

import android.content.Context;

import com.kwad.components.core.crash.CrashReporter;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.install.popup.record.InstallRecord;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.PathUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.VerifyUtils;
import com.strings.decode.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import common.lib.codec.text.decode.StringCodec;

public class TemplateCache {

	/**
	 * Created lazily through double-checked locking; volatile makes the fully constructed object
	 * visible to other threads.
	 */
	private static volatile TemplateCache instance;

	private Stack<AdTemplate> templateStack;
	private File cacheFile;
	private boolean mHasInit;


	private TemplateCache() {
		this.templateStack = new Stack<>();
	}

	public static TemplateCache getInstance() {
		if (instance == null) {
			synchronized (TemplateCache.class) {
				if (instance == null) {
					instance = new TemplateCache();
				}
			}
		}
		return instance;
	}

	/**
	 * These static accessors let the anonymous task in init read and replace the stack field.
	 */
	public static Stack<AdTemplate> getStack(TemplateCache cache) {
		return cache.templateStack;
	}

	public static Stack<AdTemplate> setStack(TemplateCache cache, Stack<AdTemplate> stack) {
		cache.templateStack = stack;
		return stack;
	}

	/**
	 * Resolves the file once and caches it in the field, creating the cache folder and an empty
	 * file when they are missing; a creation failure is printed and otherwise ignored.
	 */
	private synchronized File getCacheFile() {
		if (cacheFile != null) {
			return cacheFile;
		}
		String path = PathUtils.getCacheDirPath(ServiceProvider.getContext());
		File folder = new File(path);
		if (!folder.exists()) {
			folder.mkdir();
		}
		cacheFile = new File(path + File.separator + StringDecoder.decode(new byte[]{}, 116));
		if (!cacheFile.exists()) {
			try {
				cacheFile.createNewFile();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return cacheFile;
	}

	/**
	 * mHasInit is set before the task runs, so later calls do nothing even if loading fails or
	 * ends early.
	 */
	public final synchronized void init(final Listener listener) {
		if (mHasInit) {
			return;
		}
		mHasInit = true;

		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				try {
					// When the popup switch is off or an install record already exists, the task
					// ends without reading the file or calling the listener.
					if (ConfigManager.getInstallPopupSwitch() == 0) {
						return;
					}
					if (InstallRecord.getRecordCount() > 0) {
						return;
					}

					ObjectInputStream input = null;
					Map<String, Boolean> copies = new HashMap<>();
					File mCache = getCacheFile();
					try {
						if (!mCache.exists()) {
							LogDispatcher.debug(StringCodec.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 6));
						}
						// The in-memory stack is cleared and then replaced wholesale by the
						// deserialized one; an empty or unreadable file makes readObject throw and
						// sends control to the catch.
						getStack(TemplateCache.this).clear();
						input = new ObjectInputStream(new FileInputStream(mCache));
						@SuppressWarnings("unchecked")
						Stack<AdTemplate> holderStack = (Stack<AdTemplate>) input.readObject();
						setStack(TemplateCache.this, holderStack);
						if (!getStack(TemplateCache.this).isEmpty()) {
							Stack<AdTemplate> existed = new Stack<>();
							while (!getStack(TemplateCache.this).isEmpty()) {
								AdTemplate adTemplate = getStack(TemplateCache.this).pop();
								if (adTemplate == null) {
									continue;
								}
								String sdkOrigin = String.valueOf(AdInfoHelper2.getTemplateId(adTemplate));
								File cached = getCachedFile(adTemplate);
								// keep only templates whose file is younger than 7 days
								if (cached == null || !cached.exists() || cached.lastModified() + 604800000L <= System.currentTimeMillis()) {
									// 604800000 ms is 7 × 24 × 3600 × 1000, so an entry whose file
									// was modified 8 days ago is dropped here, and one modified 6
									// days ago is kept.
									copies.put(sdkOrigin, true);
								} else {
									existed.push(adTemplate);
								}
							}
							// Popping into existed reversed the order, so popping back restores
							// it: a stored [A, B, C] with C on top pops C, B, A into existed,
							// leaving A on top, and refilling pushes A, B, C so that C is on top
							// again.
							while (!existed.isEmpty()) {
								AdTemplate adTemplate = existed.pop();
								getStack(TemplateCache.this).push(adTemplate);
							}
						}
					} catch (Exception ex) {
						LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 245),
								StringCodec.decode(new byte[]{}, 165) + ex);
						// With a listener, the failure is reported and the task stops; without
						// one, it goes on to rewrite the file with whatever stack is left.
						if (listener != null) {
							listener.onLoadError();
							return;
						}
					} finally {
						CloseUtils.closeQuietly(input);
					}

					// Writes the pruned stack back so that dropped entries are gone from disk as
					// well.
					ObjectOutputStream output = null;
					try {
						output = new ObjectOutputStream(new FileOutputStream(mCache));
						output.writeObject(getStack(TemplateCache.this));
					} catch (Exception exception) {
						LogDispatcher.printStackTrace(exception);
						if (listener != null) {
							listener.onLoadError();
							return;
						}
					} finally {
						CloseUtils.closeQuietly(output);
					}

					if (listener != null) {
						listener.onLoadSuccess();
					}
				} catch (Throwable e) {
					CrashReporter.reportSdkCaughtException(e);
				}
			}
		});
	}

	/**
	 * Appends to the top of the stack and rewrites the whole file; a write failure is only logged,
	 * and the entry stays in memory.
	 */
	private synchronized void addAndSave(AdTemplate adTemplate) {


		templateStack.add(adTemplate);
		ObjectOutputStream output = null;
		try {
			output = new ObjectOutputStream(new FileOutputStream(getCacheFile()));
			output.writeObject(this.templateStack);
		} catch (Exception ex) {
			LogDispatcher.printStackTrace(ex);
		} finally {
			CloseUtils.closeQuietly(output);
		}
	}

	/**
	 * Removes every entry whose template id matches, so duplicates of the same template all go;
	 * the file is rewritten only when something was removed.
	 */
	private synchronized void removeAndSave(AdTemplate adTemplate) {
		boolean removed = false;
		Iterator<AdTemplate> iterator = this.templateStack.iterator();
		while (iterator.hasNext()) {
			AdTemplate item = iterator.next();
			if (AdInfoHelper2.getTemplateId(item) == AdInfoHelper2.getTemplateId(adTemplate)) {
				iterator.remove();
				removed = true;
			}
		}
		if (!removed) {
			return;
		}
		ObjectOutputStream output = null;
		try {
			File mCache = this.cacheFile;
			output = new ObjectOutputStream(new FileOutputStream(mCache));
			output.writeObject(this.templateStack);
		} catch (Exception ex) {
			LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 138) + ex);
		} finally {
			CloseUtils.closeQuietly(output);
		}
	}

	public final synchronized AdTemplate getValidTemplate() {
		// Works on a clone so that popping leaves the stored stack unchanged; scanning from the
		// top returns the most recently added match, or null when none qualifies.
		Stack<AdTemplate> copies = (Stack<AdTemplate>) this.templateStack.clone();
		while (!copies.isEmpty()) {
			AdTemplate adTemplate = copies.pop();
			if (adTemplate == null) {
				continue;
			}
			String packageName = AdInfoHelper2.getAdInfo(adTemplate).adBaseInfo.appPackageName;
			Context context = ServiceProvider.getContext();
			File file = getCachedFile(adTemplate);
			// file younger than 7 days and app not installed yet
			if (file != null && file.exists()
					&& file.lastModified() + 604800000L > System.currentTimeMillis()
					&& !VerifyUtils.isInstalled(context, packageName)) {
				return adTemplate;
			}
		}
		return null;
	}

	/**
	 * Null templates are ignored; otherwise the add and the file write happen later on the
	 * executor, so getValidTemplate may not see the entry right away.
	 */
	public final void addAsync(final AdTemplate adTemplate) {
		if (adTemplate == null) {
			return;
		}
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				addAndSave(adTemplate);
			}
		});
	}

	public final void removeAsync(final AdTemplate adTemplate) {
		if (adTemplate == null) {
			return;
		}
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				removeAndSave(adTemplate);
			}
		});
	}

	/**
	 * Returns the file at the template's download path, or null when no such file exists, which
	 * both init and getValidTemplate treat as an entry to skip.
	 */
	private static File getCachedFile(AdTemplate adTemplate) {
		String filePath = DownloadPathHelper.getDownloadFilePath(AdInfoHelper2.getAdInfo(adTemplate));
		File file = new File(filePath);
		if (FileUtils.isFileExists(file)) {
			return file;
		}
		return null;
	}

	public interface Listener {
		void onLoadError();

		void onLoadSuccess();
	}
}
