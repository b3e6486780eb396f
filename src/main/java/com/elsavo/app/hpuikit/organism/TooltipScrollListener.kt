/*
 * Moves a tooltip along with scrolled content by subtracting each vertical scroll delta from its
 * translationY; scrolling down 30px lifts it 30px.
 */
package com.elsavo.app.hpuikit.organism

import androidx.core.widget.NestedScrollView

class TooltipScrollListener(
    val tooltip: HPViewTooltip
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        tooltip.tooltipView.translationY -= (scrollY - oldScrollY)
    }
}
