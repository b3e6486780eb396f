package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import androidx.core.text.HtmlCompat
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.utils.AppPreferences2
import com.google.android.play.core.splitinstall.l0
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Order matters: each processor gets the previous one's output, so markers removed earlier are no
 * longer seen by later processors.
 */
class MarkdownParser {
    private val processors: List<MarkdownProcessor> by lazy {
        listOf(
            BoldProcessor(),
            ItalicProcessor(),
            StrikethroughProcessor(),
            TooltipProcessor(),
            ColorProcessor(),
            UnderlineProcessor(),
            DottedUnderlineProcessor(),
            FontWeightProcessor(),
            DeeplinkProcessor(routerRef),
            IconFontProcessor(),
            SuperscriptProcessor(),
            SubscriptProcessor()
        )
    }

    /**
     * Set this before the first parse. The lazy list reads it once when it builds
     * DeeplinkProcessor, so later assignments are not seen.
     */
    var routerRef: WeakReference<DeepLinkHandler>? = null

    /** Sends the parsed links' taps to [listener] (held weakly) when it handles deeplinks; null clears it. */
    fun setListenerWithWeakRef(listener: Any?) {
        routerRef = (listener as? DeepLinkHandler)?.let { WeakReference(it) }
    }

    private suspend fun parseRegexTransformation(
        spannableString: SpannableStringBuilder,
        version: Int,
    ): SpannableStringBuilder {
        var modifiedString = spannableString
        try {
            // Only parser versions 1 and 2 are supported
            if (version < 1 || version >= 3) {
                throw Exception("Invalid markdown parser version passed")
            }
            // A processor that throws is logged and skipped, and the string keeps what the earlier
            // processors produced.
            processors.forEach {
                try {
                    modifiedString = it.process(modifiedString, version)
                } catch (exception: Exception) {
                    logError(
                        spannableString.toString(),
                        modifiedString.toString(),
                        exception,
                        it.javaClass.simpleName,
                        version
                    )
                }
            }
        } catch (exception: Exception) {
            // Reached for an unsupported version or a failure outside a single processor; the
            // input is returned with no styling.
            logError(
                spannableString.toString(),
                spannableString.toString(),
                exception,
                "",
                version
            )
            return spannableString
        }
        return modifiedString
    }

    /**
     * Applies the markdown processors to the given text on the default dispatcher.
     *
     * @param[text] text to format, null is treated as empty
     * @param[version] parser version
     * @return Spannable markdownString
     */
    suspend fun parse(text: CharSequence?, version: Int = 1): CharSequence = withContext(Dispatchers.Default) {
        // Null text gives an empty result instead of failing.
        val spannableString = SpannableStringBuilder(text ?: "")

        parseRegexTransformation(spannableString, version)
    }

    /** [parse] in the call form the list curators use. */
    suspend fun parseMarkdown(text: CharSequence?, version: Int = 1): CharSequence = parse(text, version)

    /** [parse] in the call form the stepper snippet uses. */
    suspend fun parseWithVersion(text: CharSequence?, version: Int): CharSequence = parse(text, version)

    /** [parse] in the call form the debug screen's markdown preview uses. */
    suspend fun renderMarkdown(text: CharSequence?, version: Int): CharSequence = parse(text, version)

    /**
     * The form that first reads [text] as HTML when [html] is set (so the text may carry markup),
     * then applies the markdown processors (version 1).
     */
    suspend fun parse(text: CharSequence?, html: Boolean): CharSequence =
        parse(if (html && text != null) HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY) else text)

    companion object {
        /**
         * Sends a markdown_parser_exception event with the input, the partial output, the
         * processor name (empty for version errors), the exception message ("null" when absent)
         * and the version.
         */
        fun logError(response: String, modifiedString: String, e: Exception, className: String, version: Int) {
            l0.J("MerchantLogger", "Error occured", e)
            AnalyticsEvent(
                eventName = "markdown_parser_exception",
                tags = arrayOf(
                    AppPreferences2.getResId(),
                    response,
                    modifiedString,
                    className,
                    e.message.toString(),
                    version.toString()
                ),
            ).send()
            AnalyticsLogger.log("markdown_parser_exception")
        }
    }
}
