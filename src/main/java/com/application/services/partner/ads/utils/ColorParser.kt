/*
 * Converts a color string to a color int, falling back to the caller's value on null, blank or
 * unparseable input.
 */
package com.application.services.partner.ads.utils

import android.graphics.Color
import com.google.android.play.core.splitinstall.l0

object ColorParser {

    @JvmStatic
    fun parseColor(fallback: Int, color: String?): Int {
        var parsed = fallback
        if (!color.isNullOrBlank()) {
            try {
                // An unparseable string throws here, which leaves parsed at fallback.
                parsed = Color.parseColor(color)
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        return parsed
    }
}
