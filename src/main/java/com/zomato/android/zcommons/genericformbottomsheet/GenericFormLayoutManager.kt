package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The form sheet's vertical list layout; it tells onScrollListener each time a layout pass has
 * placed the rows, so the rows first shown (before any scroll) are reported too.
 */
class GenericFormLayoutManager(
    context: Context?,
    private val onScrollListener: () -> Unit
) : LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        onScrollListener.invoke()
    }
}
