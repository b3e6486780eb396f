package com.application.services.uikit.utils.recyclerview.adapter.list

import android.content.Context
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreRenderer.LoadMoreRendererData
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder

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
        /** The load-more row's holder; by default [createViewHolder]'s. */
        fun createLoadMoreViewHolder(context: Context): RecyclerView.ViewHolder = createViewHolder(context)

        /** The load-more row's holder under the name some screens give it; by default [createLoadingViewHolder]'s. */
        fun createViewHolder(context: Context): LoadMoreViewHolder = createLoadingViewHolder(context)

        /** The load-more row's holder: by default a full-width spinner. */
        fun createLoadingViewHolder(context: Context?): LoadMoreViewHolder =
            object : LoadMoreViewHolder(ProgressBar(requireNotNull(context)).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {
                override fun reset() {}
                override fun showStarted() {}
                override fun bindPayload(payload: Any?) {}
            }

        /** The list reached its end: the screen loads the next page; by default [loadMore]. */
        fun onLoadMore() = loadMore()

        /** [onLoadMore] under the name some screens give it. Nothing by default. */
        fun loadMore() {}

        /** Whether another page can be loaded; by default [hasMoreItems]. */
        fun canLoadMore(): Boolean = hasMoreItems()

        /** [canLoadMore] under another screen's name; by default [hasMore]. */
        fun hasMoreItems(): Boolean = hasMore()

        /** [canLoadMore] under another screen's name; true by default. */
        fun hasMore(): Boolean = true
    }

    /** The rows last handed to the list (a copy), which [data] edits. */
    private var rows: MutableList<ListItem> = ArrayList()

    /** The rows as a mutable list: each change hands the changed rows to the list (a copy of them). */
    val data: MutableList<ListItem> = Rows()

    /** The id of the page that produced the rows last set with [setList] (the caller's own numbering). */
    var listId: Int = 0
        private set

    /**
     * The screen that makes the load-more row; setting one registers the load-more row (once per
     * adapter), which [setLoadMoreState] then shows.
     */
    var listAdapterCallback: ListAdapterCallback? = null
        set(value) {
            field = value
            if (value != null && !registeredTypes.contains(LoadMoreRendererData::class.java)) {
                @Suppress("UNCHECKED_CAST")
                register(LoadMoreRenderer(value) as ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>)
            }
        }

    /** Registers [callback] as the [listAdapterCallback]. */
    fun setCallback(callback: ListAdapterCallback) {
        listAdapterCallback = callback
    }

    /** Replaces the rows with [items], the page [listId] of the caller's list. */
    fun setList(items: List<ListItem>?, listId: Int) {
        this.listId = listId
        submitList(items?.toList())
    }

    override fun submitList(list: List<ListItem?>?) {
        rows = list.orEmpty().filterNotNullTo(ArrayList())
        super.submitList(list)
    }

    override fun submitList(list: List<ListItem?>?, commitCallback: Runnable?) {
        rows = list.orEmpty().filterNotNullTo(ArrayList())
        super.submitList(list, commitCallback)
    }

    private fun publishRows() {
        super.submitList(ArrayList(rows))
    }

    private inner class Rows : AbstractMutableList<ListItem>() {
        override val size: Int get() = rows.size
        override fun get(index: Int): ListItem = rows[index]
        override fun add(index: Int, element: ListItem) {
            rows.add(index, element)
            publishRows()
        }
        override fun removeAt(index: Int): ListItem = rows.removeAt(index).also { publishRows() }
        override fun set(index: Int, element: ListItem): ListItem = rows.set(index, element).also { publishRows() }
        override fun clear() {
            rows.clear()
            publishRows()
        }
        override fun addAll(elements: Collection<ListItem>): Boolean =
            rows.addAll(elements).also { if (it) publishRows() }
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
