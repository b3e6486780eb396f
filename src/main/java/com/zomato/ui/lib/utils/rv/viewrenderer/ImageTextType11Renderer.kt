/*
 * Builds the recycler view holder for ImageTextSnippetDataType11 items. createViewHolder makes an
 * ImageTextSnippetView wired to the supplied interaction, sizes it once through
 * ViewUtils2.setItemWidth with an items-per-screen dimension and the inherited viewWidth, and
 * attaches an outline provider.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetInteraction

class ImageTextType11Renderer(
    val interaction: ImageTextSnippetInteraction,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType11>(
    ImageTextSnippetDataType11::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType11> {
        val snippetView = ImageTextSnippetView(parent.context, null, 0, interaction)
        ViewUtils2.setItemWidth(
            snippetView,
            R.dimen.items_per_screen_image_text_type_11,
            viewWidth
        )
        // The outline provider is assigned before the holder is returned, so every view this
        // renderer creates already has it when it is first bound.
        snippetView.outlineProvider = ImageTextType11OutlineProvider()
        return DataViewHolder(snippetView, snippetView)
    }
}
