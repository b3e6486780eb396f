/*
 * Fills each item's offsets from the Spacing a provider returns for its adapter position. Any side
 * whose value is Int.MIN_VALUE keeps the offset already in outRect, so a provider can set some
 * sides and leave the rest alone.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.Spacing

class SpacingDecoration(private val spacingProvider: SpacingConfigProvider?) : RecyclerView.ItemDecoration() {
    /**
     * The decoration of [spacingConfigurationHelper]'s spacing, for callers that name it so.
     */
    constructor(spacingConfigurationHelper: SpacingConfigurationHelper) : this(spacingConfigurationHelper as SpacingConfigProvider?)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A child being removed may report NO_POSITION, which is passed to the provider as is.
        val position = parent.getChildAdapterPosition(view)
        // A null provider or a null Spacing leaves the offsets as the superclass set them.
        val spacingConfiguration = spacingProvider?.getSpacingConfiguration(position, view, parent) ?: return
        // For example, leftSpacing 8 with rightSpacing Int.MIN_VALUE sets left to 8 and keeps
        // right as it was.
        outRect.left = if (spacingConfiguration.leftSpacing != Int.MIN_VALUE) spacingConfiguration.leftSpacing else outRect.left
        outRect.right = if (spacingConfiguration.rightSpacing != Int.MIN_VALUE) spacingConfiguration.rightSpacing else outRect.right
        outRect.top = if (spacingConfiguration.topSpacing != Int.MIN_VALUE) spacingConfiguration.topSpacing else outRect.top
        outRect.bottom = if (spacingConfiguration.bottomSpacing != Int.MIN_VALUE) spacingConfiguration.bottomSpacing else outRect.bottom
    }

    interface SpacingConfigProvider {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing?
    }
}
