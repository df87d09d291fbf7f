/*
 * Reads name/value pairs from an XML stream that a subclass supplies, taking each direct child of
 * the rootName element as a tag name and its text. reload swaps the list and the name index under
 * a lock on this object. getEntries loads on first use, while getValue only reads the index and
 * never loads.
 */
package app.resources2

import android.content.Context
import app.base.AppHolder
import app.crypto.text.decryptString
import app.log.AppLogger
import com.strings.codec.StringDecoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream
import java.io.InputStreamReader

abstract class XmlConfigLoader {

    data class XmlEntry(
        var name: String,
        var value: String
    ) {

        override fun toString(): String {
            return decryptString(
                byteArrayOf(),
                59
            ) + name + decryptString(
                byteArrayOf(),
                58
            ) + value + ")"
        }
    }

    private var entries: List<XmlEntry> = mutableListOf()

    private val entriesByName = HashMap<String, XmlEntry>(16)

    abstract val rootName: String

    abstract fun openStream(): InputStream

    fun getContext(): Context = AppHolder.AppContext.getContext()

    // Skips the current element together with all of its nested children.
    private fun skipElement(parser: XmlPullParser) {
        // Must start on a START_TAG; depth counts open tags, so for <a><b/></a> it goes 1, 2, 1, 0
        // and stops on the END_TAG of a.
        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
            }
        }
    }

    private fun parseEntries(parser: XmlPullParser): List<XmlEntry> {
        // Throws unless the parser sits on the start tag of rootName.
        parser.require(XmlPullParser.START_TAG, null, rootName)
        val result = mutableListOf<XmlEntry>()
        var currentEntry: XmlEntry? = null

        while (true) {
            val next = parser.next()

            // Whitespace and other text outside an entry is ignored.
            if (next == XmlPullParser.END_TAG && parser.name == rootName) {
                break
            }

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Only direct children become entries, and a nested element is skipped whole,
                    // so <a>1<x/>2</a> gives a=2 because each TEXT event overwrites the value.
                    if (currentEntry != null) {
                        skipElement(parser)
                    } else {
                        val name = parser.name
                        currentEntry = XmlEntry(name, "")
                    }
                }

                XmlPullParser.TEXT -> {
                    currentEntry?.let { it.value = parser.text ?: "" }
                }

                XmlPullParser.END_TAG -> {
                    // Example: <root><a>1</a><b/></root> gives [a=1, b=""].
                    currentEntry?.let { result.add(it) }
                    currentEntry = null
                }
            }
        }

        return result
    }

    fun reload() {
        val parser = XmlPullParserFactory.newInstance().newPullParser().apply {
            setFeature(decryptString(byteArrayOf(), 208), false)
        }
        openStream().use { input ->
            InputStreamReader(input, StringDecoder.decode(byteArrayOf(), 58)).use { reader ->
                parser.setInput(reader)
                // Skips prolog events up to the first start tag, which parseEntries then requires
                // to be rootName.
                while (parser.next() != XmlPullParser.START_TAG) { }
                val list = parseEntries(parser)
                synchronized(this) {
                    entries = list
                    entriesByName.clear()
                    // With duplicate names the list keeps all of them, but the map keeps only the
                    // last.
                    list.forEach { entriesByName[it.name] = it }
                }
            }
        }
    }

    fun getEntries(): List<XmlEntry> {
        // A file with no entries makes every call reload again; on failure the error is logged and
        // the empty list returned.
        if (entries.isEmpty()) {
            try { reload() } catch (e: Exception) {
                AppLogger.error(e, StringDecoder.decode(byteArrayOf(), 181) + rootName + StringDecoder.decode(byteArrayOf(), 232))
            }
        }
        return entries
    }

    /**
     * Returns "" for unknown names or before any load.
     */
    fun getValue(name: String): String = entriesByName[name]?.value ?: ""

    class AssetXmlConfig(private val assetPath: String, override val rootName: String) : XmlConfigLoader() {
        override fun openStream(): InputStream = getContext().assets.open(assetPath)
    }

    companion object {
        @JvmStatic
        fun create(assetPath: String, rootName: String): XmlConfigLoader = createFrom(assetPath, rootName)

        @JvmStatic
        fun createFrom(assetPath: String, rootName: String): XmlConfigLoader =
            AssetXmlConfig(assetPath, rootName)
    }

}
