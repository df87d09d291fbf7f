/*
 * Gives global shortcuts for reading resources through the application object held by
 * AppInitializer, so callers need no Context.
 */
package app.core.util

import android.content.res.Resources

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import app.core2.AppInitializer

/**
 * 资源统一管理类
 * 通过单例模式提供全局访问，简化资源获取操作
 */
object ResourceHelper {
    
    /**
     * 从应用上下文获取资源对象
     */
    fun getResources(): Resources {
        // AppInitializer.application must be set before any call here, or every helper in this
        // object fails.
        return AppInitializer.application.resources
    }
    
    /**
     * 获取颜色值
     * @param colorResId 颜色资源ID
     * @return 颜色整数值
     */
    fun getColor(@ColorRes colorResId: Int): Int {
        // With a null theme, theme attributes inside a color state list are not resolved.
        return ResourcesCompat.getColor(getResources(), colorResId, null)
    }
    
    /**
     * 获取字符串资源
     * @param stringResId 字符串资源ID
     * @return 字符串值
     */
    fun getString(@StringRes stringResId: Int): String {
        // An id that doesn't exist makes this throw Resources.NotFoundException.
        return getResources().getString(stringResId)
    }
}
