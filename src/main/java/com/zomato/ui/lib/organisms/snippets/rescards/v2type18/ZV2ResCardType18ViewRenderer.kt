/*
 * Builds view holders for ZV2ResCardDataType18 items. Each holder wraps a new
 * ZV2ResCard18SnippetView, which is given the renderer list and the optional interaction listener
 * passed to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledViewPoolAware as PoolAware
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV2ResCardType18ViewRenderer(
        val list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
        val clickListener: ZV2ResCard18SnippetView.ZV2ResCard18Interaction? = null
): ViewWidthRenderer<ZV2ResCardDataType18>(ZV2ResCardDataType18::class.java), PoolAware {

    /**
     * Left empty, so any pool passed in is dropped and nothing is stored.
     */
    override fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        // This renderer does not use a shared pool.
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardDataType18> {
        val view = ZV2ResCard18SnippetView(parent.context, list = list, interaction = clickListener).apply {
            // MATCH_PARENT width with WRAP_CONTENT height lets the card span the list and grow
            // with its content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same snippet view fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }
}
