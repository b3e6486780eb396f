package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class PaddedOutlineProvider(val inset: Int, val radius: Float) : ViewOutlineProvider() {
    /**
     * Called to get the provider to populate the Outline.
     *
     * The ViewOutlineProvider must populate <code>outline</code> to describe
     * its shape.
     *
     * @param view The view this provider is attached to.
     * @param outline The outline to populate.
     */
    override fun getOutline(view: View, outline: Outline) {
        // Bottom edge extends by radius, hiding the lower rounded corners; for height 100, inset
        // 4, radius 8 the bottom is 104.
        outline.setRoundRect(inset, inset, view.width - inset, (view.height + radius - inset).toInt(), radius)
    }

}
