/*
 * A horizontally scrolling snippet that lays out image-text items in staggered columns. It
 * inflates a layout holding a RecyclerView and gives it a horizontal LinearLayoutManager and a
 * StaggeredRvAdapter. The adapter's ViewGenerator builds one ImageTextType3Snippet for each
 * ImageTextSnippetDataType3, sized to a fifth of the screen width, and alternates margins so that
 * every other item in a column is shifted sideways. setData replaces the adapter's columns and
 * then restores or sets the scroll position. Taps reach the interaction listener through
 * StaggeredRvItemClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Snippet

class StaggeredRvType1View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : FrameLayout(context, attributeSet, defStyleAttr), DataBindable<StaggeredRvDataType1> {


    private val itemSpacing = ViewUtils.getDimensionPixelSize(R.dimen.dimen_0, context)
    /**
     * One fifth of the screen width; on a 1080 px wide screen each item is 216 px wide.
     */
    val itemWidth = ViewUtils.getScreenWidth(context) / 5
    var prevDy = 0

    private val recyclerView = inflate(
        context, R.layout.item_horizontal_list, this
    ).findViewById<RecyclerView>(R.id.recyclerView)?.apply {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = StaggeredRvAdapter(
            context,
            object : ViewGenerator {

                override fun getItemSpacing(item: SnippetItem): Int {
                    return when (item is ImageTextSnippetDataType3) {
                        // A negative spacing of a quarter item width (216 becomes -54) is applied
                        // to columns that hold image-text items, so adjacent columns overlap;
                        // other items get itemSpacing.
                        true -> -(itemWidth * 0.25f).toInt()
                        false -> itemSpacing
                    }
                }

                // Returns null for any item type other than ImageTextSnippetDataType3, so the
                // adapter skips such items while still counting them in the index.
                override fun createItemView(position: Int, item: SnippetItem): ImageTextType3Snippet? {
                    val view: ImageTextType3Snippet? = when (item) {
                        is ImageTextSnippetDataType3 -> {
                            ImageTextType3Snippet(
                                context,
                                null,
                                0,
                                0,
                                StaggeredRvItemClickListener(this@StaggeredRvType1View, item)
                            )
                                .apply {
                                    layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

                                    // Even-indexed items get itemSpacing on the sides. Odd ones
                                    // get three quarters of itemWidth (162 px at 216) as the first
                                    // margin argument, which gives the staggered look. Both get
                                    // page-side spacing in the second and fourth arguments.
                                    if (position % 2 == 0) {
                                        ViewUtils.setMargins(this, itemSpacing, ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context), itemSpacing, ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context))
                                    } else {
                                        ViewUtils.setMargins(this, (itemWidth*0.75f).toInt(), ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context), null, ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context))
                                    }

                                    setData(item)
                                }
                        }
                        else -> {
                            null
                        }
                    }
                    return view
                }
            })

    }

    override fun setData(data: StaggeredRvDataType1?) {
        data?.let {
            // Captured before the items are replaced, so rebinding the same snippet keeps the
            // user's scroll position.
            val firstVisibleItem = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            data.listItems?.let { items ->
                (recyclerView?.adapter as? StaggeredRvAdapter)?.run {
                    clearItems()
                    // The new columns are inserted at the current end of the adapter's items,
                    // right after clearing.
                    addAllItemsAt(this.items.size, items)
                }
            }
            // Only a position above 0 is restored. Position 0, or -1 when nothing is visible,
            // falls back to data.scrollToPos, if it is set.
            firstVisibleItem?.takeIf { it > 0 }?.let {
                recyclerView?.scrollToPosition(it)
            } ?: run {
                data.scrollToPos?.let {
                    recyclerView?.scrollToPosition(it)
                }
            }
        }
    }

    /**
     * Implemented by the host screen to handle the click action of a tapped item.
     */
    interface InteractionListener {
        fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?)
    }

    /**
     * The contract the adapter uses to build each item's view and to pick the spacing for its
     * column container.
     */
    interface ViewGenerator {
        fun createItemView(position: Int, item: SnippetItem): ImageTextType3Snippet?
        fun getItemSpacing(item: SnippetItem): Int
    }

    companion object
}
