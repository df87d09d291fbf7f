/*
 * Runs plugin tasks on the environment's executor and tracks at most one handle per plugin name;
 * submitting a task cancels the earlier handle for that name. Tasks receive this manager through
 * setStorage and reach the installer, updater, storage, environment and listener through it.
 * PluginAction decides whether a task is installed or only updated.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.Environment2;
import com.kwad.library.solder.lib.ext.Listener;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.PluginManager2;
import com.kwad.library.solder.lib.plugin.PluginStorage;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginUpdater;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.crypto.text.StringDecryptKt;

public final class DefaultPluginManager implements PluginManager2 {

	private final Installer installer;

	private final PluginUpdater updater;

	private final PluginStorage storage;

	private final Environment2 environment;

	private final Listener listener;

	public DefaultPluginManager(Installer installer, PluginUpdater updater, PluginStorage storage, Environment2 environment, Listener listener) {
		this.installer = installer;
		this.updater = updater;
		this.storage = storage;
		this.environment = environment;
		this.listener = listener;
	}

	/**
	 * Map from plugin name to its latest handle, created lazily. It is read and written only in
	 * the synchronized getTask and putTask.
	 */
	private Map<String, TaskHandle> pluginTasks;

	private TaskHandle submitTask(@NonNull final PluginTask task, @NonNull final PluginAction action) {
		final TaskHandle previousTask = getTask(task.getPluginName());
		if (previousTask != null) {
			// Cancelling sets the old task's flag and interrupts its future before the new handle
			// replaces it in the map.
			previousTask.cancel();
		}
		// The manager is attached before submitting, so the action sees this manager when it runs
		// on the executor thread.
		task.setStorage(this);
		Future<PluginTask> future = environment.getExecutor().submit(new Callable() {
			private PluginTask execute() {
				return DefaultPluginManager.this.runAction(task, action);
			}

			@Override
			public final Object call() {
				return execute();
			}
		});
		TaskHandle runningTask = new TaskHandle(task, future);
		putTask(task.getPluginName(), runningTask);
		return runningTask;
	}

	@Nullable
	private synchronized TaskHandle getTask(String pluginId) {
		this.pluginTasks = ensureMap(this.pluginTasks);
		return pluginId == null ? null : (TaskHandle) this.pluginTasks.get(pluginId);
	}

	public final PluginTask runAction(@NonNull PluginTask task, @NonNull PluginAction action) {
		// Tasks passed straight to runAction may have no manager yet, so this one is attached.
		if(task.getStorage() == null) {
			task.setStorage(this);
		}
		// Diagnostic message is built but never emitted
		new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 103)).append(task.getPluginName()).append(StringDecryptKt.decrypt(new byte[]{}, 123)).append(task.getLog());
		action.dispatch(task);
		return task;
	}

	public final void cancelTask(@NonNull PluginTask task) {
		TaskHandle previousTask = getTask(task.getPluginName());
		if (previousTask != null) {
			previousTask.cancel();
		}
		// Storing null keeps the key but makes getTask return null for it.
		putTask(task.getPluginName(), null);
	}

	@Override
	public final Environment2 getEnvironment() {
		return this.environment;
	}

	@Override
	public final Installer getInstaller() {
		return this.installer;
	}

	@Override
	public final PluginUpdater getUpdater() {
		return this.updater;
	}

	@Override
	public final PluginStorage getStorage() {
		return this.storage;
	}

	@Override
	public final Listener getListener() {
		return this.listener;
	}

	// The action is always created with type 16; the type argument is not used
	public final TaskHandle startTask(@NonNull PluginTask task, @NonNull int type) {
		// 16 is not 1, so create always yields an InstallAction.
		return submitTask(task, PluginAction.create(this, 16));
	}

	private synchronized void putTask(String pluginId, TaskHandle task) {
		this.pluginTasks = ensureMap(this.pluginTasks);
		if (pluginId != null) {
			this.pluginTasks.put(pluginId, task);
		}
	}

	private static Map<String, TaskHandle> ensureMap(Map<String, TaskHandle> storageMap) {
		// An absent map or Collections.EMPTY_MAP is replaced by a new writable HashMap.
		return storageMap == null || storageMap == Collections.EMPTY_MAP ? new HashMap() : storageMap;
	}

	public final static class TaskHandle {

		private final PluginTask task;

		private final Future<PluginTask> future;

		public TaskHandle(PluginTask task, Future<PluginTask> future) {
			this.task = task;
			this.future = future;
		}

		public final void cancel() {
			// The task flag is what install checks; the future is also cancelled with
			// interruption.
			this.task.cancel();
			this.future.cancel(true);
		}
	}

	public abstract static class PluginAction {
		public PluginAction(PluginManager2 manager) {
			this.manager = manager;
		}

		public static PluginAction create(PluginManager2 manager, int type) {
			// Only type 1 gives a DownloadAction; any other value gives an install.
			return type != 1 ? new InstallAction(manager) : new DownloadAction(manager);
		}

		public final PluginManager2 manager;

		public abstract void dispatch(PluginTask t);

		public final static class InstallAction extends PluginAction {
			public InstallAction(PluginManager2 manager) {
				super(manager);
			}

			@Override
			public final void dispatch(PluginTask task) {
				this.manager.getInstaller().install(task);
			}
		}

		public final static class DownloadAction extends PluginAction {
			public DownloadAction(PluginManager2 manager) {
				super(manager);
			}

			@Override
			public final void dispatch(PluginTask task) {
				// The boolean returned by update is ignored here.
				this.manager.getUpdater().update(task);
			}
		}
	}
}
