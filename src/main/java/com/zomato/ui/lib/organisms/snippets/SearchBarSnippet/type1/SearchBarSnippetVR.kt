/*
 * Supplies a SearchBarSnippetView for each SearchBarSnippetDataType1 item in a list and gives
 * every view the single listener held by this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SearchBarSnippetVR(val listener: SearchBarSnippetView.OnTappedListener?) : ViewWidthRenderer<SearchBarSnippetDataType1>(SearchBarSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SearchBarSnippetDataType1> {
        // The listener may be null, in which case taps do nothing because the view calls it
        // through a safe call.
        val view = SearchBarSnippetView(parent.context, onTappedListener = listener)
        return DataViewHolder(view, view)
    }

}
