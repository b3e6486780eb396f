/*
 * Creates RecyclerView holders for V4ImageTextSnippetDataType15 items, each wrapping a new
 * ImageTextSnippetType15View that gets this renderer's optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V4ImageTextViewRendererType15(
    private val interaction: ImageTextSnippetInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V4ImageTextSnippetDataType15>(V4ImageTextSnippetDataType15::class.java,viewWidth) {
    /**
     * Runs for each new holder; every view created shares the one interaction object held by this
     * renderer.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType15> {
        val context: Context = parent.context
        val v4ImageTextSnippetType15View = ImageTextSnippetType15View(context, interaction = interaction)
        return DataViewHolder<V4ImageTextSnippetDataType15>(v4ImageTextSnippetType15View, v4ImageTextSnippetType15View)
    }
}
