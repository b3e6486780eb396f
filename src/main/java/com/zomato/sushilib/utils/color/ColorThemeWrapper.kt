package com.zomato.sushilib.utils.color

import android.content.Context

/**
 * A [ColorResolver] under the names the rating views use: [type] is the colour name and
 * [tintResId] the shade; [resolveColor] gives the colour.
 */
class ColorThemeWrapper(context: Context) {
    private val resolver = ColorResolver(context)

    var type: String
        get() = resolver.colorName
        set(value) {
            resolver.colorName = value
        }

    var tintResId: Int
        get() = resolver.shade
        set(value) {
            resolver.shade = value
        }

    fun resolveColor(): Int = resolver.resolveColor()
}
