/*
 * Resolves colors from attributes of the context's current theme. The color getters use a fixed
 * fallback color when an attribute does not resolve. resolveAttrResourceId is the shared step: a
 * resource id of 0 means no resource was found, and the getter then parses a decoded color string
 * instead. getPrimaryColorResId applies the same test but returns a resource id instead of a
 * color.
 */
package app.battery.receiver

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.crypto.text.decryptString
import com.l.y.StringDecoder
import com.xxz.mfztfd.R

/**
 * 主题颜色工具类
 * 从当前主题属性解析颜色，属性未定义时使用默认颜色
 */
object ThemeColors {

    /**
     * With resolveRefs true, references are followed. resourceId stays 0 when the attribute is
     * missing or holds a literal value rather than a resource.
     */
    @JvmStatic
    fun resolveAttrResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }


    /**
     * 获取主题主色调 (primary)
     */
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        // The id check must come first because ContextCompat.getColor throws
        // Resources.NotFoundException for id 0.
        return if (resolveAttrResourceId(context,
                R.attr.c9g
            ) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context,
                R.attr.c9g
            ))
        else
            Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                189
            ))
    }

    /**
     * 获取主题强调色 (accent/secondary)
     */
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        return if (resolveAttrResourceId(context,
                R.attr.h5u
            ) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context,
                R.attr.h5u
            ))
        else
            Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                181
            ))
    }

    /**
     * 获取表面颜色 (card background)
     */
    @JvmStatic
    fun getSurfaceColor(context: Context): Int {
        // Unlike the other two getters, this fallback string comes from decryptString rather than
        // StringDecoder.
        return if (resolveAttrResourceId(context,
                R.attr.qjq
            ) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context,
                R.attr.qjq
            ))
        else
            Color.parseColor(decryptString(
                byteArrayOf(),
                121
            ))
    }
    /**
     * 获取主色 resId，主题未定义时回退到默认颜色资源。
     */
    @JvmStatic
    fun getPrimaryColorResId(context: Context): Int {
        // This reads the same attribute c9g as getPrimaryColor. The fallback here is the color
        // resource R.color.oy9, not a parsed string, so callers always get a resource id.
        val attrId = resolveAttrResourceId(context, R.attr.c9g)
        return if (attrId != 0) attrId else R.color.oy9
    }

}
