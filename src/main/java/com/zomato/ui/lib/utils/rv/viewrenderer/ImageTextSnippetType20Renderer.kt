package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View

/**
 * Renders ImageTextSnippetDataType20 items in ImageTextSnippetType20View with the optional
 * interaction; viewWidth is passed to the base renderer.
 */
class ImageTextSnippetType20Renderer(
    val interaction: ImageTextSnippetType20View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType20>(ImageTextSnippetDataType20::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType20> {
        val v = ImageTextSnippetType20View(parent.context, null, 0, interaction)
        return DataViewHolder(v, v)
    }
}
