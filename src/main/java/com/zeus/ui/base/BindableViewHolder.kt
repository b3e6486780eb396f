package com.zeus.ui.base

import android.view.View
import com.zeus.data.interfaces.StreamItem

/**
 * A BaseViewHolder which takes a StreamItem and binds the data to the views
 */
abstract class BindableViewHolder<T : StreamItem>(view: View) : BaseViewHolder<T>(view) {
    /**
     * Called for each item this holder shows; the cast inside must match the item's real type.
     */
    abstract fun bind(item: T)
}
