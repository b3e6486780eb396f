/*
 * Converts dp to whole pixels by scaling with screen density and rounding, so 10dp at density 1.5
 * gives 15px.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import kotlin.math.roundToInt

object DensityUtils {
    @JvmStatic
    fun Context.dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density).roundToInt()
    }
}
