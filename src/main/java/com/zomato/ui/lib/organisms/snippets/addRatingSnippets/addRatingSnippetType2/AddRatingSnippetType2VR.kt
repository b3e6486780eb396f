package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders AddRatingSnippetType2Data with an [AddRatingSnippetView] that is both the item view and
 * its binder.
 */
class AddRatingSnippetType2VR(
    val interaction: AddRatingSnippetType2Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<AddRatingSnippetType2Data>(AddRatingSnippetType2Data::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddRatingSnippetType2Data> {
        val view = AddRatingSnippetView(parent.context, listener = interaction)
        return DataViewHolder(view, view)
    }
}
