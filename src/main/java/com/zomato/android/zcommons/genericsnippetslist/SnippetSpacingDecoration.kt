/*
 * Sets per-item offsets in a linear RecyclerView list of snippets, starting from a base gap and
 * adjusting it by the type of the current item and its neighbours. By default, top and bottom each
 * take half the gap, with a full gap before the first item and after the last, so two neighbours
 * end up one full gap apart. Empty snippets, separators, text buttons and some snippet types
 * override this. Left and right come from sideSpacing or a default of dimen_20, except for
 * full-width types.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * spacing is the base gap in pixels. sideSpacing, when given, replaces the default side inset.
 */
class SnippetSpacingDecoration(
    private val spacing: Int,
    private val sideSpacing: Int? = null
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // super resets outRect to zero, so any side not set below stays zero.
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager as? LinearLayoutManager?
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Other layout managers get no offsets.
        if (layoutManager != null) {
            val currentItemData = (parent.adapter as? ItemAdapter?)?.getItem(adapterPosition) as SnippetItem?
            val nextItemData = (parent.adapter as? ItemAdapter?)?.getItem(adapterPosition + 1) as SnippetItem?
            val previousItemData = (parent.adapter as? ItemAdapter?)?.getItem(adapterPosition - 1) as SnippetItem?
            val isViewPagerType6 =
                currentItemData is ViewPagerSnippetType6Data

            // This pager gets only half a gap above and nothing below.
            if (isViewPagerType6) {
                outRect.top = spacing / 2
                outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
            } else {
                // A non-null value here overrides the default top. EmptySnippetData is checked
                // first, so an empty snippet on either side wins over the later cases.
                val unitSpacingValue =
                    when {
                        currentItemData is EmptySnippetData ||
                                previousItemData is EmptySnippetData -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)

                        currentItemData is V2ImageTextSnippetDataType41 -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        currentItemData is ZButtonItemRendererData &&
                                currentItemData.zButtonItemData.type == "text" -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        currentItemData is TextSnippetType15Data && previousItemData is SnippetConfigSeparatorType -> {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                        currentItemData is V3ImageTextSnippetDataType14 && previousItemData is SnippetConfigSeparatorType -> {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                        else -> null
                    }
                // Worked example with spacing 16: position 0 gets a top of 16, and later items get
                // 8.
                outRect.top = unitSpacingValue ?: if (adapterPosition == 0) {
                    spacing
                } else {
                    spacing / 2
                }

                outRect.bottom =
                    when {
                        currentItemData is EmptySnippetData ||
                                nextItemData is EmptySnippetData -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)

                        currentItemData is V2ImageTextSnippetDataType41 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        currentItemData is ZButtonItemRendererData && currentItemData.zButtonItemData.type == "text" -> ResourceUtils.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_loose
                        )
                        // The dashed check must come before the general separator case, or dashed
                        // separators would also get zero.
                        currentItemData is SnippetConfigSeparatorType && nextItemData is TextSnippetType15Data && currentItemData.type == "dashed" -> {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)
                        }
                        currentItemData is SnippetConfigSeparatorType && nextItemData is TextSnippetType15Data -> {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                        else -> null
                    } ?: run {
                        // This is true when the adapter is null or the item is not the last, which
                        // gives half a gap. For itemCount 5 at position 4, 4 + 1 == 5, so the last
                        // item gets the full 16.
                        if (parent.adapter?.let { adapter -> adapterPosition + 1 != adapter.itemCount } != false) {
                            spacing / 2
                        } else {
                            spacing
                        }
                    }
            }

            // Pagers, type 41 snippets and separators span the full width with no side inset.
            val side =
                if (isViewPagerType6 ||
                    currentItemData is V2ImageTextSnippetDataType41 ||
                    currentItemData is SnippetConfigSeparatorType
                ) {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                } else {
                    sideSpacing ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20)
                }
            // A sideSpacing of Int.MIN_VALUE skips this, leaving left and right at zero.
            if (side != Int.MIN_VALUE) {
                outRect.right = side
                outRect.left = side
            }
        }
    }
}
