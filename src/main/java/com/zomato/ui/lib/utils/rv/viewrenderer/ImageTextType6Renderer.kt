/*
 * Supplies the view holder for ImageTextSnippetDataType6 items. createViewHolder builds an
 * ImageTextSnippetView wired to the given interaction and sizes it once, at creation, through
 * ViewUtils2.setItemWidth, using the type-6 items-per-screen dimension and the inherited
 * viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetView

class ImageTextType6Renderer(
    val interaction: ImageTextSnippetInteraction,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType6>(
    ImageTextSnippetDataType6::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType6> {
        val snippetView = ImageTextSnippetView(parent.context, null, 0, interaction)
        ViewUtils2.setItemWidth(
            snippetView,
            R.dimen.items_per_screen_image_text_type_6,
            viewWidth
        )
        // The snippet view serves as both the holder's item view and its second constructor
        // argument.
        return DataViewHolder(snippetView, snippetView)
    }
}
