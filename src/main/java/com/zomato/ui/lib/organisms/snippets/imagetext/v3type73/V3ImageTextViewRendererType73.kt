/*
 * Plugs the type-73 snippet into a RecyclerView adapter. The renderer is keyed to
 * ZV3ImageTextSnippetDataType73, and each holder it creates wraps a new V3ImageTextSnippetView
 * that shares the renderer's single interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class V3ImageTextViewRendererType73(
    val interaction: V3ImageTextInteraction? = null
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType73>(
    ZV3ImageTextSnippetDataType73::class.java
) {
    /**
     * Views built here get no attrs and the default style value.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType73> {
        return DataViewHolder(
            V3ImageTextSnippetView(ctx = parent.context,
                interaction = interaction
            )
        )
    }
}
