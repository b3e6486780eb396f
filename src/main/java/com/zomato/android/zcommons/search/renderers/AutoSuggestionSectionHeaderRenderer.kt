package com.zomato.android.zcommons.search.renderers

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.SectionHeaderViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

/**
 * Renders an auto-suggest section header into a SectionHeaderViewHolder. The listener parameter is
 * accepted but never stored or passed to the view holder.
 */
class AutoSuggestionSectionHeaderRenderer(
    listener: SearchInteraction? = null
): CommonViewRenderer<AutoSuggestionSectionHeaderRenderer.Data>(AutoSuggestionSectionHeaderRenderer.Data::class.java) {

    /**
     * Title and subtitle are rebuilt on every bind, so a recycled holder never keeps text from a
     * previous item.
     */
    override fun bindView(item: Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        (holder as SectionHeaderViewHolder?)?.apply {
            ViewUtils.setTextData(
                titleText,
                ZTextData.factory.fromTextModel(
                    item = item.data.title,
                    fontSize = 23,
                    color = R.attr.color_text_secondary
                )
            )
            ViewUtils.setTextData(
                subtitleText,
                ZTextData.factory.fromTextModel(
                    item = item.data.subtitle,
                    fontSize = 25,
                    color = R.attr.color_text_default
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionHeaderViewHolder(parent, null)
    }

    data class Data(
        val data: AutoSuggestData.SectionHeaderCard
    ): SnippetItem
}
