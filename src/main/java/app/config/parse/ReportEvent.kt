package app.config.parse

/** The body of the server's activation answer (fetchActiveAtV2) and of the cached report events; read as a whole. */
class ReportEvent
