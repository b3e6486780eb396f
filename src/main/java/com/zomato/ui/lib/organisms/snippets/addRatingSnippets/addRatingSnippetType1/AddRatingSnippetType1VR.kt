/*
 * Creates an AddRatingSnippetType1View for each AddRatingSnippetType1Data row and passes the
 * optional interaction into every view. viewWidth defaults to 1 and is handed to
 * ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AddRatingSnippetType1VR(
    val interaction: AddRatingSnippetInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<AddRatingSnippetType1Data>(AddRatingSnippetType1Data::class.java, viewWidth){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddRatingSnippetType1Data> {
        val view = AddRatingSnippetType1View(
            context = parent.context,
            interaction = interaction)
        // The same view instance fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}
