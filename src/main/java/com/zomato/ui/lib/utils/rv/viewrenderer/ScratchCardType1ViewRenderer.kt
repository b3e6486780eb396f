/*
 * Creates holders for ScratchCardSnippetDataType1 items, constructing each ScratchCardSnippetView
 * with the renderer's shared interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetView
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardType1Interaction

/**
 * itemsPerScreen defaults to 1 and only reaches the base class; unlike the renderers that call
 * ViewUtils2.setItemWidth, this one sets no item width itself.
 */
class ScratchCardType1ViewRenderer(
    private val interaction: ScratchCardType1Interaction,
    itemsPerScreen: Int = 1,
) : ViewWidthRenderer<ScratchCardSnippetDataType1>(
        ScratchCardSnippetDataType1::class.java,
        itemsPerScreen,
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ScratchCardSnippetDataType1> {
        val context: Context = parent.context
        val scratchCardSnippetView = ScratchCardSnippetView(
            context,
            interaction = interaction
        )
        // The scratch card view serves as both the holder's view and its delegate.
        return DataViewHolder(scratchCardSnippetView, scratchCardSnippetView)
    }
}
