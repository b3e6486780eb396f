/*
 * Holds one search row that shows a single deeplink button; the layout is inflated with
 * attachToRoot false because RecyclerView adds each item view to the list itself.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.ui.atomiclib.atom.ZButton

class DeeplinkViewHolder(
    viewGroup: ViewGroup,
    searchInteraction: SearchInteraction? = null,
) : RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_deeplink_v14, viewGroup, false),
    ) {

    /**
     * Looked up once when the holder is created, so binding code reuses this reference instead of
     * searching the view tree again.
     */
    val deeplinkButton: ZButton = itemView.findViewById(R.id.deeplink_button)

    companion object {
        const val VIEW_TYPE = 0
    }
}
