/*
 * Plugs InteractiveSnippetType4View into a RecyclerView renderer keyed on
 * InteractiveSnippetDataType4, forwarding the listener and view width.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class InteractiveSnippetType4VR(
    val interaction: InteractiveSnippetType4View.InteractiveSnippetType4Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<InteractiveSnippetDataType4>(
    InteractiveSnippetDataType4::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InteractiveSnippetDataType4> {
        // Each holder gets a fresh view that shares this renderer's single listener.
        val view = InteractiveSnippetType4View(
            parent.context,
            interaction = interaction
        )
        // The row fills its parent's width and wraps its content's height.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view serves as both the item view and the data binder, since it implements
        // DataBindable.
        return DataViewHolder(view, view)
    }
}
