/*
 * Supplies view holders for ImageTextSnippetDataType7 items. It builds an ImageTextSnippetView
 * with the given ImageTextInteraction and hands it to a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetView

class ImageTextType7Renderer(
    val interaction: ImageTextInteraction,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType7>(
    ImageTextSnippetDataType7::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType7> {
        val snippetView = ImageTextSnippetView(parent.context, null, 0, interaction)
        // Width is set once per created view from the items_per_screen_image_text_type_5 dimension
        // and viewWidth. Rebinding a holder does not resize it here.
        ViewUtils2.setItemWidth(snippetView, R.dimen.items_per_screen_image_text_type_5, viewWidth)
        return DataViewHolder(snippetView, snippetView)
    }
}
