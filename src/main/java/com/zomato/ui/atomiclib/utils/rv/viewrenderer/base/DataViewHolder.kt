package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

open class DataViewHolder<D>(v: View, val delegate: DataBindable<D>) :
    RecyclerView.ViewHolder(v), DataBindable<D> {
    var itemPosition: Int? = null

    /**
     * The width of the list holding this item, when known; card widths are worked out from it.
     */
    var containerWidth: Int? = null

    /**
     * The item view itself must implement DataBindable; otherwise the cast throws
     * ClassCastException at construction.
     */
    constructor(v: View) : this(v, v as DataBindable<D>)

    /**
     * Final so subclasses cannot bypass the delegate; all binding goes through it.
     */
    final override fun setData(data: D?) {
        delegate.setData(data)
    }
}
