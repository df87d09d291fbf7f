package app.assets.picker.ui

import ads.config.remote.AdSettings

/** The value the diagnostics page shows for the settings section: whether the settings page is shown. */
fun AdSettings.displayValue(): String? = showSettingPage

// Summary page values the settings hold no field for: neutral defaults.
val AdSettings.countInterval: Long get() = 0L
val AdSettings.detailInterval: Long get() = 0L
val AdSettings.detailedInterval: Long get() = 0L
val AdSettings.fullInterval: Long get() = 0L
val AdSettings.shortInterval: Long get() = 0L
val AdSettings.tagInterval: Long get() = 0L
val AdSettings.minLimit: Int get() = 0
val AdSettings.maxLimit: Int get() = 0
val AdSettings.limitMode: Int get() = 0
val AdSettings.countLimit: Int get() = 0
val AdSettings.detailCountLimit: Int get() = 0
val AdSettings.detailedCountLimit: Int get() = 0
val AdSettings.detailedMode: Int get() = 0
val AdSettings.detailedRange: String? get() = null
val AdSettings.detailName: String? get() = null
val AdSettings.detailedName: String? get() = null
val AdSettings.fullName: String? get() = null
val AdSettings.shortName: String? get() = null
val AdSettings.tagName: String? get() = null
val AdSettings.fullId: String? get() = null
val AdSettings.fullMedia: String? get() = null
val AdSettings.detailEntries: List<AdSettings.AdItem>? get() = null
val AdSettings.countEntries: List<AdSettings.AdItem>? get() = null
val AdSettings.detailedEntries: List<AdSettings.AdItem>? get() = null
val AdSettings.fullEntries: List<AdSettings.AdItem>? get() = null
val AdSettings.shortEntries: List<AdSettings.AdItem>? get() = null
val AdSettings.tagEntries: List<AdSettings.AdItem>? get() = null
val ads.config.remote.AdConfig.status: String? get() = null
val ads.config.remote.MessageInfo.scene: String? get() = null
val ads.config.remote.SdkConfig.primarySlot get() = tab1
val ads.config.remote.SdkConfig.secondarySlot get() = tab2
val ads.config.remote.SdkConfig.tertiarySlot get() = tab3
val ads.config.remote.SdkConfig.fallbackSlot get() = tab4
fun ads.config.remote.SdkConfig.SdkTab.getType() = type
