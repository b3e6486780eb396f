package com.zomato.android.zcommons.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout

/**
 * The listener parameter is accepted but never stored, so passing one has no effect on this
 * holder.
 */
class RecommendedSearchViewHolder(
    viewGroup: ViewGroup,
    listener: RecommendedSearchListener? = null,
) : RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_recommended_search, viewGroup, false),
    ) {

    /**
     * All four views are looked up once at construction; a layout missing any of these ids fails
     * when the holder is created.
     */
    val flexboxLayout: FlowLayout = itemView.findViewById(R.id.recommended_search_flexboxlayout)
    val container: ConstraintLayout = itemView.findViewById(R.id.recommended_search_vh)
    val searchText: ZTextView = itemView.findViewById(R.id.recommended_search_tv)
    val clearButton: ZTextView = itemView.findViewById(R.id.clear)

    interface RecommendedSearchListener

    companion object {
        /**
         * Same value as DeeplinkViewHolder.VIEW_TYPE, so adapters mixing both need another way to
         * separate them.
         */
        const val VIEW_TYPE = 0
    }
}
