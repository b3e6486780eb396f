/*
 * Renders GameSnippetType1Data items in a RecyclerView by building a GameSnippetType1View for each
 * holder and handing it the optional interaction.
 */
package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class GameSnippetType1VR(
    val interaction: GameSnippetType1View.GameInteraction? = null): ViewWidthRenderer<GameSnippetType1Data>(GameSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GameSnippetType1Data> {
        val context = parent.context
        // The same view object fills both constructor arguments of DataViewHolder.
        val view = GameSnippetType1View(context, null, 0, interaction)
        return DataViewHolder(view, view)
    }
}
