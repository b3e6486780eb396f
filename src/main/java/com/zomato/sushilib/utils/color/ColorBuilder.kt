package com.zomato.sushilib.utils.color

import android.content.Context

/**
 * A [ColorResolver] under the names its callers use: [type] is the colour name ("red", "theme" ...)
 * and [tint] the shade; [build] gives the colour.
 */
class ColorBuilder(context: Context) {
    private val resolver = ColorResolver(context)

    var type: String
        get() = resolver.colorName
        set(value) {
            resolver.colorName = value
        }

    var tint: Int
        get() = resolver.shade
        set(value) {
            resolver.shade = value
        }

    fun build(): Int = resolver.resolveColor()
}
