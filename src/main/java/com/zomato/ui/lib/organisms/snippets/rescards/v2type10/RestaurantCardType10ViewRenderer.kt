package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import java.lang.ref.WeakReference

/**
 * Builds type 10 restaurant cards whose inner list renders with [renderers]; each card gets the
 * interaction the reference holds when it is created.
 */
class RestaurantCardType10ViewRenderer(
    private val renderers: List<*>,
    private val interactionRef: WeakReference<RestaurantInteraction>? = null,
) : ViewWidthRenderer<ZV2RestaurantCardType10Data>(ZV2RestaurantCardType10Data::class.java) {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2RestaurantCardType10Data> {
        val view = V2RestaurantCardType10View(
            parent.context,
            renderers as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setInteraction(interactionRef?.get())
        }
        return DataViewHolder(view, view)
    }
}
