/*
 * Builds SearchAutoSuggestViewHolder instances for MenuSearchAutoSuggestData through the
 * data-binding renderer base. Each holder wraps a freshly inflated item_auto_suggest_text layout.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SearchAutoSuggestViewHolder

class ZSearchAutoSuggestVR(
    interaction: SearchAutoSuggestViewHolder.SearchAutoSuggestListener? = null
) : DataBindingViewRenderer<MenuSearchAutoSuggestData, SearchAutoSuggestViewHolder>(MenuSearchAutoSuggestData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SearchAutoSuggestViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params from the parent.
        // RecyclerView then attaches the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_auto_suggest_text, parent, false)
        return SearchAutoSuggestViewHolder(itemView, null)
    }

}
