/*
 * Runs once before the tooltip bubble is drawn to keep it inside the parent's width. Left and
 * right placements shrink the bubble when it would overflow. Top and bottom placements shift a
 * copy of the anchor rect so that the centred bubble fits. An unchanged rect is applied at once. A
 * changed one waits for the next pre-draw pass through TooltipAnchorPreDrawListener.
 */
package com.elsavo.app.hpuikit.organism

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.elsavo.app.hpuikit.organism.HPViewTooltip.Align.CENTER
import com.elsavo.app.hpuikit.organism.HPViewTooltip.Position.BOTTOM
import com.elsavo.app.hpuikit.organism.HPViewTooltip.Position.LEFT
import com.elsavo.app.hpuikit.organism.HPViewTooltip.Position.RIGHT
import com.elsavo.app.hpuikit.organism.HPViewTooltip.Position.TOP

internal class TooltipLayoutPreDrawListener(
    private val tooltip: HPViewTooltip,
    private val rect: Rect,
    private val parent: ViewGroup
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val we = tooltip.bubble
        var checkArrowRecalculation = false
        // Edges are measured against the parent's width, not the display's.
        val screenWidth = parent.width
        // cachedRect keeps the original anchor, and cachedRectAlloc is the working copy that may
        // be shifted, so the caller's rect is never changed.
        we.cachedRect = Rect(rect)
        val cachedRectAlloc = Rect(rect)

        we.getGlobalVisibleRect(Rect())

        val lp = we.layoutParams

        if (we.placement == LEFT && we.width > cachedRectAlloc.left) {
            // not enough space on the left, shrink the bubble to fit
             lp.width =
                cachedRectAlloc.left - 30 - we.horizontalMargin // 30 for side margin
            checkArrowRecalculation = true
        } else if (we.placement == RIGHT &&
            cachedRectAlloc.right + we.width > screenWidth
        ) {
            lp.width =
                screenWidth - cachedRectAlloc.right - 30 - we.horizontalMargin // 30 for side margin
            checkArrowRecalculation = true
        } else if ((
                we.placement == TOP ||
                    we.placement == BOTTOM
                )
        ) {
            val diff: Int
            var left = cachedRectAlloc.left
            var right = cachedRectAlloc.right
            // The centred bubble overflows on the right: with width 1080, centerX 1000 and a
            // bubble of 300, 1000 + 150 = 1150, so the rect moves left by 70.
            if ((cachedRectAlloc.centerX() + we.getWidth() / 2f) > screenWidth) {
                diff = (cachedRectAlloc.centerX() + we.getWidth() / 2f - screenWidth).toInt()
                left -= diff
                right -= diff
                we.setAlign(CENTER)
                checkArrowRecalculation = true
            } else if (cachedRectAlloc.centerX() - we.getWidth() / 2f < 0) {
                // Mirror case: centerX 100 with a bubble of 300 gives 100 - 150 = -50, so the rect
                // moves right by 50.
                diff = -(cachedRectAlloc.centerX() - we.getWidth() / 2f).toInt()
                left += diff
                right += diff
                we.setAlign(CENTER)
                checkArrowRecalculation = true
            }
            // Clamping runs even when no shift happened, and for these placements the layout
            // params stay the same.
            if (right > screenWidth) right = screenWidth
            if (left < 0) left = 0
            cachedRectAlloc.left = left
            cachedRectAlloc.right = right
        }
        we.layoutParams = lp
        we.postInvalidate()
        if (!checkArrowRecalculation) {
            we.updateRect(cachedRectAlloc)
        } else {
            // apply the rect only after the bubble has been laid out again
            we.viewTreeObserver.addOnPreDrawListener(
                TooltipAnchorPreDrawListener(
                    we,
                    cachedRectAlloc
                )
            )
        }
        tooltip.bubble.viewTreeObserver.removeOnPreDrawListener(this)

        // Returning false cancels this frame, so the new layout params take effect on the next
        // pass.
        return false
    }
}
