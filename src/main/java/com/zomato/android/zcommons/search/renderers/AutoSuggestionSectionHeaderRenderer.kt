/*
 * Binds an autosuggest section-header card into a SectionHeaderViewHolder. The renderer handles
 * items of its nested Data class and builds each holder with no listener. On bind it writes the
 * card's title into the header view with the secondary text color attribute, and its section title
 * into the section-title view with the default text color attribute.
 */
package com.zomato.android.zcommons.search.renderers

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.SectionHeaderViewHolder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class AutoSuggestionSectionHeaderRenderer(
    listener: SearchInteraction? = null
): CommonViewRenderer<AutoSuggestionSectionHeaderRenderer.Data, SectionHeaderViewHolder>(AutoSuggestionSectionHeaderRenderer.Data::class.java) {

    override fun bindView(item: Data, holder: SectionHeaderViewHolder?) {
        super.bindView(item, holder)
        // A null holder skips both text updates, though the base bind above still runs.
        holder?.apply {
            ViewUtils2.setTextData(
                headerView,
                TextData3.create(23, item.data.getTitle(), textColorAttr = R.attr.color_text_secondary)
            )
            ViewUtils2.setTextData(
                sectionTitleView,
                TextData3.create(25, item.data.headerSectionTitle, textColorAttr = R.attr.color_text_default)
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        return SectionHeaderViewHolder(parent, null)
    }

    /**
     * Wraps the section-header card as a SnippetItem, and this is the class the renderer is
     * registered for.
     */
    data class Data(
        val data: AutoSuggestData.SectionHeaderCard
    ): SnippetItem
}
