/*
 * Binds StaggeredHorizontalData into a StaggeredHorizontalViewHolder whose inner recycler lays out
 * child snippets on a vertical StaggeredGridRvLayoutManager. createViewHolder inflates the layout
 * and hands the child renderers to the holder. bindView stores the data on the holder, then sizes
 * the recycler and applies the background image and gradient. Next it replaces the layout manager
 * with one built from the data's span count. Last, it attaches the holder's shared adapter and
 * swaps in the new items.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

class StaggeredHorizontalRenderer(
    private val viewRenderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>
) : CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>(StaggeredHorizontalData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StaggeredHorizontalViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_staggered_list, parent, false)
                .apply {
                    (this as? ViewGroup)?.clipChildren = false
                },
            viewRenderers
        )
    }

    override fun bindView(item: SnippetItem, holder: RecyclerView.ViewHolder?) {
        val staggeredData = item as StaggeredHorizontalData
        // The cast is nullable: for a null holder only super.bindView runs and everything below is
        // skipped.
        val viewHolder = holder as StaggeredHorizontalViewHolder?
        super.bindView(staggeredData, viewHolder)
        viewHolder?.apply holder@{
            // Stored first because SpanSizeFunction reads sectionsData from the holder, so sizes
            // must come from this item, not from a previous bind.
            data = staggeredData
            recyclerView.apply {
                // A new layout is requested only when the height differs from rvHeight, which
                // defaults to WRAP_CONTENT.
                if (layoutParams == null || layoutParams.height != staggeredData.rvHeight) {
                    layoutParams.height = staggeredData.rvHeight
                    requestLayout()
                }
            }

            ViewUtils.setImageData(bgImage, staggeredData.bgImage, null)

            val gradientData = staggeredData.gradientColorData
            // No gradient yields a null drawable, which clears any background left from an earlier
            // bind of this recycled holder.
            val backgroundDrawable = gradientData?.let {
                GradientColorData.createBackgroundDrawable(
                    it,
                    itemView.context,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    10
                )
            }
            root.run {
                background = backgroundDrawable
            }

            (recyclerView as? Container)?.let { container ->
                container.layoutManager =
                    StaggeredGridRvLayoutManager(
                        StaggeredGridRvLayoutManager.Orientation.VERTICAL,
                        staggeredData.spanCount ?: defaultSpanCount
                    ).apply {
                        // This is always Int.MIN_VALUE, so spanRatio falls back to the screen
                        // width until the layout has a measured width.
                        fallbackWidth = staggeredData.spacing
                        useVariableHeightItems = true
                        // The same span count serves as fallback, so a position without an item
                        // takes the full row width.
                        sizeLookupFunction = StaggeredGridRvLayoutManager.SpanSizeLookup(
                            SpanSizeFunction(
                                this@holder,
                                staggeredData.spanCount ?: defaultSpanCount
                            )
                        )
                        applySpanConfiguration()
                    }
                // The holder's lazily built adapter is reused across binds; only its items are
                // replaced.
                container.adapter = this@holder.helperAdapter
                this@holder.helperAdapter.replaceItems(
                    staggeredData.itemList ?: arrayListOf()
                )
            }
        }
    }
}
