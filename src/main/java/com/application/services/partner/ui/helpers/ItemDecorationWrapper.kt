/*
 * Sets each RecyclerView item's offsets from the SpacingConfig that the optional provider returns
 * for the item's adapter position. Each side is overwritten by its configured value. A side left
 * at Int.MIN_VALUE keeps the offset set by the base class.
 */
package com.application.services.partner.ui.helpers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemDecorationWrapper(
    val provider: SpacingProvider?
) : RecyclerView.ItemDecoration() {

    interface SpacingProvider {
        fun getSpacingConfiguration(
            position: Int,
            view: View,
            parent: RecyclerView
        ): SpacingConfig?
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation sets outRect to zero, so unconfigured sides end up with no
        // offset.
        super.getItemOffsets(outRect, view, parent, state)
        // For a view being removed this can be NO_POSITION (-1), and the provider gets it
        // unchanged.
        val position: Int = parent.getChildAdapterPosition(view)
        // With a null provider or a null config, all four offsets stay zero.
        val spacingConfiguration =
            provider?.getSpacingConfiguration(position, view, parent)
                ?: return
        // Int.MIN_VALUE leaves that side of outRect as it is
        spacingConfiguration.leftSpacing.takeIf { spacing ->
            spacing != Int.MIN_VALUE
        }?.run {
            outRect.left = this
        }
        spacingConfiguration.rightSpacing.takeIf { spacing ->
            spacing != Int.MIN_VALUE
        }?.run {
            outRect.right = this
        }
        spacingConfiguration.topSpacing.takeIf { spacing ->
            spacing != Int.MIN_VALUE
        }?.run {
            outRect.top = this
        }
        spacingConfiguration.bottomSpacing.takeIf { spacing ->
            spacing != Int.MIN_VALUE
        }?.run {
            outRect.bottom = this
        }
    }
}
