package com.google.android.gms.internal.clearcut

import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The app's dp-to-pixel helper for border widths and corner radii.
 */
object BorderDpConverter {
    /**
     * [dp] in whole pixels of the current screen.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = ViewUtils2.dpToPx(dp)
}
