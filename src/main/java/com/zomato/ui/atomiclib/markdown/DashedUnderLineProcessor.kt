/*
 * Draws a dashed underline under text between <u> tags by setting a DashedUnderlineSpan on the
 * closed range. Its look comes from underlineStyle, built from colour and dimension resources when
 * the processor is created and replaceable later since it is a var.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan

class DashedUnderLineProcessor : MarkdownProcessor {
    override val tag: String
        get() = U
    var underlineStyle = DashedUnderlineConfig(
        color = AtomicLibUtils.getColor(R.color.sushi_white),
        dashGap = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_between_small).toFloat(),
        mOffsetY = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_between).toFloat(),
        strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.border_stroke_width).toFloat(),
        dashLength = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_nano).toFloat()
    )

    override fun applyStyle(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ): SpannableStringBuilder {
        if (start < 0 || end > builder.length || start >= end) {
            return builder
        }

        // The span is given the whole builder text as it stands when the tag closes, not just the
        // range.
        builder.setSpan(
            DashedUnderlineSpan(builder.toString(), underlineStyle),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

    companion object {
        const val U = "<u>"
    }
}
