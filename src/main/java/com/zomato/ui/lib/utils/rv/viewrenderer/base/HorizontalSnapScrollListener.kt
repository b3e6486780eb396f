/*
 * Scroll listener added to each inner snap list when its row is created; onScrolled only calls the
 * base and changes no state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.SnippetRvData

class HorizontalSnapScrollListener(private val owner: AbstractHorizontalSnapListVR<SnippetRvData>) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
