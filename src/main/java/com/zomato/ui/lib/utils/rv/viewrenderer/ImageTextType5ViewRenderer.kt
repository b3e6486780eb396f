/*
 * Creates ImageTextSnippetType5View items for ImageTextSnippetDataType5 data, sized from the
 * type-5 items-per-screen dimension and viewWidth. Partial updates that carry
 * ImageTextSnippetDataType5 payloads update only the view's selection state through
 * setSelectionIfCheckable, after the base rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5View

class ImageTextType5ViewRenderer(
    private val interaction: ImageTextSnippetType5Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType5>(ImageTextSnippetDataType5::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType5> {
        val type5Snippet = ImageTextSnippetType5View(parent.context, interaction = interaction)
        ViewUtils2.setWidthForItemsPerScreen(type5Snippet, R.dimen.items_per_screen_image_text_type_5, viewWidth)
        // The view is wrapped in a HelperViewRenderer, which the return type requires to be a
        // DataViewHolder. The view acts as both item view and binder.
        return HelperViewRenderer(type5Snippet, type5Snippet)
    }

    override fun rebindView(
        item: ImageTextSnippetDataType5,
        holder: DataViewHolder<ImageTextSnippetDataType5>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Nothing happens beyond the base rebind when the holder is null or its item view is not a
        // type-5 view. Otherwise every matching payload is applied in list order, and other
        // payload types are ignored.
        holder?.itemView?.let {
            val view = it as? ImageTextSnippetType5View
            if (view != null) {
                for (payload in payloads) {
                    val data = payload as? ImageTextSnippetDataType5
                    if (data != null) {
                        view.setSelectionIfCheckable(data)
                    }
                }
            }
        }
    }
}
