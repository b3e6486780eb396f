/*
 * Supplies per-item spacing for a three-column grid: every item gets bottom and right spacing,
 * while only the first row gets top spacing and only the first column gets left spacing, so no gap
 * between cells is doubled.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ui.helpers.SpacingConfig
import com.application.services.partner.ui.helpers.ItemDecorationWrapper

class GridSpacingProvider(private val spacing: Int) : ItemDecorationWrapper.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig {
        return object : SpacingConfig {
            override val topSpacing: Int
                get() =
                    when {
                        // Positions 0 to 2 form the first row; position 4 gets 0 top spacing.
                        position < 3 -> spacing
                        else -> null
                    } ?: 0
            override val bottomSpacing: Int
                get() =
                    spacing
            override val leftSpacing: Int
                get() =
                    when {
                        // Position 6 gives 6 % 3 == 0, so it is in the first column and gets left
                        // spacing; position 7 gets 0.
                        position % 3 == 0 -> spacing
                        else -> null
                    } ?: 0
            override val rightSpacing: Int
                get() =
                    spacing
        }
    }

}
