/*
 * Holds the title and subtitle views of the text auto-suggest card, inflated from its layout
 * without being attached to the parent.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.ui.atomiclib.atom.ZTextView

class TextViewHolder(viewGroup: ViewGroup, interaction: SearchInteraction? = null) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(
    R.layout.layout_auto_suggest_text_card_v14, viewGroup, false)) {

    /**
     * Both views are nullable, so a layout without one of these ids yields null.
     */
    val titleView : ZTextView? = itemView.findViewById(R.id.title)
    val subTitleView : ZTextView? = itemView.findViewById(R.id.subTitle)
}
