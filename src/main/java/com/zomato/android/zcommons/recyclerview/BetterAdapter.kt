/*
 * Feeds a list of items with string ids into a RecyclerView through ListAdapter, so list updates
 * are diffed by GenericDiffCallback. Subclasses create holders per view type, which comes from
 * each item's getType(). Binding hands the item at that position to the holder's view model when
 * it is an ItemViewModel. Attaching a holder to the window reports an impression for items that
 * are ImpressionTrackable and whose shouldTrack() is true.
 */
package com.zomato.android.zcommons.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.ViewHolderBase
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.ui.atomiclib.utils.rv.data.ImpressionTrackable
import com.zomato.ui.atomiclib.utils.rv.mvvm.TypedItem

abstract class BetterAdapter<ITEM_T : BetterAdapter.BetterAdapterItem>(
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        GenericDiffCallback<ITEM_T>()
    ) {
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase<*, *>

    /**
     * Holders whose view model is not an ItemViewModel get no item, and the unchecked casts assume
     * every entry in the list is an ITEM_T.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as ViewHolderBase<ITEM_T, *>
        (viewHolder.viewModel as? ItemViewModel<ITEM_T>)?.setItem(getItem(position) as ITEM_T)
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        var viewHolder = holder as ViewHolderBase<*, *>
        // adapterPosition is -1 while the holder has no bound position, so this range check skips
        // tracking then and also when the position lies past a list that has shrunk.
        if (viewHolder.adapterPosition >= 0 && viewHolder.adapterPosition < itemCount) {
            getItem(viewHolder.adapterPosition).let {
                (it as? ImpressionTrackable)?.takeIf {  it.shouldTrack() }?.trackImpression(viewHolder.adapterPosition)
            }
        }
    }

    final override fun getItemViewType(position: Int): Int {
        return (getItem(position) as BetterAdapterItem).getType()
    }

    interface BetterAdapterItem : TypedItem {
        fun getId(): String
        fun prepareContent()
    }

    class GenericDiffCallback<ITEM_T : BetterAdapterItem> : DiffUtil.ItemCallback<Any>() {
        /**
         * Items count as the same when their getId() strings match, so ids need to be unique
         * within a list; an item whose id changes is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as ITEM_T).getId() == (newItem as ITEM_T).getId()
        }

        /**
         * prepareContent runs on both items before equals, so any state it fills is in place for
         * the comparison.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            (oldItem as ITEM_T).prepareContent()
            (newItem as ITEM_T).prepareContent()
            // Contents are compared by equality
            return oldItem == newItem
        }
    }
}
