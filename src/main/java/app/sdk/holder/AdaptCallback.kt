package app.sdk.holder

import app.data.state.AdaptSettings

/** The settings DeviceInfoImpl hands to AdaptStore when it initialises. */
class AdaptCallback : AdaptSettings
