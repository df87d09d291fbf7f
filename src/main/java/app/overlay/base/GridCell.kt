/*
 * Describes one grid cell: constructor properties hold its identity, renderer type, config, view,
 * span, tags and images, while body properties hold mutable state such as column, click listener,
 * selection, view provider, note and an extras map. Extras stay null until the first putExtra, so
 * getExtra returns null before then.
 */
package app.overlay.base

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.crypto.text.decryptString
import app.data.state.BiCallback
import com.strings.codec.StringDecoder

/**
 * As a data class, only constructor properties count in equals, hashCode, toString and copy, so
 * cells that differ only in body vars compare equal, and copy resets those vars to their defaults.
 */
data class GridCell(
    val id: Int,
    val rendererType: String,
    val config: String,
    val view: View,
    val span: Int,
    val tags: List<String>?,
    val iconUrl: String,
    val banner: String,
    val thumbnail: Bitmap?
) : OverlayHandler {
    companion object {
        const val STYLE_SMALL = 1
        const val STYLE_MEDIUM = 2
        const val STYLE_LARGE = 3
        const val STYLE_WIDE = 4

        @JvmField
        val KEY_TITLE = StringDecoder.decode(byteArrayOf(), 238)
        @JvmField
        val KEY_SUBTITLE = StringDecoder.decode(byteArrayOf(), 68)
        @JvmField
        val KEY_ICON = decryptString(byteArrayOf(), 111)
        @JvmField
        val KEY_BADGE = decryptString(byteArrayOf(), 224)
        @JvmField
        val KEY_COLOR = StringDecoder.decode(byteArrayOf(), 107)
        @JvmField
        val KEY_LABEL = StringDecoder.decode(byteArrayOf(), 149)
        @JvmField
        val KEY_ORDER = StringDecoder.decode(byteArrayOf(), 154)
        @JvmField
        val KEY_SUMMARY = decryptString(byteArrayOf(), 38)
        @JvmField
        val KEY_FOOTER = StringDecoder.decode(byteArrayOf(), 117)
    }

    var columnIndex: Int = 0

    var clickListener: android.view.View.OnClickListener? = null

    /** Created lazily on the first [putExtra]. */
    private var extras: MutableMap<String, Any>? = null

    /**
     * Returns null both before any extra is stored and for an absent key.
     */
    fun getExtra(key: String): Any? = extras?.get(key)

    fun putExtra(key: String, value: Any) {
        // A repeated key overwrites the previous value.
        if (extras == null) extras = HashMap()
        extras!![key] = value
    }

    var selectedIndex: Int = 0

    var viewProvider: BiCallback<ViewGroup, List<View>>? = null

    var note: String = ""
}
