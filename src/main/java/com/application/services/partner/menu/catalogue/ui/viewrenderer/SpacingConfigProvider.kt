package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.helpers.ItemDecorationWrapper
import com.application.services.partner.ui.helpers.SpacingConfig as SpacingConfig2
import com.application.services.uikit.utils.AppContextHolder

/**
 * Spacing provider that gives every item the base spacing on its top and right sides
 * and Int.MIN_VALUE on its left and bottom sides.
 */
class SpacingConfigProvider : ItemDecorationWrapper.SpacingProvider {
    /**
     * Int.MIN_VALUE on the left and bottom sides is a value the wrapper receives as-is for those
     * two sides.
     */
    class FixedSpacingConfiguration(private val spacing: Int) : SpacingConfig2 {
        override val leftSpacing: Int get() = Int.MIN_VALUE

        override val topSpacing: Int get() = spacing

        override val bottomSpacing: Int get() = Int.MIN_VALUE

        override val rightSpacing: Int get() = spacing
    }

    /**
     * Ignores position, view and parent, so every item gets the same configuration.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfig2 {
        // The dimension is looked up again on each call.
        val spacing =
            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        return FixedSpacingConfiguration(spacing)
    }
}
