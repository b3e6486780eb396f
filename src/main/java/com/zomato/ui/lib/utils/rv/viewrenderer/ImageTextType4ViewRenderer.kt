/*
 * Creates ImageTextType4Snippet views for ImageTextSnippetDataType4 items. Each view gets the
 * renderer's listener and a width derived from the type-4 items-per-screen dimension and
 * viewWidth. The same view serves as both the holder's item view and its data binder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextType4Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextType4Snippet

class ImageTextType4ViewRenderer(private val interaction: ImageTextType4Listener, viewWidth:Int=1) : ViewWidthRenderer<ImageTextSnippetDataType4>(ImageTextSnippetDataType4::class.java,viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType4> {
        // The listener is handed over once, through the constructor, rather than set afterwards.
        val type4Snippet = ImageTextType4Snippet (parent.context, interaction = interaction)
        ViewUtils2.setWidthForItemsPerScreen(type4Snippet, R.dimen.items_per_screen_image_text_type_4, viewWidth)
        return DataViewHolder(type4Snippet, type4Snippet)
    }
}
