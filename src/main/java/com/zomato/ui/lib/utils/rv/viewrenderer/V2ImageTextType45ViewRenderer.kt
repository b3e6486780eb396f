/*
 * Creates holders for V2ImageTextSnippetDataType45 items, building each snippet view with the
 * renderer's interaction and setting its width through ViewUtils2 from a dimension resource and
 * viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextType45Interaction

/**
 * interaction may be null and is handed to each created view unchanged; itemsPerScreen defaults to
 * 1 and goes to the ViewWidthRenderer base.
 */
class V2ImageTextType45ViewRenderer(
    private val interaction: V2ImageTextType45Interaction?,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType45>(
    V2ImageTextSnippetDataType45::class.java,
    itemsPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType45> {
        val context = parent.context
        val imageTextSnippet = V2ImageTextSnippetType45View(context, interaction = interaction)
        ViewUtils2.setItemWidth(imageTextSnippet, R.dimen.items_per_screen_v2_image_text_type_45, viewWidth)
        // The snippet is both the holder's view and its delegate.
        return DataViewHolder(imageTextSnippet, imageTextSnippet)
    }
}
