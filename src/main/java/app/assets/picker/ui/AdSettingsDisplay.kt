package app.assets.picker.ui

import ads.config.remote.AdSettings

/** The value the diagnostics page shows for the settings section: whether the settings page is shown. */
fun AdSettings.displayValue(): String? = showSettingPage
