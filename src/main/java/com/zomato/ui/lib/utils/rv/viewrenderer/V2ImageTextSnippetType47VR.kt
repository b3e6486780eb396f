/*
 * Renders V2ImageTextSnippetDataType47 items by building a V2ImageTextSnippetType47View with the
 * optional listener. The view is sized from the items_per_screen_image_text_v2_type_47 dimension
 * and viewWdth. It is then wrapped as both the item view and the data target of a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.setLayoutParamsWithWidthRes
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View

/**
 * viewWdth, default 1, is kept on this renderer and used only for layout params. The base
 * constructor receives just the data class.
 */
class V2ImageTextSnippetType47VR(
    val viewWdth: Int = 1,
    val interaction: V2ImageTextSnippetType47View.V2ImageTextSnippetType47Listener?=null,
) :
    ViewWidthRenderer<V2ImageTextSnippetDataType47>(
        V2ImageTextSnippetDataType47::class.java,
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType47> =
        V2ImageTextSnippetType47View(
            context = parent.context,
            listener = interaction,
        ).apply {
            setLayoutParamsWithWidthRes(
                R.dimen.items_per_screen_image_text_v2_type_47,
                viewWdth,
            )
        }.let {
            DataViewHolder(it, it)
        }
}
