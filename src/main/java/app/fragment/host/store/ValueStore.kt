package app.fragment.host.store

import app.client.core.fragment.logging.Logger
import com.strings.codec.StringDecoder

object ValueStore : Logger() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 249)
}
