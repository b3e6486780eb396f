/*
 * Turns text, optionally markdown-parsed, into a SpannableStringBuilder, then lays one size span
 * and one colour span over its whole length. Size comes from a TextSizeData or an integer; colour
 * from an int, a ColorData, or the theme default.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeData

/**
 * Builds a SpannableStringBuilder with proper styling applied
 */
fun buildSpannedText(
    context: Context,
    textData: TextData3?,
    text: String?,
    formatText: Boolean
): SpannableStringBuilder {
    // An explicit text argument wins over the text in textData.
    val sourceText = text ?: textData?.text.toString()
    val processedText = if (formatText) {
        ViewUtils2.parseMarkdownTextDefaults(context, sourceText)
    } else {
        sourceText
    }

    return SpannableStringBuilder(processedText).apply {
        // A null fontSize adds no size span.
        applyAbsoluteTextSize(context, integer = textData?.fontSize)
        applyForegroundColor(context, color = textData?.getTextColor(context))
    }
}

fun SpannableStringBuilder.applyForegroundColor(
    context: Context,
    colorData: ColorData? = null,
    color: Int? = null
) {
    // First non-null wins: color, then resolveColor for colorData, then the theme's
    // color_text_default.
    val resolvedColor = color
        ?: resolveColor(context, colorData)
        ?: com.zomato.sushilib.utils.theme.ThemeUtils.getColorFromAttr(com.application.services.partner.R.attr.color_text_default, context)

    // SPAN_EXCLUSIVE_EXCLUSIVE: text later inserted at either end is not coloured.
    setSpan(
        ForegroundColorSpan(resolvedColor),
        0,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.applyAbsoluteTextSize(
    context: Context,
    textSizeData: TextSizeData? = null,
    integer: Int? = null
) {
    if (textSizeData == null && integer == null) return

    // textSizeData takes precedence; when it is null the early return guarantees integer is not,
    // so the !! holds.
    val fontSize = context.resources.getDimensionPixelSize(
        textSizeData?.let { ZTextView.textSizeResFor(ViewUtils2.buildTextSize(it)) }
            ?: ZTextView.textSizeResFor(integer!!)
    )
    setSpan(
        AbsoluteSizeSpan(fontSize),
        0,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * The span helpers of this file, for callers that reach them as SpanUtils.x.
 */
object SpanUtils {
    /**
     * Fully qualified because an unqualified call here would resolve to this member itself.
     */
    fun buildSpannedText(context: Context, textData: TextData3?, text: String?, formatText: Boolean): SpannableStringBuilder =
        com.zomato.ui.atomiclib.utils.buildSpannedText(context, textData, text, formatText)

    /** Sizes the whole of [builder] to the text type [fontSizeIntVal]. */
    fun applyAbsoluteTextSize(builder: SpannableStringBuilder, context: Context, fontSizeIntVal: Int?) =
        builder.applyAbsoluteTextSize(context, integer = fontSizeIntVal)

    /** Colours the whole of [builder] with [colorInt], else the default text colour. */
    fun applyForegroundColor(builder: SpannableStringBuilder, context: Context, colorInt: Int?) =
        builder.applyForegroundColor(context, color = colorInt)
}
