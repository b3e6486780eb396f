package com.zomato.ui.atomiclib.utils.viewmodel

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A screen model that owns a list: it names the list's layout manager, adapter and load-more
 * scroll listener, and wires them into the RecyclerView the screen hands it.
 */
abstract class RecyclerViewViewModel {

    abstract fun createLayoutManager(context: Context): RecyclerView.LayoutManager

    abstract fun getAdapter(): RecyclerView.Adapter<*>

    /**
     * Null when the list does not load more on scroll.
     */
    open fun getScrollListenerForLoadMore(): RecyclerView.OnScrollListener? = null

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = createLayoutManager(recyclerView.context)
        recyclerView.adapter = getAdapter()
        getScrollListenerForLoadMore()?.let { recyclerView.addOnScrollListener(it) }
    }
}
