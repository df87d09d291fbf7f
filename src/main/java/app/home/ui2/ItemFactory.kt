/*
 * Maps a menu key to a MenuItem, taking its icon and its title and subtitle strings from
 * resources. The key is compared with three decoded strings. Any other key yields an item with
 * icon 0 and empty texts that still carries the key.
 */
package app.home.ui2

import app.base.AppHolder
import app.crypto.text.decryptString
import com.strings.codec.StringDecoder
import com.xxz.mfztfd.R

object ItemFactory {
    fun createItemFor(key: String):
            MenuItem {
        val ctx = AppHolder.getApplication()
        // Branches are checked in order by string equality, so if two decoded values were equal,
        // the first one would win.
        when (key) {
            decryptString(byteArrayOf(), 173) -> {
                val title = ctx.getString(R.string.kt)
                val subtitle = ctx.getString(R.string.rku)
                return MenuItem(R.mipmap.zav, title, subtitle, key)
            }

            StringDecoder.decode(byteArrayOf(), 214) -> {
                val title = ctx.getString(R.string.t2n)
                val subtitle = ctx.getString(R.string.pyt)
                return MenuItem(R.drawable.p4v, title, subtitle, key)
            }

            StringDecoder.decode(byteArrayOf(), 45) -> {
                val title = ctx.getString(R.string.p0h)
                val subtitle = ctx.getString(R.string.uy6)
                return MenuItem(R.drawable.rom, title, subtitle, key)
            }
        }

        // 0 is never a valid Android resource id, so this item has no icon to load.
        return MenuItem(0, "", "", key)
    }
}
