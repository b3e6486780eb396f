/*
 * Supplies TextSnippetType5Data2 rows by creating a TextSnippetType5View with the renderer's
 * nullable click listener. The view gets full-width, content-height layout params and is wrapped
 * in a DataViewHolder built from the view alone, unlike the two-argument form used by the sibling
 * renderers.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5View

class TextSnippetType5ViewRenderer(val interaction: TextSnippetType5View.TextSnippetType5ClickListener?) :
    ViewWidthRenderer<TextSnippetType5Data2>(TextSnippetType5Data2::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType5Data2> {
        val view = TextSnippetType5View(context = parent.context, listener = interaction)
        // Set here because the view is built in code rather than inflated into the parent, so it
        // has no layout params of its own.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view)
    }
}
