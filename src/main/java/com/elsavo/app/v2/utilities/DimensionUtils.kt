package com.elsavo.app.v2.utilities

import android.content.Context
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Conversions for display: dates between formats.
 */
object DimensionUtils {

    /**
     * Rewrites [date] from [fromFormat] to [toFormat]; a null or unparseable date gives null.
     */
    @JvmStatic
    fun reformatDate(date: String?, fromFormat: String, toFormat: String): String? {
        if (date.isNullOrBlank()) return null
        return try {
            val parsed = SimpleDateFormat(fromFormat, Locale.getDefault()).parse(date) ?: return null
            SimpleDateFormat(toFormat, Locale.getDefault()).format(parsed)
        } catch (e: Exception) {
            null
        }
    }

    /** [dp] in pixels on the device's display. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp.dpFloatToPx()

    /** [dp] in whole pixels on the display of [context]. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
