package com.google.android.gms.internal.clearcut

import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The app's dp-to-pixel helper for border widths and corner radii, under the generated name its
 * callers use.
 */
object a_2 {
    /**
     * [dp] in whole pixels of the current screen.
     */
    @JvmStatic
    fun g(dp: Float): Int = ViewUtils2.dpToPx(dp)
}
