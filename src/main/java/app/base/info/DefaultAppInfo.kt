package app.base.info

import app.data.state.AdaptSettings

/** AdaptStore's settings until a provider is handed in. */
class DefaultAppInfo : AdaptSettings
