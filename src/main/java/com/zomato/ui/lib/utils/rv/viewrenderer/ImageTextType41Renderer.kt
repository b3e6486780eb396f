/*
 * Creates view holders for ImageTextSnippetDataType41 rows, each backed by a new
 * ImageTextSnippetView tied to the renderer's interaction. The spanCount given to the constructor
 * goes to ViewWidthRenderer. The inherited viewWidth is passed to ViewUtils2.applyItemWidth
 * together with an items-per-screen dimension resource, so the view's width is set before the
 * holder is returned.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41Interaction

class ImageTextType41Renderer(val interaction: ImageTextType41Interaction, spanCount: Int = 1) :
    ViewWidthRenderer<ImageTextSnippetDataType41>(
        ImageTextSnippetDataType41::class.java,
        spanCount
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType41> {
        val context = parent.context
        val imageTextSnippetView = ImageTextSnippetView(context, interaction = interaction)
        ViewUtils2.applyItemWidth(
            imageTextSnippetView,
            R.dimen.items_per_screen_image_text_type_41,
            viewWidth,
            0,
            124)
        // The same view instance is handed over as both the item view and the binder of the row's
        // data.
        return DataViewHolder(imageTextSnippetView, imageTextSnippetView)
    }
}
