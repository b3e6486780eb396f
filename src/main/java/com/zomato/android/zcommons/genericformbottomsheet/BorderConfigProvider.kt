/*
 * Works out border settings and outer margins for items in a RecyclerView, from each item's own
 * border data. Margins are given only to items that have a border and also ask for an offset.
 * CheckBoxSnippetType6Data items get their border sides trimmed to match their corner radii. Every
 * lookup reads the item fresh from the adapter by position, so a null adapter or an item of
 * another type yields zero margins.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.RecyclerBorderProvider
import java.lang.ref.WeakReference

internal class BorderConfigProvider(
    itemAdapter: ItemAdapter?,
    reference: WeakReference<Context?>,
    maxSpan: Int
) :
    RecyclerBorderProvider(
        itemAdapter,
        reference,
        maxSpan
    ) {
    /**
     * The four margin methods share one rule. An item needs a non-null BackgroundItem border and
     * TrackableItem.shouldAddOffset equal to true. Such an item gets dimen_20 on the left and
     * right and sushi_spacing_mini on the top and bottom. Any other item gets 0 on every side.
     */
    override fun getBorderMarginLookup(): BorderItemDecoration.BorderMarginLookup =
        object : BorderItemDecoration.BorderMarginLookup {
            override fun getLeftMargin(groupPosition: Int): Int {
                val item = adapter?.getItem(groupPosition)
                // An item that is not also a TrackableItem, or has shouldAddOffset null or false,
                // fails this check even when it has a border.
                return if ((item as? BackgroundItem)?.border != null
                    && ((item as? TrackableItem)?.shouldAddOffset == true
                    )
                ) ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20) else 0
            }

            override fun getTopMargin(groupPosition: Int): Int {
                val item = adapter?.getItem(groupPosition)
                return if ((item as? BackgroundItem)?.border != null
                    && ((item as? TrackableItem)?.shouldAddOffset == true
                    )
                ) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) else 0
            }

            override fun getRightMargin(groupPosition: Int): Int {
                val item = adapter?.getItem(groupPosition)
                return if ((item as? BackgroundItem)?.border != null
                    && ((item as? TrackableItem)?.shouldAddOffset == true
                    )
                ) ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20) else 0
            }

            override fun getBottomMargin(groupPosition: Int): Int {
                val item = adapter?.getItem(groupPosition)
                return if ((item as? BackgroundItem)?.border != null
                    && ((item as? TrackableItem)?.shouldAddOffset == true
                    )
                ) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) else 0
            }
        }

    /**
     * For example, a checkbox whose border config is all true, with topRadius null and
     * bottomRadius set, gives left true, top false, right true, bottom true. Left and right are
     * copied unchanged, so they can be null. For other items the result is the item's own border
     * config, or null.
     */
    override fun getBorderConfig(position: Int): Border.Config? {
        val item = adapter?.getItem(position)
        return if (item is CheckBoxSnippetType6Data) {
            // Top and bottom sides are kept only when the snippet has the matching radius
            Border.Config(
                item.border?.config?.left,
                if (item.topRadius != null) item.border?.config?.top else false,
                item.border?.config?.right,
                if (item.bottomRadius != null) item.border?.config?.bottom else false
            )
        } else {
            (adapter?.getItem(position) as? BackgroundItem)?.border?.config
        }
    }
}
