/*
 * Builds holders for type 74 image-text snippet data. Each holder wraps an ImageTextV2Type74View
 * wired to the renderer's optional interaction, and the view is sized through
 * setItemsPerScreenWidth with the renderer's viewWidth before it is wrapped.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextV2Type74Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextV2Type74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74

class ImageTextViewRendererV2Type74(
    val interaction: ImageTextV2Type74Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType74>(
    V2ImageTextSnippetDataType74::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType74> {
        val v = ImageTextV2Type74View(
            ctx = parent.context,
            interaction = interaction
        )
        // This runs once per created holder, not once per bind, and passes the type 40
        // items-per-screen dimension together with this renderer's viewWidth.
        setItemsPerScreenWidth(v, R.dimen.items_per_screen_image_text_v2_type_40, viewWidth)
        // The view serves as both the item view and the receiver of bound data.
        return DataViewHolder(v, v)
    }
}
