/*
 * Installs plugin tasks by reusing a plugin that is already loaded, keeping a local copy of the
 * requested version, or asking the updater for one. It then loads the plugin file from storage,
 * saving it there first if no valid stored copy exists. install drives the whole flow and calls
 * installPlugin to do the loading. Loaded plugins are cached by name in a concurrent map shared by
 * both paths. Each stage sets a numeric state on the task and notifies the manager's listener: 0
 * idle, 7 during install, 8 installed, 5 loaded, 6 failed.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.model.PluginVersion;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginManager2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.strings.decoder.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.text.StringDecryptKt;

// Diagnostic messages are built with StringBuilder but never emitted.
public final class DefaultInstaller implements Installer {

	/**
	 * Keyed by plugin name. cachePlugin only adds loaded plugins, and getLoadedPlugin hides
	 * entries that are no longer loaded.
	 */
	private final ConcurrentHashMap<String, Plugin2> loadedPlugins;

	private final Context mContext;

	public DefaultInstaller(Context context) {
		this.loadedPlugins = new ConcurrentHashMap<>();
		// Keeps the application context, which outlives any Activity passed in. It is used for the
		// wifi check and for loading plugins.
		mContext = context.getApplicationContext();
	}

	private synchronized void cachePlugin(String pluginId, Plugin2 plugin) {
		// Null or unloaded plugins are not cached, so a failed load never shadows a later attempt.
		if (plugin == null || !plugin.isLoaded()) {
			return;
		}
		this.loadedPlugins.put(pluginId, plugin);
	}

	private static void markDownloading(PluginTask task) {
		new StringBuilder(StringDecoder.decode(new byte[]{}, 152)).append(task.getState());
		task.setState(7);
		task.getStorage().getListener().onDownloading(task);
	}

	private static void markLoading(PluginTask task) {
		new StringBuilder(StringDecoder.decode(new byte[]{}, 107)).append(task.getState());
		task.getStorage().getListener().onLoading(task);
	}

	private static void markIdle(PluginTask task) {
		new StringBuilder(StringDecoder.decode(new byte[]{}, 239)).append(task.getState());
		task.setState(0);
		task.getStorage().getListener().onIdle(task);
	}

	/**
	 * Tries three sources in order: a cached loaded plugin with this name, then the stored copy
	 * for this name and version, then saving the source file into storage and loading from the
	 * saved path. Every path that succeeds calls markInstalled (state 8); install later moves the
	 * task to state 5.
	 */
	private Plugin2 installPlugin(PluginTask task) throws PluginError.InstallError, PluginError.LoadError {
		markDownloading(task);
		final PluginRequest pluginRequest = task.getConfig();
		// Built from task.getFailureMessage(), the same value install rejects when empty; the
		// plugin's name is the file path checked below.
		final Plugin2 targetPlugin = task.createPlugin(task.getFailureMessage()).setSource(pluginRequest);
		final String targetFile = targetPlugin.getPluginName();

		final File requestFile = new File(targetFile);
		new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 224)).append(task.getPluginName()).append(StringDecoder.decode(new byte[]{}, 158)).append(targetFile);
		final PluginManager2 storage = task.getStorage();
		if (!requestFile.exists()) {
			// A missing source file is a LoadError with code 3001.
			throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 83), 3001);
		}

		final String name = task.getPluginName();
		final String version = task.getVersion();
		final Plugin2 cachedPlugin = getLoadedPlugin(name);
		// An already loaded plugin under this name wins, and the targetPlugin just built is
		// discarded.
		if (cachedPlugin != null) {
			new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 41)).append(version);
			markInstalled(task);
			return cachedPlugin;
		}

		targetPlugin.setId(name);
		targetPlugin.setVersion(version);
		String cachedPluginPath;
		// The stored copy is used only if storage reports it for this name, version and source and
		// the path passes FileUtils.isFileValid. Otherwise the code falls through to saving a new
		// copy.
		if (storage.getStorage().hasPlugin(name, version, task.getSourceName())) {
			cachedPluginPath = storage.getStorage().getPluginPath(name, version);
			if (FileUtils.isFileValid(cachedPluginPath)) {
				new StringBuilder(StringDecoder.decode(new byte[]{}, 101)).append(name);
				targetPlugin.setDisplayName(cachedPluginPath);
				targetPlugin.load(mContext, cachedPluginPath);
				cachePlugin(name, targetPlugin);
				markInstalled(task);
				return targetPlugin;
			}
		}

		new StringBuilder(StringDecoder.decode(new byte[]{}, 52)).append(name);
		cachedPluginPath = storage.getStorage().savePlugin(targetPlugin);
		targetPlugin.setDisplayName(cachedPluginPath);
		targetPlugin.load(mContext, cachedPluginPath);
		cachePlugin(name, targetPlugin);
		// The source file is deleted only when its name ends with the environment's plugin suffix,
		// and only after it has been loaded from the saved copy.
		if (targetFile.endsWith(storage.getEnvironment().getPluginSuffix())) {
			FileUtils.delete(targetFile);
		}
		markInstalled(task);
		return targetPlugin;
	}

	@Override
	public final synchronized Plugin2 getLoadedPlugin(String name) {
		final Plugin2 plugin = loadedPlugins.get(name);
		// Returns the plugin only while it is loaded; unknown names and stale entries both give
		// null.
		return plugin == null || plugin.isLoaded() ? plugin : null;
	}

	@Override
	public final void install(@NonNull PluginTask task) {
		new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 102)).append(task.getPluginName());
		task.appendLog(StringDecoder.decode(new byte[]{}, 4));
		// Cancellation is checked here before any work, and again just before installPlugin.
		markLoading(task);

		if (task.isCanceled()) {
			markIdle(task);
			return;
		}

		final Plugin2 currentPlugin = this.loadedPlugins.get(task.getPluginName());
		// Fast path: a loaded plugin goes straight to the loaded state without touching storage or
		// the network.
		if (currentPlugin != null && currentPlugin.isLoaded()) {
			task.setPlugin(currentPlugin);
			new StringBuilder(StringDecoder.decode(new byte[]{}, 193)).append(task.getPluginName()).append(StringDecoder.decode(new byte[]{}, 146)).append(currentPlugin.getPluginName());
			markLoaded(task, currentPlugin);
			return;
		}

		final PluginRequest config = task.getConfig();
		if (config == null) {
			// A task without a config fails with LoadError 2006.
			markFailed(task, new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 232), 2006));
			return;
		}

		// Keep the candidate matching the requested version, delete all others
		final List<PluginVersion> candidates = task.getCandidates();
		PluginVersion localVersion = null;
		// Example: with candidates 1.0, 1.1 and 1.2 and requested version 1.1, the stored 1.0 and
		// 1.2 are deleted and 1.1 is kept. If several candidates match, the last one wins.
		if (candidates != null && !candidates.isEmpty()) {
			for (PluginVersion v : candidates) {
				if (task.getVersion().equals(v.version)) {
					localVersion = v;
				} else {
					task.getStorage().getStorage().deletePlugin(task.getPluginName(), v.version);
				}
			}
		}

		if (localVersion == null) {
			// Without wifi, the task fails with code 2007 if the config requires wifi, or if
			// retryWhenNoWifi is set and the task has already been retried. A first attempt with
			// only retryWhenNoWifi goes ahead.
			if (!NetworkUtils.isWifiConnected(mContext) && (config.wifiRequired || (config.retryWhenNoWifi && task.getRetryCount() > 0))) {
				markFailed(task, new PluginError.NotWifiDownloadError(StringDecryptKt.decrypt(new byte[]{}, 54), 2007));
				return;
			}
			boolean isDownload;
			try {
				isDownload = task.getStorage().getUpdater().update(task);
			} catch (Throwable e) {
				markFailed(task, new PluginError.UpdateError(e, 2006));
				return;
			}

			// When the updater returns false, this method returns with no further listener call.
			if (!isDownload) {
				return;
			}
		} else {
			final String path = task.getStorage().getStorage().getPluginPath(localVersion.pluginName, localVersion.version);
			new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 143)).append(path);
			task.setErrorMessage(path);
			task.setFallbackError(path);
			// State 2 marks a usable local copy; it is one of the three states accepted below.
			task.setState(2);
			task.setVersion(localVersion.version);
		}

		// Only states 2, 3 or 4 may proceed. Any other state left by the updater becomes
		// InstallError 2002.
		if (task.getState() != 2 && task.getState() != 3 && task.getState() != 4) {
			markFailed(task, new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 121), 2002));
			return;
		}

		final String file = task.getFailureMessage();
		new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 102)).append(task.getPluginName()).append(StringDecryptKt.decrypt(new byte[]{}, 180)).append(file);
		if (TextUtils.isEmpty(file)) {
			// An empty file path fails with LoadError 2009.
			markFailed(task, new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 170), 2009));
			return;
		}
		if (task.isCanceled()) {
			markIdle(task);
			return;
		}
		try {
			final Plugin2 plugin = installPlugin(task);
			task.setPlugin(plugin);
			new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 148)).append(task.getPluginName()).append(StringDecryptKt.decrypt(new byte[]{}, 78)).append(file);
			markLoaded(task, plugin);
		} catch (PluginError.LoadError e) {
			markFailed(task, e);
		} catch (PluginError.InstallError e) {
			markFailed(task, e);
		} catch (Throwable e) {
			SolderLog.logErrorWithDetail(StringDecryptKt.decrypt(new byte[]{}, 89), new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 93)).append(file).toString(), e);
			markFailed(task, new PluginError.InstallError(new StringBuilder(StringDecoder.decode(new byte[]{}, 58)).append(e.getMessage()).toString(), 4004));
		}
	}

	private static void markInstalled(PluginTask task) {
		new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 108)).append(task.getState());
		task.setState(8);
		task.getStorage().getListener().onInstalled(task);
	}

	private static void markFailed(PluginTask task, PluginError error) {
		new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 198)).append(task.getState());
		// The error is stored on the task before the listener is told, so onFailed can read it
		// from the task.
		task.setState(6);
		task.setError(error);
		task.getStorage().getListener().onFailed(task, error);
	}

	private static void markLoaded(PluginTask task, Plugin2 plugin2) {
		new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 13)).append(task.getState());
		task.setState(5);
		task.getStorage().getListener().onLoaded(task, plugin2);
	}
}
