package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetView

/**
 * Renders ImageTextSnippetDataType12 items in the type-12 ImageTextSnippetView; taps go to the
 * interaction when it handles this snippet (the list's snippet aggregate or a screen's action
 * handler, whichever the caller passes).
 */
class ImageTextViewRendererType12(
    val interaction: Any? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType12>(ImageTextSnippetDataType12::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType12> {
        val v = ImageTextSnippetView(parent.context)
        v.setInteraction(interaction as? ImageTextSnippetView.SnippetInteraction)
        return DataViewHolder(v, v)
    }
}
