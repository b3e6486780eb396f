/*
 * Builds an inset rounded-rectangle outline that a view can be clipped to.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(
    private val outlineInset: Int,
    private val cornerRadius: Float
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Width 100, radius 8 and inset 1 give the rectangle 1,1 to 107,h-1, so the right corners
        // lie past the view and only the left ones show rounded.
        outline.setRoundRect(
            outlineInset, outlineInset,
            view.width + cornerRadius.toInt() - outlineInset,
            view.height - outlineInset,
            cornerRadius
        )
    }
}
