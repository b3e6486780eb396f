package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders the horizontal slider snippet (HorizontalSliderSnippetData) in a HorizontalSliderSnippet
 * that reports slider value changes to [interaction].
 */
class HorizontalSliderSnippetVR(
    val interaction: HorizontalSliderSnippet.HorizontalSliderInteraction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<HorizontalSliderSnippetData>(HorizontalSliderSnippetData::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HorizontalSliderSnippetData> {
        val view = HorizontalSliderSnippet(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
