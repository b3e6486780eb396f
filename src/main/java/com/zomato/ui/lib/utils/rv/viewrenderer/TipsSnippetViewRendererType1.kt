package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1

/**
 * Renders the tips snippet type 1 (ZTipsSnippetDataType1): the row is inflated from
 * tip_snippet_type_1 and bound by a TipsSnippetType1ViewHolder that reports tip, apply, checkbox,
 * keyboard and reset events to [interaction].
 */
class TipsSnippetViewRendererType1(
    val interaction: TipsSnippetType1ViewHolder.TipsSnippetType1Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<ZTipsSnippetDataType1>(ZTipsSnippetDataType1::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTipsSnippetDataType1> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tip_snippet_type_1, parent, false)
        return DataViewHolder(view, TipsSnippetType1ViewHolder(view, interaction))
    }
}
