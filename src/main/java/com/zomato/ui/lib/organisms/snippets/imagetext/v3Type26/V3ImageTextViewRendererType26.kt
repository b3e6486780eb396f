package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders V3ImageTextSnippetDataType26 with a [V3ImageTextType26View] that is both the item view
 * and its binder.
 */
class V3ImageTextViewRendererType26(
    private val interaction: V3ImageTextInteraction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType26>(V3ImageTextSnippetDataType26::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType26> {
        val view = V3ImageTextType26View(parent.context, interaction = interaction, viewWidth = viewWidth)
        return DataViewHolder(view, view)
    }
}
