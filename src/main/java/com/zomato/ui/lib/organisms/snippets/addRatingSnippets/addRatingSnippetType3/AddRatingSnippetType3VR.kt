/*
 * Registers the rating snippet with the list renderer: each holder gets a new
 * AddRatingSnippetType3View, which serves both as the item view and as the binder of
 * AddRatingSnippetType3Data.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AddRatingSnippetType3VR(viewWidth: Int = 1) : ViewWidthRenderer<AddRatingSnippetType3Data>(AddRatingSnippetType3Data::class.java,viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddRatingSnippetType3Data> {
        return AddRatingSnippetType3View(parent.context).let { DataViewHolder(it, it) }
    }
}
