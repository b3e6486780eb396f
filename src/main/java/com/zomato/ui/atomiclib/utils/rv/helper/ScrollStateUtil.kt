/*
 * Stores a layout manager's saved state in scroll data and applies it once on restore, clearing it
 * afterwards.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData

object ScrollStateUtil {
    @JvmStatic
    fun saveScrollState(view: RecyclerView?, data: RecyclerViewScrollData?) {
        // Only an explicit false stops the save; null data passes through.
        if (data?.shouldSaveScrollState == false) return

        val scrollState = view?.layoutManager?.onSaveInstanceState()
        data?.scrollState = scrollState
    }

    @JvmStatic
    fun restoreScrollState(view: RecyclerView?, data: RecyclerViewScrollData?) {
        if (data?.shouldSaveScrollState == false) return

        // A pending reset drops the saved state unapplied and clears the flag, so the next restore
        // works normally.
        if (data?.shouldResetScroll == true) {
            data.shouldResetScroll = false
            data.scrollState = null
            return
        }

        data?.scrollState?.let {
            view?.layoutManager?.onRestoreInstanceState(it)
            data.scrollState = null
        }
    }
}
