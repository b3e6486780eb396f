/*
 * Exposes the RecyclerView scroll data of an implementer, which may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData

interface ScrollDataProvider {
    fun getScrollData(): RecyclerViewScrollData?
}
