/*
 * Renderer for V4ImageTextSnippetDataType7 items. Each holder wraps a V4ImageTextSnippetType7View
 * that is given the shared interaction, and the view is made full width instead of being spanned.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetType7View

class V4ImageTextSnippetType7VR(
    private val interaction: V4ImageTextSnippetType7View.V4ImageTextSnippetType7Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<V4ImageTextSnippetDataType7>(V4ImageTextSnippetDataType7::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType7> {
        val view = V4ImageTextSnippetType7View(parent.context, null, 0, interaction)
        // Match-parent width and wrap-content height are set before the holder is created.
        // viewWidth only goes to the base class, and no span is applied.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }
}
