/*
 * Contract for load-more holders. LoadMoreRenderer calls resetState first, then bindStartedState
 * for STARTED or bindOtherState for any other state.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class RendererViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindStartedState(payload: Any?, trackingErrorMessage: String?)
    abstract fun bindOtherState(payload: Any?)
    abstract fun resetState()
}
