/*
 * Keeps the tooltip bubble moving with the scrolled content by shifting translationY against each
 * vertical scroll step. Scrolling from 100 to 130 lifts the bubble by 30 px.
 */
package com.elsavo.app.hpuikit.organism

import androidx.core.widget.NestedScrollView

internal class TooltipScrollListener2(
    private val tooltip: HPViewTooltip
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        tooltip.bubble.translationY = tooltip.bubble.translationY - (scrollY - oldScrollY)
    }
}
