/*
 * Gives a view an outline shaped as a rounded rectangle whose four corners can each take their own
 * radius. The outline is rebuilt from the view's measured size each time it is requested.
 */
package com.application.services.uikit.customviews.rounded

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider

import com.application.services.uikit.utils.addRoundRectPath

class CornerOutlineProvider(val cornersHolder: CornersHolder) : ViewOutlineProvider() {

    /**
     * Uses one radius for every corner; for example, 8f gives all four corners 8f.
     */
    constructor(radius: Float) : this(
        CornersHolder(
            radius,
            radius,
            radius,
            radius
        )
    )

    /**
     * Builds a fresh path from (0,0) to the measured width and height on each call, so padding is
     * not taken into account.
     */
    override fun getOutline(view: View, outline: Outline) {
        val rect = RectF()
        rect.right = view.measuredWidth.toFloat()
        rect.bottom = view.measuredHeight.toFloat()
        val path = Path().apply {
            addRoundRectPath(
                rect,
                cornersHolder.topLeftCornerRadius,
                cornersHolder.topRightCornerRadius,
                cornersHolder.bottomRightCornerRadius,
                cornersHolder.bottomLeftCornerRadius
            )
            close()
        }
        outline.setConvexPath(path)
    }
}
