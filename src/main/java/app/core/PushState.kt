package app.core

/** A push vendor's runtime state (PushApi.state): its name, whether it is initialised, its registration id. */
data class PushState(val vendor: String, val initialized: Boolean, val registrationId: String)
