package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType2View

/**
 * Renders the tips snippet type 2 (TipsSnippetDataType2) in a TipsSnippetType2View that reports
 * tip taps, apply taps and keyboard toggles to [interaction].
 */
class TipsSnippetViewRendererType2(
    val interaction: TipsSnippetType2View.TipsSnippetType2Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<TipsSnippetDataType2>(TipsSnippetDataType2::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TipsSnippetDataType2> {
        val view = TipsSnippetType2View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
