package com.zomato.sushilib.atoms.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * Base button of the kit. Its type is 0 (solid: filled with the button colour), 1 (outline: a
 * stroke in the button colour) or 2 (text: no fill and no stroke). Subclasses give the sizes of
 * their prefix and suffix icons; null keeps the icon's own size.
 */
open class SushiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    var buttonType: Int = 0
        @JvmName("assignButtonType") set(value) { field = value; applyColors() }

    /**
     * The size preset of the button: 0 large, 1 medium, 2 small.
     */
    var buttonDimension: Int = 0
        @JvmName("assignButtonDimension") set

    var buttonColor: Int = Color.TRANSPARENT
        @JvmName("assignButtonColor") set(value) {
            field = value
            applyColors()
        }

    open fun getPrefixIconResId(): Int? = null

    open fun getSuffixIconResId(): Int? = null

    fun setButtonType(type: Int) {
        buttonType = type
        applyColors()
    }

    fun setButtonDimension(dimension: Int) {
        buttonDimension = dimension
    }

    fun setButtonColor(color: Int) {
        buttonColor = color
    }

    private fun applyColors() {
        when (buttonType) {
            1 -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(buttonColor)
                strokeWidth = (resources.displayMetrics.density).toInt().coerceAtLeast(1)
            }
            2 -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeWidth = 0
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(buttonColor)
                strokeWidth = 0
            }
        }
    }

    /**
     * Sets the theme's font of [weight] (100 to 800), as SushiTextView does; unlisted weights take
     * the regular font, and the typeface stays as it is when the theme has no such font.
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
}
