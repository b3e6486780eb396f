/*
 * Builds the row view for each toggle snippet in a list. The view is a ToggleSnippetView that
 * fills the parent's width, wraps its own height and gets the listener passed to this renderer. It
 * is wrapped in a DataViewHolder that receives that same view for both of its arguments.
 */
package com.zomato.ui.lib.organisms.snippets.toggle.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ToggleSnippetRenderer(private val listener: ToggleSnippetView.OnToggleListener?) :
    ViewWidthRenderer<ToggleSnippetDataType1>(ToggleSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ToggleSnippetDataType1> = parent.context.run {
        ToggleSnippetView(context = this, interaction = listener).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }.run { DataViewHolder(this, this) }
}
