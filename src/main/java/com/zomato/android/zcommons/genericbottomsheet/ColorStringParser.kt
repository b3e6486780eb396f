package com.zomato.android.zcommons.genericbottomsheet

import android.graphics.Color

/**
 * A colour read from a colour string: [color] is its colour int.
 */
class ParsedColor(val color: Int)

/**
 * [colorString] ("#RRGGBB", "#AARRGGBB" or a colour name) as a colour; null when it is none.
 */
fun processColorString(colorString: String): ParsedColor? =
    try {
        ParsedColor(Color.parseColor(colorString))
    } catch (e: IllegalArgumentException) {
        null
    }
