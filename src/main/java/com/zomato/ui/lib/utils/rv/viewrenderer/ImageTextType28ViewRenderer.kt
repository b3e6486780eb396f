/*
 * Supplies ImageTextSnippetDataType28 rows by creating an ImageTextSnippetType28 view wired to the
 * given interaction, which here is non-null, and wrapping it in a DataViewHolder that gets the
 * view twice. viewWidth, defaulting to 1, goes unchanged to ViewWidthRenderer, which handles
 * binding.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetType28

class ImageTextType28ViewRenderer(
    val interaction: ImageTextSnippetType28.ImageTextSnippetType28Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType28>(ImageTextSnippetDataType28::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType28> {
        val view = ImageTextSnippetType28(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
