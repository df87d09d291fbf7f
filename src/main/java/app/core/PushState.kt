package app.core

/** A push vendor's runtime state: its name, whether it is initialised, and its registration id. */
data class PushState(val tag: String, val initialized: Boolean, val registrationId: String)
