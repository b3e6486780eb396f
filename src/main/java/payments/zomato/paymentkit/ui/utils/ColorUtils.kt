package payments.zomato.paymentkit.ui.utils

import android.graphics.Color

/**
 * Parses a colour string such as "#E23744"; null or unparseable text gives 0
 * (transparent), which callers test for to fall back to a default colour.
 */
fun getParsedColor(color: String?): Int {
    if (color.isNullOrBlank()) return 0
    return try {
        Color.parseColor(color.trim())
    } catch (e: IllegalArgumentException) {
        0
    }
}
