/*
 * Builds colored text: initText sets the text once, and colorize then adds a foreground color span
 * over the first occurrence of each given string.
 */
package app.ui.helper

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

class SpannableBuilder {

    var text: SpannableString = SpannableString("")
        private set

    fun forEachMatch(action: (Int, Int) -> Unit, vararg strings: String) {
        for (target in strings) {
            // Empty targets are skipped, since indexOf("") would match at 0.
            if (target.isEmpty()) continue
            // Only the first occurrence is matched. For example, in "a-b-a" the target "a" spans 0
            // to 1 and the second "a" stays uncolored.
            val startIndex = text.indexOf(target)
            if (startIndex >= 0) {
                action(startIndex, startIndex + target.length)
            }
        }
    }

    fun initText(srcText: String): SpannableBuilder {
        // The text is set only while it is empty, so later initText calls keep the existing text
        // and its spans.
        if (text.isEmpty()) text = SpannableString(srcText)
        return this
    }

    fun colorize(color: Int, vararg strings: String) = apply {
        forEachMatch({ start, end ->
            text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *strings)
    }
}
