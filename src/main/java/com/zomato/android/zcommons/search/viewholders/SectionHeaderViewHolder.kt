/*
 * Holds the two text views of an auto-suggest section header, inflated from its layout without
 * being attached to the parent.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.ui.atomiclib.atom.ZTextView

class SectionHeaderViewHolder(viewGroup: ViewGroup, interaction: SearchInteraction? = null) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(
    R.layout.layout_auto_suggest_section_header_v14, viewGroup, false)) {
    /**
     * Both views are nullable, so a layout that lacks either id yields null instead of failing
     * here.
     */
    val headerView : ZTextView? = itemView.findViewById(R.id.header)
    val sectionTitleView : ZTextView? = itemView.findViewById(R.id.sectionHeaderTitle)
}
