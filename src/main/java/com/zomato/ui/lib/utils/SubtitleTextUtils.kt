package com.zomato.ui.lib.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * The [subtitles] on one line, [separator] between them, each in its own colour (else
 * [defaultColor] when given); [skipEmpty] leaves out the ones without text. [iconColor] is for icon
 * spans, which these subtitles do not carry.
 */
fun buildSubtitleText(
    context: Context,
    subtitles: List<TextData2>,
    @ColorInt defaultColor: Int?,
    @Suppress("UNUSED_PARAMETER") @ColorInt iconColor: Int?,
    separator: String,
    skipEmpty: Boolean,
): CharSequence {
    val builder = SpannableStringBuilder()
    subtitles.filter { !skipEmpty || !it.text.isNullOrEmpty() }.forEachIndexed { index, subtitle ->
        if (index > 0) builder.append(separator)
        val start = builder.length
        builder.append(subtitle.text.orEmpty())
        (ViewUtils2.resolveColorData(context, subtitle.color) ?: defaultColor)?.let {
            builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

/** True when no row carries tags, so the rows can be joined into one text. */
val List<VerticalSubtitleListingData>?.isSubtitleStyleUniform: Boolean
    get() = this.isNullOrEmpty() || all { it.horizontalTags.isNullOrEmpty() }
