/*
 * Creates the type 29 image-text snippet view with the optional ImageTextInteraction and leaves
 * binding and width handling to ViewWidthRenderer; there is no rebindView override, so payload
 * updates get only the base behavior.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29View

class ImageTextViewRendererV2Type29(
    val interaction: ImageTextInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType29>(V2ImageTextSnippetDataType29::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType29> {
        val view = V2ImageTextSnippetType29View(parent.context, interaction = interaction)
        // Unlike the type 39 and 40 renderers, no items-per-screen width is applied before the
        // holder is returned.
        return DataViewHolder(view, view)
    }
}
