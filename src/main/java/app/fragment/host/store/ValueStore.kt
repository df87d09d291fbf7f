package app.fragment.host.store

import app.logging.BlockLogger
import com.strings.codec.StringDecoder

object ValueStore : BlockLogger() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 249)
}
