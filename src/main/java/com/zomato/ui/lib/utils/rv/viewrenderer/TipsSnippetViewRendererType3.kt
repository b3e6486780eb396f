package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View

/**
 * Renders the tips snippet type 3 (TipsSnippetDataType3) in a TipsSnippetType3View that reports
 * its pill, custom card and checkbox events to [interaction].
 */
class TipsSnippetViewRendererType3(
    val interaction: TipsSnippetType3View.TipsSnippetType3Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<TipsSnippetDataType3>(TipsSnippetDataType3::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TipsSnippetDataType3> {
        val view = TipsSnippetType3View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
