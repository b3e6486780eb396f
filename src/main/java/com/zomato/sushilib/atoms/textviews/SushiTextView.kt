package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.util.AttributeSet
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * Base text view of the kit. Subclasses give the sizes of their start and end icons; null keeps
 * the icon's own size.
 */
open class SushiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    open fun getStartIconSize(): Int? = null

    open fun getEndIconSize(): Int? = null

    /**
     * Sets the theme's font of [weight] (100 to 800); unlisted weights take the regular font, and
     * the typeface stays as it is when the theme has no such font.
     */
    fun setTextFontWeight(weight: Int) {
        val attr = when (weight) {
            100 -> R.attr.fontFamilyThin
            200 -> R.attr.fontFamilyExtraLight
            300 -> R.attr.fontFamilyLight
            500 -> R.attr.fontFamilyMedium
            600 -> R.attr.fontFamilySemiBold
            700 -> R.attr.fontFamilyBold
            800 -> R.attr.fontFamilyExtraBold
            else -> R.attr.fontFamilyRegular
        }
        ThemeUtils.getFontFromAttr(attr, context)?.let { typeface = it }
    }

    /**
     * Tints every compound drawable (start, top, end, bottom) with [color].
     */
    fun setCompoundDrawableColor(color: Int) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }
}
