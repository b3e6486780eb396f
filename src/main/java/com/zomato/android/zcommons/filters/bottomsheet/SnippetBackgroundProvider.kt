/*
 * Feeds SnippetBackgroundDecoration with background data for each position, read from the items in
 * the filters bottom sheet's adapter. Only the corner radii and the background color come from
 * items, through Measurable and BackgroundColorProvider. Every other hook returns null.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration

class SnippetBackgroundProvider(
    private val bottomSheet: FiltersBottomSheet
) : SnippetBackgroundDecoration.SnippetDataProvider {
    override fun getSnippetHighlightAlignment(position: Int): String? = null

    /**
     * Each radius is null when the adapter is absent or the item does not implement Measurable.
     */
    override fun getTopCornerRadius(position: Int): Float? =
        (bottomSheet.adapter?.getItem(position) as? Measurable)?.topRadius

    override fun getBottomCornerRadius(position: Int): Float? =
        (bottomSheet.adapter?.getItem(position) as? Measurable)?.bottomRadius

    /**
     * Turns the item's bgColor into a color int using the sheet's context. A missing adapter, an
     * item that is not a provider, a null bgColor or a null context each give null.
     */
    override fun getBackgroundColor(position: Int): Int? =
        (bottomSheet.adapter?.getItem(position) as? BackgroundColorProvider)?.bgColor
            ?.let { color -> bottomSheet.context?.let { ViewUtils2.resolveColor(it, color) } }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun shouldAddShadow(position: Int): Boolean? = null

    override fun shouldUseDecoration(position: Int): BorderDecorationToggle? = null

    override fun getSnippetHighlightColor(position: Int): Int? = null

    override fun getBackgroundHeightProvider(position: Int): Float? = null

    override fun getGradientBackground(position: Int): GradientColorHolder? = null

    override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup? = null
}
