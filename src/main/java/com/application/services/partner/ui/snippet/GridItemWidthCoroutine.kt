/*
 * Returns the pixel width of one item when count items share the screen width left after padding
 * on both sides and count + 1 spacings.
 */
package com.application.services.partner.ui.snippet

import androidx.annotation.DimenRes
import com.application.services.uikit.utils.AppContextHolder

fun gridItemWidth(
    @DimenRes gridPadding: Int,
    @DimenRes rowSpacing: Int,
    count: Int,
): Int {
    val totalPadding =
        AppContextHolder.mContext.resources
            .getDimensionPixelSize(gridPadding) * 2
    val rowSpacingAll =
        AppContextHolder.mContext.resources.getDimension(
            rowSpacing,
        )
    val totalRowSpacing = rowSpacingAll * (count + 1)
    val screenWidth = AppContextHolder.mContext.resources.displayMetrics.widthPixels
    val remainingWidth = screenWidth - totalPadding - totalRowSpacing
    val divideBy = if (count > 0) count else 1
    // For example, a 1080px screen, 16px padding, 8px spacing and count 3 give (1080 - 32 - 32) /
    // 3 = 338.67, which is truncated to 338; a count of 0 divides by 1 instead.
    val itemWidth = (remainingWidth / (divideBy))
    return itemWidth.toInt()
}
