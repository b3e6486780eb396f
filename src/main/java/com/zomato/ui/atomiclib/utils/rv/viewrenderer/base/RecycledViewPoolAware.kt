package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A renderer that hosts a nested list and can share the parent adapter's view pool with it.
 */
interface RecycledViewPoolAware {
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?)
}
