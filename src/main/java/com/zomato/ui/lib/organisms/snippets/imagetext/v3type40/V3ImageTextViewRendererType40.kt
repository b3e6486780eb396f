/*
 * Builds RecyclerView view holders for ZV3ImageTextSnippetDataType40 items. Each holder wraps a
 * new ImageTextSnippetType40View that receives the optional interaction and is sized from
 * viewWidth before being wrapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * interaction may be null and is shared by every view this renderer creates. viewWidth defaults to
 * 1 and is passed on to ViewWidthRenderer.
 */
class V3ImageTextViewRendererType40(
    val interaction: ImageTextSnippetInteraction?=null,
    viewWidth:Int = 1
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType40>(ZV3ImageTextSnippetDataType40::class.java, viewWidth) {


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType40> {
        val context = parent.context
        val snippetView = ImageTextSnippetType40View(context, null, 0, interaction);
        // Sizes the snippet from the items-per-screen dimension and the renderer's view width
        ViewUtils2.setWidthForItemsPerScreen(snippetView,R.dimen.items_per_screen_image_text_v3_type_40,viewWidth)
        return DataViewHolder(snippetView,snippetView)
    }

}
