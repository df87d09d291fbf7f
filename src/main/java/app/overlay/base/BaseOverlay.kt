package app.overlay.base

import android.content.Context
import android.view.View
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import app.logging.BlockLogger
import app.model.logging.LogChannel
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.cache.pages.RuleTriple
import com.decoder.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

// Clase base para overlays con ciclo de vida propio
abstract class BaseOverlay(context: Context) {

    private var hostView: View? = null
    var listener: ResultCallback<Tagged<PageRequest>>? = null
    lateinit var session: PageRequest
    lateinit var account: RuleTriple
    lateinit var handler: OverlayHandler

    var destroyed = AtomicBoolean(false)

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 214)
    }

    /**
     * Implementado por cada subclase.
     */
    abstract fun onRelease()

    /**
     * Marca el overlay como destruido y limpia la vista y el listener.
     */
    open fun reset() {
        destroyed.set(true)
        listener = null
        hostView = null
    }


    /**
     * Guarda la configuración y crea la sesión a partir de su origen.
     */
    fun bind(account: RuleTriple, handler: OverlayHandler) {
        this.account = account
        this.handler = handler
        this.session = PageRequest(account.value)
    }

    /**
     * Verifica si el overlay ha sido destruido.
     */
    fun isDestroyed(): Boolean = destroyed.get()

    /**
     * Asocia este overlay con una vista y un listener de eventos.
     */
    fun configure(view: View, callback: ResultCallback<Tagged<PageRequest>>) {
        hostView = view
        listener = callback
    }

    /**
     * Emite un evento del ciclo de vida con información de sesión.
     * Los eventos de cierre y fallo reinician el overlay y ocultan la vista.
     */
    fun emitEvent(event: AdEventType, message: String) {
        BlockLogger.log(
            LogChannel.DEFAULT,
            decryptString(byteArrayOf(), 80),
            decryptString(byteArrayOf(), 47) + event + StringDecoder.decode(byteArrayOf(), 80) + message
        )
        if (event == AdEventType.CLOSE || event == AdEventType.FAILED) {
            reset()
            hostView?.visibility = View.GONE
        }
        listener?.accept(
            Tagged(session, event, message)
        )
    }
}
