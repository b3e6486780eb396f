/*
 * Creates type-40 image-text cells and tells the base renderer which view takes clicks and where
 * tracking data comes from. The snippet view is built with the interaction, and no width is fixed.
 * The click view is the root_view child, and the item itself is the tracking data provider.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetView

class ImageTextViewRendererType40(
    val interaction: ImageTextSnippetView.Type40Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType40>(ImageTextSnippetDataType40::class.java,viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType40> {
        val v = ImageTextSnippetView(parent.context, null,0,interaction)

        return DataViewHolder(v, v)
    }

    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.root_view)
    }

    override fun getTrackingDataProvider(item: ImageTextSnippetDataType40): UiTrackingData? {
        // The data item is itself a UiTrackingData, so no separate object is built.
        return item
    }

}
