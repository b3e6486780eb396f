package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ImageTextV2Type52Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetDataType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetView

/**
 * Renders V2ImageTextSnippetDataType52 items; the same viewWidth sizes the view and sets how many
 * items share the screen width.
 */
class ImageTextViewRendererV2Type52(
    val interaction: ImageTextV2Type52Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType52>(
    V2ImageTextSnippetDataType52::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType52> {
        val v = V2ImageTextSnippetView(parent.context, viewWidth = viewWidth, interaction = interaction)
        // The layout params are set before setItemsPerScreenWidth runs, so the width call works on
        // the MATCH_PARENT / WRAP_CONTENT params rather than on none.
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setItemsPerScreenWidth(v, R.dimen.items_per_screen_image_text_v2_type_52, viewWidth)
        // (No RV callback: the type 52 view has none, and no DefaultRvCallback exists.)
        // The view is passed twice: once as the item view and once as the object that takes bound
        // data.
        return DataViewHolder(v, v)
    }
}
