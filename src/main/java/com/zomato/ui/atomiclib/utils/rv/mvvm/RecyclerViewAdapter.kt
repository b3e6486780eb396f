package com.zomato.ui.atomiclib.utils.rv.mvvm

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase

/**
 * A list adapter over items of type T: subclasses build the holder for a view type in buildViewHolder, and each
 * bound row hands its item to the holder's item view model. A row's view type is the item's own
 * type when it names one (TypedItem), else 0.
 */
abstract class RecyclerViewAdapter<T> : RecyclerView.Adapter<ViewHolderBase<*, *>>() {

    val items = ArrayList<T>()

    abstract fun buildViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase<*, *>?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase<*, *> =
        buildViewHolder(parent, viewType)!!

    override fun onBindViewHolder(holder: ViewHolderBase<*, *>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder.viewModel as? ItemViewModel<T>)?.setItem(items.getOrNull(position))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        (items.getOrNull(position) as? TypedItem)?.getType() ?: 0

    /**
     * Replaces the whole list and redraws it; a null list empties it.
     */
    fun updateItems(newItems: List<T>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
