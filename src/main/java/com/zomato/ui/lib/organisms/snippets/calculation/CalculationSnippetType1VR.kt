package com.zomato.ui.lib.organisms.snippets.calculation

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Builds calculation snippet views that report taps to [interaction].
 */
class CalculationSnippetType1VR(
    private val interaction: CalculationItemView.CalculationItemInteraction? = null,
) : ViewWidthRenderer<ZCalculationsSnippetDataType1>(ZCalculationsSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCalculationsSnippetDataType1> {
        val view = CalculationItemView(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
