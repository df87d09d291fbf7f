// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.common.security.crypto.strings

import app.crypto.text.StringDecryptKt

fun decryptString(src: ByteArray, key: Int): String = StringDecryptKt.decryptString(src, key)
