/*
 * Contract for a callback that receives a RecyclerView view holder when it is recycled.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderRecycleListener {
    fun onViewRecycled(holder: RecyclerView.ViewHolder)
}
