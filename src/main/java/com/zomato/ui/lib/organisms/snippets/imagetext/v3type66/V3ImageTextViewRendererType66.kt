/*
 * Builds the list view holders for this snippet type, giving each new view the shared listener and
 * the width value passed to ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType66(
    val interaction: V3ImageTextType66Listener? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType66>(V3ImageTextSnippetDataType66::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType66> {
        // Every created view receives the same listener instance.
        return DataViewHolder(V3ImageTextSnippetView(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Inflates at once with an empty callback, so the child views exist before setData is
            // first called.
            inflate2 {}
        })
    }
}
