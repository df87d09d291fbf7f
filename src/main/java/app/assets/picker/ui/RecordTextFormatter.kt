/*
 * Builds text from an AdSettings.AdItem as key, then colon, then value, for example k:v.
 */
package app.assets.picker.ui

import ads.config.remote.AdSettings

object RecordTextFormatter : (AdSettings.AdItem) -> CharSequence {
    override fun invoke(item: AdSettings.AdItem): CharSequence {
        return buildString {
            append(item.key())
            append(":")
            append(item.value())
        }
    }
}
