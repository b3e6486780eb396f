package com.application.services.uikit.utils.recyclerview.adapter.list

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreRenderer.LoadMoreRendererData

/**
 * The kit's general list adapter: one renderer per item class, changes computed with DiffUtil on
 * the items' stable ids. A LoadMoreRenderer among the renderers lets the list show a load-more row
 * at its end through setLoadMoreState.
 */
open class ListAdapter(renderers: List<ItemViewBinder<*, *>>) :
    ViewRendererAdapter<ListItem>(renderers.toMutableList() as MutableList<in ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>, DIFF_CALLBACK) {

    enum class LoadMoreState {
        STARTED,
        FINISHED,
        ERROR
    }

    /**
     * Implemented by the screen that owns a list with a load-more row; it makes the row's holder.
     */
    interface ListAdapterCallback {
        fun createLoadMoreViewHolder(context: Context): RecyclerView.ViewHolder

        /** The list reached its end: the screen loads the next page. Nothing by default. */
        fun onLoadMore() {}

        /** Whether another page can be loaded; true by default. */
        fun canLoadMore(): Boolean = true
    }

    /**
     * Drops the load-more row, then adds a new one in the given state unless loading has finished.
     * Without a registered LoadMoreRenderer there is no row to show and the list is left as it is.
     */
    fun setLoadMoreState(state: LoadMoreState) {
        if (!registeredTypes.contains(LoadMoreRendererData::class.java)) return
        val items: MutableList<ListItem> = currentList.filterNot { it is LoadMoreRendererData }.toMutableList()
        if (state != LoadMoreState.FINISHED) {
            items.add(LoadMoreRendererData(state))
        }
        submitList(items)
    }

    fun setData(items: List<ListItem>?) {
        submitList(items?.toList())
    }

    fun updateList(items: List<ListItem>?) {
        submitList(items?.toList())
    }

    /** [updateList] under the name the generic page calls. */
    fun update(items: List<ListItem>?) = updateList(items)

    companion object {

        fun setLoadMoreState(adapter: ListAdapter?, state: LoadMoreState) {
            adapter?.setLoadMoreState(state)
        }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem.javaClass == newItem.javaClass && oldItem.getStableId() == newItem.getStableId()

            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem == newItem
        }
    }
}
