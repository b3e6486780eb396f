/*
 * Plugs the notch snippet into the list renderer setup by building a NotchSnippetView for each
 * holder.
 */
package com.zomato.ui.lib.organisms.snippets.notchSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class NotchSnippetType1VR() : ViewWidthRenderer<NotchSnippetType1Data>(NotchSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<NotchSnippetType1Data> {
        val notchSnippetView = NotchSnippetView(parent.context)
        // The one view serves as both the holder's item view and its binder, so each bind calls
        // NotchSnippetView.setData.
        return DataViewHolder(notchSnippetView, notchSnippetView)
    }
}
