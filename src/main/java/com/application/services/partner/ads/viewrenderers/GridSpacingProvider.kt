/*
 * Supplies per-item spacing for a grid that alternates positions between two columns. Each request
 * wraps the adapter position and the four configured spacings in a small config, and that config's
 * getters pick a value by position.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ui.helpers.ItemDecorationWrapper
import com.application.services.partner.ui.helpers.SpacingConfig as SpacingConfig2

class GridSpacingProvider(
    private val topSpacing: Int,
    private val leftSpacing: Int,
    private val rightSpacing: Int,
    private val bottomSpacing: Int,
) : ItemDecorationWrapper.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfig2 {
        return GridSpacingConfiguration(
            position,
            topSpacing,
            leftSpacing,
            rightSpacing,
            bottomSpacing
        )
    }

    private class GridSpacingConfiguration(
        private val position: Int,
        private val top: Int,
        private val left: Int,
        private val right: Int,
        private val bottom: Int,
    ) : SpacingConfig2 {
        /**
         * Only positions 0 and 1, the first row, get top spacing; position 3, for example, gets 0.
         */
        override val topSpacing: Int
            get() = if (position < 2) top else 0
        /**
         * An even position puts left on its left side and right on its right side. An odd position
         * swaps them, so position 1 gets the right spacing as its left spacing.
         */
        override val leftSpacing: Int
            get() = if (position % 2 == 0) left else right
        override val rightSpacing: Int
            get() = if (position % 2 == 0) right else left
        override val bottomSpacing: Int
            get() = bottom
    }
}
