/*
 * Builds view holders for MultilineTextSnippetDataType8 items by creating a
 * MultilineSnippetType8View, passing viewWidth on to ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultiLineSnippetType8VR(viewWidth: Int = 1) :
    ViewWidthRenderer<MultilineTextSnippetDataType8>(
        MultilineTextSnippetDataType8::class.java,
        viewWidth
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType8> {
        val context = parent.context
        val view = MultilineSnippetType8View(context)
        // The card fills the parent's width and wraps its content's height. It is passed twice to
        // DataViewHolder because it is both the View and the DataBindable for this data type.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }
}
