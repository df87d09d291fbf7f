package app.data.state

/** The settings AdaptStore adapts the app to (a device-info provider or the default). */
interface AdaptSettings
