/*
 * Supplies view holders for V2RestaurantCardDataType9 items, each wrapping a new
 * RestaurantCardType9View that matches the parent's width and wraps its height; the view is given
 * to the holder in both argument positions.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.RestaurantCardType9View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9

/**
 * No view width is passed, so ViewWidthRenderer's default applies.
 */
class ZV2RestaurantCardViewRendererType9 :
    ViewWidthRenderer<V2RestaurantCardDataType9>(V2RestaurantCardDataType9::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2RestaurantCardDataType9> {
        val view = RestaurantCardType9View(parent.context)
        view.layoutParams =
                ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        return DataViewHolder(view, view)
    }
}
