/*
 * Builds RecyclerView holders for type-18 image-text snippet data. Each holder wraps a new
 * ImageTextSnippetView that reports to the shared interaction. The view is sized so that the
 * dimen-resource item count fits across the renderer's viewWidth. Binding is left to the
 * ViewWidthRenderer base.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidthForItemsPerScreen
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Interaction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class ImageTextSnippetType18Renderer(

    private val interaction: ImageTextType18Interaction,
    viewType: Int = 1

) : ViewWidthRenderer<ImageTextSnippetDataType18>(ImageTextSnippetDataType18::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType18> {
        val snippetView = ImageTextSnippetView(ctx = parent.context, interaction = interaction)
        // Sizing happens once here at creation, not on each bind.
        snippetView.setWidthForItemsPerScreen(
            itemsPerScreenRes = R.dimen.items_per_screen_image_text_type_18,
            viewWidth = viewWidth
        )
        // The snippet view fills both constructor slots, so the view itself plays both roles the
        // holder needs.
        return HelperViewRenderer(snippetView, snippetView)
    }

}
