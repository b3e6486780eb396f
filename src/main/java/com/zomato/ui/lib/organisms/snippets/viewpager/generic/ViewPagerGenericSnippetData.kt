/*
 * Holds data for a generic view-pager snippet whose pages are ViewPagerGenericSnippetItemData. On
 * top of the base pager data, it adds an optional spacing setting and a mutable background color.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

data class ViewPagerGenericSnippetData(
        val spacingConfiguration: Spacing? = null,
        override var bgColor: ColorData? = null
) : BaseViewPagerSnippetData<ViewPagerGenericSnippetItemData>(), SnippetItem,
    SpacingWrapper, BackgroundColorProvider {
    /**
     * Returns the constructor's spacingConfiguration for SpacingWrapper, or null when none was
     * given.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
