/*
 * Renders ZMultiScrollViewRvData rows in a RecyclerView. createViewHolder builds a
 * MultiScrollCarousel that carries the renderer's click listener, and bindView sizes the row from
 * the screen width and sectionCount.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.displayWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultiScrollViewRenderer(val interaction: MultiScrollCarousel.ItemClickListener) :
    ViewWidthRenderer<ZMultiScrollViewRvData>(ZMultiScrollViewRvData::class.java) {

    companion object {}

    override fun bindView(
        item: ZMultiScrollViewRvData,
        holder: DataViewHolder<ZMultiScrollViewRvData>?
    ) {
        super.bindView(item, holder)
        // Row height is screen width divided by sectionCount: a 1080 px width with 3 sections
        // gives 360 px. It falls back to WRAP_CONTENT when the context is null or sectionCount is not positive.
        holder?.itemView?.let { view ->
            val height = holder?.itemView?.context?.run { item.sectionCount.takeIf { it > 0 }?.let { displayWidth / it } }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // These params replace the WRAP_CONTENT height from createViewHolder on every bind, so
            // the row height follows each item's sectionCount.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZMultiScrollViewRvData> {
        val view = MultiScrollCarousel(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Set at creation, so the listener is already in place when the carousel's setData
            // builds its pager adapter.
            interaction = this@MultiScrollViewRenderer.interaction
        }
        // The carousel is passed as both arguments: it is the row view and also the DataBindable
        // that receives the bound data.
        return DataViewHolder(view, view)
    }
}
