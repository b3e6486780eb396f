package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import kotlin.jvm.internal.v

/**
 * Draws a dashed underline over text wrapped in the underline tag.
 */
class DashedUnderLineProcessor : MarkdownProcessor {
    override val tag: String
        get() = U
    /**
     * The white colour and the spacing values are read once, when the processor is created.
     */
    private var underlineStyle = DashedUnderlineConfig(
        color = AtomicLibUtils.getColor(R.color.sushi_white),
        marginBetweenDashes = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_between_small),
        spacingBetweenLines = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_between),
        strokeWidth = AtomicLibUtils.getDimensionOffset(R.dimen.border_stroke_width),
        dashWidth = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_nano)
    )

    override fun applyStyle(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ): SpannableStringBuilder {
        // When this check is true the builder is returned without a span.
        if (v.j0(builder, start, end)) {
            return builder
        }

        // The span receives the whole builder text, not only the part between start and end.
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
