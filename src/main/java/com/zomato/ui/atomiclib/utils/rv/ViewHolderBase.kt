package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A list view holder paired with the view model that feeds its view with items of type D.
 */
open class ViewHolderBase<D, VM>(view: View, val viewModel: VM?) : RecyclerView.ViewHolder(view), DataBindable<D> {

    /** The form the Java adapters build holders with; the item comes with the first bind instead. */
    @Suppress("UNUSED_PARAMETER")
    constructor(view: View, viewModel: VM?, item: D?) : this(view, viewModel)

    /**
     * Hands the item to the view model, and to the item view when the view binds items itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setData(data: D?) {
        (viewModel as? ItemViewModel<D>)?.setItem(data)
        (itemView as? DataBindable<D>)?.setData(data)
    }
}
