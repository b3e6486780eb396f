package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * Holds at most one usable source; Int.MIN_VALUE marks an unset resource or theme attribute.
 */
class ColorResolver private constructor(
    val colorResId: Int,
    val themeAttr: Int,
    val colorData: ColorData?
) : Serializable {

    fun resolveColor(context: Context): Int = resolveColorOr(context, ViewUtils2.getDefaultColor(context))

    fun resolveColorOr(context: Context, defaultColor: Int): Int {
        // Order is fixed: colorData wins over the theme attribute, which wins over the resource
        // id.
        val color = colorData?.let { ViewUtils2.getColorFromData(context, it) } ?: when {
            themeAttr != Int.MIN_VALUE -> ThemeUtils.getThemeColor(themeAttr, context)
            colorResId != Int.MIN_VALUE -> ContextCompat.getColor(context, colorResId)
            else -> null
        }

        // The default is used when no source is set or when no set source yields a colour.
        return color ?: defaultColor
    }

    /** [resolveColor] under the name the snippets call it by. */
    fun getColor(context: Context): Int = resolveColor(context)

    /** [resolveColorOr] under the name the snippets call it by. */
    fun getColor(context: Context, defaultColor: Int): Int = resolveColorOr(context, defaultColor)

    companion object {
        fun create(
            themeAttr: Int = Int.MIN_VALUE,
            colorResId: Int = Int.MIN_VALUE,
            colorData: ColorData?
        ): ColorResolver = ColorResolver(colorResId, themeAttr, colorData)

        /**
         * [create] for callers that pass the colour data first, optionally with a colour
         * resource used when the data resolves to nothing.
         */
        fun create(colorData: ColorData?): ColorResolver = ColorResolver(Int.MIN_VALUE, Int.MIN_VALUE, colorData)

        fun create(colorData: ColorData?, colorResId: Int): ColorResolver =
            ColorResolver(colorResId, Int.MIN_VALUE, colorData)
    }
}
