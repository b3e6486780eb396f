/*
 * Supplies view holders for TextSnippetType14Data items, each wrapping a new TextSnippetType14View
 * that spans the parent's width and wraps its height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14View

/**
 * No view width is passed, so ViewWidthRenderer's default width setting is used.
 */
class ZTextSnippetType14VR : ViewWidthRenderer<TextSnippetType14Data>(TextSnippetType14Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType14Data> {
        val view = TextSnippetType14View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        // The same view fills both holder arguments.
        return DataViewHolder<TextSnippetType14Data>(view, view)
    }
}
