/*
 * Builds the clickable, styled text for the version label, the policy text and the agreement text,
 * and publishes each one through its own LiveData. Policy and agreement share buildSpannedText,
 * which wraps two decoded phrases in HighlightLinkSpans that report an event and open a dialog.
 * The version label puts a decoded prefix before the cached app name and wraps the name in a
 * LinkSpan. The load methods assign LiveData.value directly, so they must run on the main thread.
 */
package app.home.ui2

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.AppHolder
import app.battery.receiver.ThemeColors
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.crash.log.SupportActions
import app.crypto.text.decryptString
import app.lifecycle.BaseViewModel
import com.strings.codec.StringDecoder
import com.xxz.mfztfd.R

class AgreementViewModel : BaseViewModel() {

    val versionText = MutableLiveData<CharSequence>()
    val policyText = MutableLiveData<CharSequence>()
    val agreementText = MutableLiveData<CharSequence>()

    /**
     * Only the first match of each phrase is marked. A phrase that is not in sourceText is skipped
     * without error, so the result may carry one span or none.
     */
    fun buildSpannedText(sourceText: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(sourceText)
        applyHighlightSpan(builder, decryptString(byteArrayOf(), 31)) {
            EventReporter.onMessage(decryptString(byteArrayOf(), 24))
            SupportActions.showPrivacyDialog()
        }
        applyHighlightSpan(builder, decryptString(byteArrayOf(), 104)) {
            EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 214))
            SupportActions.showVersionDialog()
        }
        return builder
    }

    fun loadAgreementText() {
        val spannable = buildSpannedText(AppHolder.getText(R.string.grz))
        agreementText.value = spannable
    }

    fun loadVersionText() {
        val labelText =
            StringDecoder.decode(byteArrayOf(), 31) + AppRuntime.getAppNameCached()
        val builder = SpannableStringBuilder(labelText)
        applyLinkSpan(
            builder,
            AppRuntime.getAppNameCached().toString()
        ) { }
        versionText.value = builder
    }

    fun loadPolicyText() {
        val spannable = buildSpannedText(AppHolder.getText(R.string.afc))
        policyText.value = spannable
    }

    /**
     * Each loader stands alone; this order only decides which LiveData notifies its observers
     * first.
     */
    fun loadAllTexts() {
        loadVersionText()
        loadPolicyText()
        loadAgreementText()
    }

    // Intentionally does nothing.
    fun initialize() {}

    private fun applyLinkSpan(builder: SpannableStringBuilder, text: String, action: () -> Unit) {
        // indexOf returns the first match. For example, text "Foo" in "Ver Foo Foo" gives start 4,
        // so the span covers 4 until 7.
        val start = builder.indexOf(text)
        if (start == -1) return
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the range is not
        // pulled into the span.
        builder.setSpan(
            LinkSpan(action),
            start,
            start + text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyHighlightSpan(builder: SpannableStringBuilder, text: String, action: () -> Unit) {
        val start = builder.indexOf(text)
        if (start == -1) return
        builder.setSpan(HighlightLinkSpan(action), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Styles the link with a color parsed from a decoded string on every draw. Color.parseColor
     * throws IllegalArgumentException if that string is not a valid color.
     */
    class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 240))
            ds.isUnderlineText = true
        }
    }

    class HighlightLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        /**
         * Clears the TextView's highlight color before running the action, so the tapped range
         * shows no press highlight. A widget that is not a TextView skips this step.
         */
        override fun onClick(widget: View) {
            (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Reads the primary color through the application context each time the span is drawn,
            // not through the widget's own context.
            ds.color = ThemeColors.getPrimaryColor(AppHolder.getApplication())
            ds.isUnderlineText = true
        }
    }
}
