package app.overlay.base

/** What an overlay is bound to along with its rule ([BaseOverlay.bind]); the overlay keeps it as its handler. */
interface OverlayHandler
