/*
 * Callback that shows a tooltip for the item at a position, anchored to an optional view.
 */
package com.zomato.ui.lib.data

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

interface TooltipHandler {
    fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?)
}
