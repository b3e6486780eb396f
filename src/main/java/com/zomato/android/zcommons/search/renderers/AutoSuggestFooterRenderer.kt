/*
 * Creates footer rows for AutoSuggestFooterData items through ViewWidthRenderer, building each
 * FooterViewHolder from the parent's context.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.SearchDataMarker
import com.zomato.android.zcommons.search.viewholders.FooterViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AutoSuggestFooterRenderer(interaction: SearchDataMarker? = null) :
    ViewWidthRenderer<AutoSuggestFooterData>(AutoSuggestFooterData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AutoSuggestFooterData> {
        val view = FooterViewHolder(parent.context)
        // Every new footer starts with no footerInteraction attached.
        view.footerInteraction = null
        // The same FooterViewHolder is passed as both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }

}
