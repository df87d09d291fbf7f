/*
 * Discovers startup plugins, creates them by reflection, orders them by priority and forwards
 * application lifecycle events to them. init builds the list through loadPlugins, which takes
 * class names from a fixed built-in list or, if that list is empty, from manifest meta-data keys
 * whose value equals the g_g string resource. A class is skipped when it is also a BindingMarker
 * and RootDetector asks to block. The sorted list is kept in loadedPlugins and read by every
 * lifecycle method, so init must run first; before that, the other methods loop over an empty
 * list.
 */
package app.base.info.init

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.logging.BlockLogger
import app.util3.ProcessUtils
import app.util3.SettingStore
import app.common.marker.BindingMarker
import app.common.marker.RootDetector
import app.crypto.text.codec.impl.StringDecryptor
import com.l.y.StringDecoder
import com.xxz.app.R

class AppInitializerManager {

    /**
     * Null until init runs, and stays null if loading fails, in which case every dispatch loop
     * does nothing.
     */
    private var loadedPlugins: List<AppInitializer>? = null

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the one shared manager is created once, on
         * first access, even across threads.
         */
        val instance by lazy { AppInitializerManager() }

        @JvmField
        val logTag = StringDecryptor.decryptString(byteArrayOf(), 75)
    }

    fun init(
        application: Application,
        context: Context,
        packageName: String
    ) {
        // Calling init again replaces the list with freshly created instances, and the earlier
        // instances get no further callbacks.
        loadedPlugins = loadPlugins(context, packageName)
        // Computed once and passed to every plugin, so each plugin can limit its work to the main
        // process.
        val isMainProcess = ProcessUtils.isMainProcess(application)
        for (plugin in loadedPlugins ?: emptyList()) {
            BlockLogger.log(
                SettingStore.instance,
                StringDecryptor.decryptString(byteArrayOf(), 175),
                StringDecoder.decode(byteArrayOf(), 249) + isMainProcess +
                        StringDecryptor.decryptString(byteArrayOf(), 177) + plugin
            )
            // Plugins are called in descending priority order, as sorted by loadPlugins.
            plugin.onAppContext(application, context, isMainProcess)
        }
    }

    fun onStart(
        application: Application
    ) {
        // Recomputed here because init does not store the flag.
        val isMainProcess = ProcessUtils.isMainProcess(application)
        for (plugin in loadedPlugins ?: emptyList()) {
            BlockLogger.log(
                SettingStore.instance,
                StringDecoder.decode(byteArrayOf(), 177),
                StringDecryptor.decryptString(byteArrayOf(), 229) + isMainProcess +
                        StringDecryptor.decryptString(byteArrayOf(), 33) + plugin
            )
            plugin.onAppConfig(application, isMainProcess)
        }
    }

    fun onCreate(
        application: Application
    ) {
        for (plugin in loadedPlugins ?: emptyList()) {
            plugin.onAppStart(application)
        }
    }

    fun onStop(
        application: Application
    ) {
        for (plugin in loadedPlugins ?: emptyList()) {
            plugin.onAppCreate(application)
        }
    }

    /**
     * The trim level is passed through unchanged to each plugin.
     */
    fun onTrimMemory(application: Application, level: Int) {
        for (plugin in loadedPlugins ?: emptyList()) {
            plugin.onAppAttach(application, level)
        }
    }

    /**
     * 查找 meta-data 中值等于 g_g 字符串的键名
     */
    private fun findMetaDataKeys(context: Context): List<String>? {
        // Stays null if getApplicationInfo throws, so the caller gets null both for missing
        // meta-data and for a failure; an exception inside the loop instead returns the keys found
        // so far.
        var foundKeys: ArrayList<String>? = null
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = applicationInfo.metaData
            if (metaData == null) {
                BlockLogger.log(
                    SettingStore.instance,
                    StringDecryptor.decryptString(byteArrayOf(), 128),
                    StringDecoder.decode(byteArrayOf(), 152)
                )
                return null
            }
            val gValue = context.getString(R.string.g_g)
            foundKeys = ArrayList()
            val keys = metaData.keySet()
            for (key in keys) {
                // Null values are compared as an empty string rather than skipped.
                val value = metaData[key]?.toString() ?: ""
                // Example: meta-data {a: "x", b: "y", c: "x"} with g_g equal to "x" yields the
                // keys a and c, in keySet iteration order.
                if (value == gValue) {
                    foundKeys.add(key)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return foundKeys
    }

    /**
     * 加载插件
     */
    private fun loadPlugins(
        context: Context,
        packageName: String
    ): List<AppInitializer>? {
        val pluginClasses: List<String>
        val result: ArrayList<AppInitializer>
        try {
            // 内置类列表为空时改用 meta-data 中声明的类名
            var classNames: List<String>? = getBuiltinModuleClasses(context).map { it.name }
            if (classNames.isNullOrEmpty()) {
                classNames = findMetaDataKeys(context)
            }
            // An empty meta-data result is not null, so loading continues and returns an empty
            // list instead of null.
            if (classNames == null) {
                BlockLogger.log(
                    SettingStore.instance,
                    StringDecoder.decode(byteArrayOf(), 28),
                    StringDecoder.decode(byteArrayOf(), 238)
                )
                return null
            }
            pluginClasses = classNames
            result = ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        try {
            for (className in pluginClasses) {
                val plugin = instantiateModule(className)
                // instantiateModule builds a separate instance only to test the type. A class that
                // is not a BindingMarker is therefore never blocked, whatever RootDetector
                // decides.
                if (plugin != null && RootDetector.shouldBlock(context, packageName)) {
                    BlockLogger.log(
                        SettingStore.instance,
                        StringDecoder.decode(byteArrayOf(), 246),
                        StringDecryptor.decryptString(byteArrayOf(), 87) + className
                    )
                    continue
                }

                // Creates a second, independent instance. Classes that do not implement
                // AppInitializer, or that lack a no-argument constructor, give null and are
                // dropped without a log entry.
                val instance = instantiatePlugin(className)
                if (instance != null) {
                    result.add(instance)
                }
            }

            if (result.isNotEmpty()) {
                // sortedWith is stable, so equal priorities keep list order; priorities 1, 5, 3
                // come out as 5, 3, 1.
                val sortedList = result.sortedWith(PriorityComparator())
                return sortedList
            }
        } catch (e: Exception) {
            // An exception in the middle of the loop falls through and returns the plugins
            // collected so far, unsorted.
            e.printStackTrace()
        }
        return result
    }

    /**
     * 实例化插件
     * @param className 插件类名
     * @return 插件实例
     */
    private fun instantiatePlugin(className: String): AppInitializer? {
        try {
            val pluginClass = Class.forName(className)
            // The type check runs before newInstance, so classes of the wrong type are never
            // constructed; the as? cast still returns null rather than throwing.
            if (AppInitializer::class.java.isAssignableFrom(pluginClass)) {
                return pluginClass.getDeclaredConstructor().newInstance() as? AppInitializer
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 实例化标记类
     * @param className 类名
     * @return 标记类实例
     */
    private fun instantiateModule(className: String): BindingMarker? {
        try {
            val pluginClass = Class.forName(className)
            if (BindingMarker::class.java.isAssignableFrom(pluginClass)) {
                return pluginClass.getDeclaredConstructor().newInstance() as? BindingMarker
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The order of this list is the tie-break order for plugins with equal priority. Because the
     * classes are referenced directly, each must be present at compile time.
     */
    private fun getBuiltinModuleClasses(context: Context): List<Class<*>> {
        val moduleClasses = mutableListOf<Class<*>>()
        moduleClasses.add(app.adapt.AppInitializer::class.java)
        moduleClasses.add(com.zi.kr.CoreInitializer::class.java)
        moduleClasses.add(app.databinding.generated.StartupInitializer::class.java)
        moduleClasses.add(app.init.xlog.XlogInitializer::class.java)
        moduleClasses.add(com.torvelia.AdSdkInitTask::class.java)
        moduleClasses.add(app.storage.mmkv.MmkvInitializer::class.java)
        moduleClasses.add(com.app.startup.ApplicationInitializer::class.java)
        moduleClasses.add(com.fd.f.ServiceInitializer::class.java)
        moduleClasses.add(com.torvelia.SdkInitTask::class.java)
        moduleClasses.add(com.u.startup.SplashInitializer::class.java)
        moduleClasses.add(com.app.module.ModuleInitializer::class.java)
        moduleClasses.add(com.torvelia.AppInitializer::class.java)
        moduleClasses.add(app.image.glide.GlideInitializer::class.java)
        moduleClasses.add(com.ads.AdsInitializer::class.java)
        moduleClasses.add(com.cfe.z.ConfigInitializer::class.java)
        moduleClasses.add(app.base.binding.BindingInitializer::class.java)
        return moduleClasses
    }

    private class PriorityComparator : Comparator<AppInitializer> {
        override fun compare(o1: AppInitializer, o2: AppInitializer): Int {
            // The arguments are swapped so that higher priorities sort first.
            return o2.priority.compareTo(o1.priority)
        }
    }
}
