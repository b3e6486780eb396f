/*
 * Creates the type 40 image-text snippet view for a list, passes it the optional listener and sets
 * its width from the items_per_screen_image_text_v2_type_40 dimension and viewWidth. There is no
 * partial-rebind handling here, so every update goes through the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

class ImageTextViewRendererV2Type40(
    val interaction: V2ImageTextSnippetType40Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType40>(V2ImageTextSnippetDataType40::class.java, viewWidth){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType40> {
        val view = ZV2ImageTextSnippetType40(parent.context,interaction = interaction)
        ViewUtils2.setWidthForItemsPerScreen(view, R.dimen.items_per_screen_image_text_v2_type_40, viewWidth)
        // The same view is passed as both holder arguments, as in the other renderers here.
        return DataViewHolder(view, view)
    }
}
