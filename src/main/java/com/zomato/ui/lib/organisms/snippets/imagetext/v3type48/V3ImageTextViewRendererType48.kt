/*
 * Renders ZV3ImageTextSnippetDataType48 items at a fixed width by creating one
 * ImageTextSnippetView per holder and giving it the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer

class V3ImageTextViewRendererType48(
    private val interaction: ZV3ImageTextType48Listener? = null,
    viewWidth: Int = 1,
) : FixedWidthRenderer<ZV3ImageTextSnippetDataType48>(
    ZV3ImageTextSnippetDataType48::class.java,
    viewWidth,
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingWindowAwareViewHolder<ZV3ImageTextSnippetDataType48> {
        val context = parent.context
        val view = ImageTextSnippetView(
            context,
            interaction = interaction,
        )
        // The single view fills all three slots of the holder's constructor, so whatever roles
        // those slots carry are all served by the snippet view.
        return DelegatingWindowAwareViewHolder(view, view, view)
    }
}
