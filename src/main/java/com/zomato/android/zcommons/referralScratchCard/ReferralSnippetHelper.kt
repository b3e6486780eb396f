/*
 * Supplies per-position styling to SnippetBackgroundDecoration for the fragment's list. Only the
 * background color is worked out, from the adapter item at that position. Every other hook returns
 * null, so this helper supplies no corner radius, shadow, gradient, margin lookup, border toggle,
 * highlight or background height.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration

class ReferralSnippetHelper(
    private val fragment: ReferralScratchCardFragment,
) : SnippetBackgroundDecoration.SnippetDataProvider {
    /**
     * Looks up the item through the fragment's adapter. It passes the item's bgColor to
     * ViewUtils2.getColorFromData, or null when the item is not a BackgroundColorProvider. With no
     * context, as when the fragment is detached, the result is null.
     */
    override fun getBackgroundColor(position: Int): Int? {
        val snippetData = (fragment.adapter?.getItem(position) as SnippetItem?)
        return fragment.context?.let { c ->
            ViewUtils2.getColorFromData(c, (snippetData as? BackgroundColorProvider)?.bgColor)
        }
    }

    /**
     * Returns null for corner radius data, as each of the overrides below does for its own
     * property.
     */
    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun shouldAddShadow(position: Int): Boolean? {
        return null
    }

    override fun getGradientBackground(position: Int): GradientColorHolder? {
        return null
    }

    override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup? {
        return null
    }

    override fun shouldUseDecoration(position: Int): BorderDecorationToggle? {
        return null
    }

    override fun getSnippetHighlightColor(position: Int): Int? {
        return null
    }

    override fun getSnippetHighlightAlignment(position: Int): String? {
        return null
    }

    override fun getBackgroundHeightProvider(position: Int): Float? {
        return null
    }
}
