/*
 * Creates the type 28 image-text snippet view for a list and passes it the optional interaction;
 * sizing and binding are left to ViewWidthRenderer with the given viewWidth, and no partial-rebind
 * payloads are handled.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetView

class ImageTextViewRendererV2Type28(
    val interaction: V2ImageTextSnippetInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType28>(V2ImageTextSnippetDataType28::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType28> {
        val view = V2ImageTextSnippetView(parent.context, interaction = interaction)
        // The view is given as both holder arguments, and no width is set here.
        return DataViewHolder(view, view)
    }
}
