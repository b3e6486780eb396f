/*
 * Creates SnippetType48View items for SnippetType48Data at full parent width and content height,
 * attaching the optional interaction after construction. The view is both item view and binder,
 * and the base class's default width applies.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48View

class Type48SnippetViewRenderer(private val interaction: SnippetType48View.Interaction?) :
    ViewWidthRenderer<SnippetType48Data>(SnippetType48Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetType48Data> {
        val snippetView = SnippetType48View(parent.context)
        // MarginLayoutParams lets margins be set on the view later, which plain LayoutParams
        // cannot hold.
        snippetView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        snippetView.interaction = interaction
        return DataViewHolder(snippetView, snippetView)
    }
}
