package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetType15View

/**
 * Renders ImageTextSnippetDataType15 items at full parent width with height wrapping the content.
 */
class ImageTextType15Renderer(
    private val interaction: ImageTextSnippetType15View.ImageTextSnippetType15Interaction
) : ViewWidthRenderer<ImageTextSnippetDataType15>(ImageTextSnippetDataType15::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType15> {
        val view = ImageTextSnippetType15View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The interaction is set after construction, so every view built by this renderer shares
        // the one instance passed in.
        view.interaction = interaction
        return DataViewHolder<ImageTextSnippetDataType15>(view, view)
    }
}
