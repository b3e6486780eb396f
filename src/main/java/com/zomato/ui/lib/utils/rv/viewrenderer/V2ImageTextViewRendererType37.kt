/*
 * Creates ImageTextSnippetType37View views for V2ImageTextSnippetDataType37 list items, passing
 * the optional interaction through. viewWidth, defaulting to 1, is given both to the base renderer
 * and to applyWidth together with a per-screen dimension resource, so each view's width is set
 * once when it is created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.applyWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37

class V2ImageTextViewRendererType37(
    val interaction: ImageTextSnippetType37Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V2ImageTextSnippetDataType37>(
    V2ImageTextSnippetDataType37::class.java,
    viewWidth,
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType37> {
        val context = parent.context

        val view =
            ImageTextSnippetType37View(context, interaction = interaction).apply {
                // Width is set here at creation and not on bind, so a holder keeps the width it
                // was created with when it is reused for other items.
                applyWidth(
                    R.dimen.items_per_screen_image_text_v2_type_37,
                    viewWidth,
                )
            }

        return DataViewHolder(view, view)
    }
}
