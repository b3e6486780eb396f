/*
 * Answers the border decoration's per-position questions by reading the border of the fragment
 * adapter's item at that position, when that item is a BackgroundItem. Radius, width and dash
 * sizes are read in dp and converted to pixels. A missing adapter, item or border field gives
 * null, except that the colour falls back to transparent and margins fall back to 0. Margins come
 * from items that supply their own margin lookup.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.graphics.DashPathEffect
import android.graphics.PathEffect
import com.application.services.partner.R
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.DashedBorderData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration

class BorderStyleProvider(val fragment: GenericListingFragment) : BorderItemDecoration.BorderLookup {
    /**
     * No position gets a toggle.
     */
    override fun shouldUseBorderDecoration(position: Int): BorderDecorationToggle? {
        return null
    }

    /**
     * Any null along the chain gives null: no adapter, no item, an item that is not a
     * BackgroundItem, no border or no radius. For example, a radius of 8 dp becomes 8 dp converted
     * to pixels.
     */
    override fun getBorderRadius(position: Int): Float? {
        return (ListUtils2.getOrNull(position, fragment.adapter?.items) as? BackgroundItem)?.border?.radius?.let {
            ViewUtils2.dpToPx(it).toFloat()
        }
    }

    override fun getBorderWidth(position: Int): Float? {
        return (ListUtils2.getOrNull(position, fragment.adapter?.items) as? BackgroundItem)?.border?.width?.let {
            ViewUtils2.dpToPx(it).toFloat()
        }
    }

    /**
     * Colours are returned only when the border lists at least two. A single colour yields null
     * here and is read by getBorderColor instead. When the fragment has no context, mapNotNull
     * drops every colour and the result is empty.
     */
    override fun getBorderColors(position: Int): List<Int>? {
        return ((ListUtils2.getOrNull(position, fragment.adapter?.items) as? BackgroundItem)
            ?.border?.colors)
            ?.takeIf { it.size > 1 }
            ?.mapNotNull { colour ->
                fragment.context?.let { context ->
                    ViewUtils2.getColor(context, colour)
                }
            }
            ?.toList()
    }

    /**
     * Uses the first border colour. If the fragment has no context, it falls back to the
     * transparent resource colour.
     */
    override fun getBorderColor(position: Int): Int {
        return fragment.context?.let { context ->
            ViewUtils2.getColor(
                context,
                (ListUtils2.getOrNull(position, fragment.adapter?.items) as? BackgroundItem)?.border?.colors?.let { ListUtils2.getOrNull(0, it) }
            )
        } ?: ResourceUtils.getColor(R.color.color_transparent)
    }

    /**
     * The config is passed through unchanged.
     */
    override fun getBorderConfig(position: Int): Border.Config? {
        return (ListUtils2.getOrNull(position, fragment.adapter?.items) as? BackgroundItem)?.border?.config
    }

    /**
     * Only a border type of "dashed" yields an effect, and every other type gives null. Dash width
     * and gap are each converted from dp. Each one separately falls back to the sushi_spacing_mini
     * dimension when it is absent or the data is not DashedBorderData. The phase is 0.
     */
    override fun getBorderPathEffect(position: Int): PathEffect? {
        return ((ListUtils2.getOrNull(position, fragment.adapter?.items) as? BackgroundItem)?.border?.type)?.let {
            if(it.type == "dashed") {
                val dashBorderData = it.data as? DashedBorderData
                DashPathEffect(
                    floatArrayOf(
                        dashBorderData?.dashWidth?.let { dashWidth -> ViewUtils2.dpToPx(dashWidth).toFloat() } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
                        dashBorderData?.dashGap?.let { dashGap -> ViewUtils2.dpToPx(dashGap).toFloat() } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)
                    ), 0f
                )
            } else {
                null
            }
        }
    }

    /**
     * A new lookup is built on each call. For each side, it asks the adapter item, if that item is
     * a BorderMarginProvider, for its own lookup, and returns 0 otherwise.
     */
    override fun getBorderMarginLookup(): BorderItemDecoration.BorderMarginLookup? {
        return object: BorderItemDecoration.BorderMarginLookup {
            override fun getTopMargin(position: Int): Int {
                return (fragment.adapter?.getItem(position) as? BorderItemDecoration.BorderMarginProvider)?.getMarginLookup()?.getTopMargin(position) ?: 0
            }

            override fun getRightMargin(position: Int): Int {
                return (fragment.adapter?.getItem(position) as? BorderItemDecoration.BorderMarginProvider)?.getMarginLookup()?.getRightMargin(position) ?: 0
            }

            override fun getLeftMargin(position: Int): Int {
                return (fragment.adapter?.getItem(position) as? BorderItemDecoration.BorderMarginProvider)?.getMarginLookup()?.getLeftMargin(position) ?: 0
            }

            override fun getBottomMargin(position: Int): Int {
                return (fragment.adapter?.getItem(position) as? BorderItemDecoration.BorderMarginProvider)?.getMarginLookup()?.getBottomMargin(position) ?: 0
            }
        }
    }
}
