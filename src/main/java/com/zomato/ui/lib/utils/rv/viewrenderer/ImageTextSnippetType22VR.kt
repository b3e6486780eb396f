/*
 * Renderer for ImageTextSnippetDataType22 items. Each holder wraps a new
 * ImageTextSnippetType22View that shares one interaction, and the view's span is set from an
 * items-per-screen dimension and viewWidth before the holder is returned.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetType22View

class ImageTextSnippetType22VR(
        val interaction: ImageTextSnippetInteraction,
        viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType22>(ImageTextSnippetDataType22::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType22> {
        val view = ImageTextSnippetType22View(parent.context, interaction = interaction)
        // The span is applied only at creation, so the size is not recomputed per item during
        // binding, unlike the type 1 renderer.
        ViewUtils.setViewSpan(view, R.dimen.items_per_screen_image_text_type_22, viewWidth)
        return DataViewHolder(view, view)
    }
}
