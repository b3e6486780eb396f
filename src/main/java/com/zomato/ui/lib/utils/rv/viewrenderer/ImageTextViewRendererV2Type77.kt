/*
 * Creates recycler holders for V2ImageTextSnippetType77Data. Each holder holds a
 * V2ImageTextSnippetViewType77 built with the renderer's optional interaction and sized by
 * setItemsPerScreenWidth from the type 77 dimension and viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetViewType77

/**
 * The interaction type is nested in the view class, so callers implement it against the view
 * itself.
 */
class ImageTextViewRendererV2Type77(
    val interaction: V2ImageTextSnippetViewType77.ImageTextType77Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetType77Data>(
    V2ImageTextSnippetType77Data::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType77Data> {
        val v = V2ImageTextSnippetViewType77(parent.context, interaction = interaction)
        setItemsPerScreenWidth(v, R.dimen.items_per_screen_image_text_v2_type_77, viewWidth)
        // The same view goes in twice, once as the item view and once as the target for bound
        // data.
        return DataViewHolder(v, v)
    }
}
