/*
 * Supplies per-position styling to SnippetBackgroundDecoration from the sheet's adapter items.
 * Items that carry a bgColor get their own resolved color and margins, and all other positions
 * fall back to sheet.backgroundColor with zero side and bottom margins. Corner radii come from
 * items that implement Measurable, and the remaining hooks return null.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data

class BackgroundStyleProvider(private val sheet: GenericFormBottomSheet) : SnippetBackgroundDecoration.SnippetDataProvider {
    /**
     * Computes margins around coloured items by looking up the adapter item at each position.
     * Items without a bgColor, or that are not SnippetItems, always get 0.
     */
    class BackgroundMarginLookup(private val sheet: GenericFormBottomSheet) : SnippetBackgroundDecoration.MarginLookup {
        /**
         * A bgColor item with shouldAddOffset true gets sushi_spacing_base on the left. The same
         * item with shouldAddOffset false or not trackable gets 0.
         */
        override fun getLeftMargin(position: Int): Int? {
            val adapter = sheet.adapter
            val item = adapter?.getItem(position) as? SnippetItem
            if ((item as? BackgroundColorProvider)?.bgColor != null) {
                return if ((item as? TrackableItem)?.shouldAddOffset == true) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else 0
            }
            return 0
        }

        /**
         * Uses the same rule as the left margin, so coloured offset items are inset equally on
         * both sides.
         */
        override fun getRightMargin(position: Int): Int? {
            val adapter = sheet.adapter
            val item = adapter?.getItem(position) as? SnippetItem
            if ((item as? BackgroundColorProvider)?.bgColor != null) {
                return if ((item as? TrackableItem)?.shouldAddOffset == true) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else 0
            }
            return 0
        }

        /**
         * Top margin is null for every position.
         */
        override fun getTopMargin(position: Int): Int? { return null }

        /**
         * The bottom margin depends on item type, not shouldAddOffset. A coloured
         * MultilineTextType3Data gets sushi_spacing_base, and any other coloured item gets 0.
         */
        override fun getBottomMargin(position: Int): Int? {
            val adapter = sheet.adapter
            val item = adapter?.getItem(position) as? SnippetItem
            if ((item as? BackgroundColorProvider)?.bgColor != null) {
                return if (item is MultilineTextType3Data) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else 0
            }
            return 0 } }

    /**
     * This hook and the following ones up to getBackgroundHeightProvider return null for every
     * position.
     */
    override fun getSnippetHighlightColor(position: Int): Int?
    { return null }

    override fun getSnippetHighlightAlignment(position: Int): String?
    { return null }

    override fun shouldAddShadow(position: Int): Boolean?
    { return null }

    override fun shouldUseDecoration(position: Int): BorderDecorationToggle?
    { return null }

    override fun getBackgroundHeightProvider(position: Int): Float?
    { return null }

    /**
     * A coloured item is resolved to an Int through sheet.context. The !! throws if the context is
     * absent or resolveColor yields null, so this requires an attached sheet. Uncoloured positions
     * return sheet.backgroundColor.
     */
    override fun getBackgroundColor(position: Int): Int? {
        val item = sheet.adapter?.items?.let { getOrNull(position, it) } as? SnippetItem
        return if ((item as? BackgroundColorProvider)?.bgColor != null) {
            val sameItem = sheet.adapter?.items?.let { getOrNull(position, it) } as? SnippetItem
            val colorData = (sameItem as? BackgroundColorProvider)?.bgColor
            sheet.context?.let { context -> resolveColor(context, colorData) }!!
        } else sheet.backgroundColor
    }

    override fun getGradientBackground(position: Int): GradientColorHolder?
    { return null }

    override fun getCornerRadiusData(position: Int): CornerRadiusData?
    { return null }

    /**
     * Yields null unless the item at the position implements Measurable.
     */
    override fun getTopCornerRadius(position: Int): Float? {
        val item = sheet.adapter?.items?.let { getOrNull(position, it) } as? SnippetItem
        return (item as? Measurable)?.topRadius }

    override fun getBottomCornerRadius(position: Int): Float? {
        val item = sheet.adapter?.items?.let { getOrNull(position, it) } as? SnippetItem
        return (item as? Measurable)?.bottomRadius }

    /**
     * Each call returns a new lookup bound to the same sheet.
     */
    override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup
    { return BackgroundMarginLookup(sheet) } }
