/*
 * A renderer that lets a recycler list show SeparatorSnippetDataType2 items by building one
 * SeparatorSnippetView per holder.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SeparatorSnippetType2VR :
    ViewWidthRenderer<SeparatorSnippetDataType2>(SeparatorSnippetDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SeparatorSnippetDataType2> {
        val view = SeparatorSnippetView(parent.context)
        // The same view is passed twice because it is both the item View and the DataBindable that
        // receives setData.
        return DataViewHolder(view, view)
    }
}
