// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.util.crypto.text.codec

import app.crypto.text.StringDecryptKt

fun decryptString(src: ByteArray, key: Int): String = StringDecryptKt.decryptString(src, key)
