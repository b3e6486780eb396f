/*
 * Renders an auto-suggest text card as a title and subtitle in a TextViewHolder, both built
 * through TextData3 with the same size argument and the default text colour attribute. The card
 * itself is returned as tracking data.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.TextViewHolder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class AutoSuggestTextRenderer(listener: SearchInteraction? = null) :
    CommonViewRenderer<AutoSuggestTextRenderer.Data, TextViewHolder>(AutoSuggestTextRenderer.Data::class.java) {
    data class Data(
        val data: AutoSuggestData.TextCard
    ) : SnippetItem

    override fun bindView(
        item: Data,
        vh: TextViewHolder?
    ) {
        super.bindView(item, vh)
        // A null holder skips all text binding, leaving only the base class bindView call.
        vh?.also {
            ViewUtils2.setTextData(
                it.titleView,
                TextData3.create(14, item.data.title, textColorAttr = R.attr.color_text_default)
            )
            ViewUtils2.setTextData(
                it.subTitleView,
                TextData3.create(14, item.data.subTitle, textColorAttr = R.attr.color_text_default)
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextViewHolder {
        return TextViewHolder(parent, null)
    }

    /**
     * The text card itself is returned as the tracking data.
     */
    override fun getTrackingDataProvider(item: Data): UiTrackingData? {
        return item.data
    }
}
