package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.utils.SnippetTypeAggregate

/**
 * Renders ImageTextSnippetDataType14 items in ZImageTextSnippetType14; taps go to the interaction
 * when it listens to this snippet.
 */
class ImageTextViewRendererType14(
    val interaction: SnippetTypeAggregate? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType14>(ImageTextSnippetDataType14::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType14> {
        val v = ZImageTextSnippetType14(parent.context, null, 0, interaction as? ZImageTextSnippetType14.Type14Listener)
        return DataViewHolder(v, v)
    }
}
