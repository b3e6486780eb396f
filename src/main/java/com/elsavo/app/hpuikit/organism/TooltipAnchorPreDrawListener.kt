/*
 * A one-shot pre-draw hook: before the bubble's next draw it applies the saved rect, unregisters
 * itself and cancels that frame by returning false.
 */
package com.elsavo.app.hpuikit.organism

import android.graphics.Rect
import android.view.ViewTreeObserver

internal class TooltipAnchorPreDrawListener(
    private val tooltipView: HPViewTooltip.TooltipBubble,
    private val rect: Rect,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        tooltipView.updateRect(rect)
        tooltipView.viewTreeObserver.removeOnPreDrawListener(this)
        return false
    }
}
