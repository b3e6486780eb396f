/*
 * Supplies per-position background styling for the filters bottom sheet list. Background colour
 * comes from items that provide one, and corner radii come from items that implement Measurable.
 * Background margins come from a nested lookup that decides by item type. Both classes read the
 * item list through the fragment's adapter on every call, so their answers follow whichever list
 * is currently bound. The shadow, gradient, corner-data, height, highlight and decoration hooks
 * return null for every position.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration.MarginLookup
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration.SnippetDataProvider

class FiltersBottomSheetSnippetStyler(private val fragment: V2FiltersBottomSheetFragment) : SnippetDataProvider {

    /**
     * Chooses top and bottom background margins from the type of the item at a position and the
     * type of the item before it; left and right margins are always null.
     */
    class FiltersBottomSheetMarginLookup(private val fragment: V2FiltersBottomSheetFragment) : MarginLookup {
        /**
         * A getter, not a stored value, so every lookup reads the fragment's current adapter.
         */
        private val adapter get() = fragment.adapter
        override fun getTopMargin(adapterPosition: Int): Int? {
            // Neighbours are looked up at index ±1, so at position 0 the previous lookup asks for
            // index -1.
            val currentItem = getOrNull(adapterPosition, adapter?.items) as SnippetItem?
            val previousItem = getOrNull(adapterPosition - 1, adapter?.items) as SnippetItem?
            val nextItem = getOrNull(adapterPosition + 1, adapter?.items) as SnippetItem?

            return when {
                // Branch order matters: the text-after-filter case must come before the general
                // text case. For example, with items [FilterDataType1, ZTextViewSnippetData],
                // position 0 gets page-side spacing and position 1 gets extra spacing. If the
                // branches were swapped, position 1 would get page-side spacing.
                currentItem is FilterDataType1 -> ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_page_side
                )
                currentItem is ZTextViewSnippetData && previousItem is FilterDataType1 -> ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_extra
                )
                currentItem is ZTextViewSnippetData -> ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_page_side
                )
                else -> null
            }
        }

        override fun getBottomMargin(adapterPosition: Int): Int? {
            val currentItem = getOrNull(adapterPosition, adapter?.items) as SnippetItem?
            val previousItem = getOrNull(adapterPosition - 1, adapter?.items) as SnippetItem?
            val nextItem = getOrNull(adapterPosition + 1, adapter?.items) as SnippetItem?

            return when {
                // Only filter snippets get a bottom margin, taken from the micro negative spacing
                // dimension; every other item gets null.
                currentItem is FilterDataType1 -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro_negative)
                else -> null
            }
        }

        override fun getLeftMargin(adapterPosition: Int): Int? {
            return null
        }

        override fun getRightMargin(adapterPosition: Int): Int? {
            return null
        }

    }

    private val adapter get() = fragment.adapter

    /**
     * Resolves the item's ColorData to a colour int with the fragment's context. Returns null if
     * the item does not implement BackgroundColorProvider, has no bgColor, or the fragment has no
     * context.
     */
    override fun getBackgroundColor(adapterPosition: Int): Int? {
        val item = adapter?.getItem(adapterPosition) as SnippetItem?
        (item as? BackgroundColorProvider)?.bgColor?.let { colorData ->
            return fragment.context?.let { context ->
                ViewUtils.getColor(context, colorData)
            }
        }
        return null
    }

    override fun shouldAddShadow(adapterPosition: Int): Boolean? {
        return null
    }

    override fun getGradientBackground(adapterPosition: Int): GradientColorHolder? {
        return null
    }

    override fun getCornerRadiusData(adapterPosition: Int): CornerRadiusData? {
        return null
    }

    override fun getTopCornerRadius(adapterPosition: Int): Float? {
        // The radius is read from the item only when it implements Measurable; any other item, or
        // a failed lookup, gives null.
        return (getOrNull(adapterPosition, adapter?.items) as? Measurable)?.topRadius
    }

    override fun getBottomCornerRadius(adapterPosition: Int): Float? {
        return (getOrNull(adapterPosition, adapter?.items) as? Measurable)?.bottomRadius
    }

    override fun getBackgroundMarginLookup(): MarginLookup {
        // A new lookup is built on each call, but it holds the fragment and not a list snapshot.
        return FiltersBottomSheetMarginLookup(fragment)
    }

    override fun getBackgroundHeightProvider(adapterPosition: Int): Float? {
        return null
    }

    override fun getSnippetHighlightAlignment(adapterPosition: Int): String? {
        return null
    }

    override fun getSnippetHighlightColor(adapterPosition: Int): Int? {
        return null
    }

    override fun shouldUseDecoration(adapterPosition: Int): BorderDecorationToggle? {
        return null
    }
}
