/*
 * Supplies per-position styling to a snippet background decoration by reading the bottom sheet
 * adapter's item at each position. Every lookup goes through getOrNull, so a missing adapter or an
 * out-of-range position gives null. Colours, corner radii, gradients and highlight data each come
 * from whichever interface the item implements, and the margin lookup is delegated to
 * BottomSheetSpacingProvider.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data

class BottomSheetSnippetStyleProvider(private val bottomSheet: BaseGenericBottomSheet) :
    SnippetBackgroundDecoration.SnippetDataProvider {

    override fun getBackgroundColor(position: Int): Int? {
        val item = getOrNull(position, bottomSheet.adapter?.items)
        // Colour path: the item has a bgColor and is not a type 32 snippet with
        // shouldIgnoreDecoration set. A type 32 snippet that ignores decoration drops through to
        // the gradient check even if it has a bgColor.
        if ((item as? BackgroundColorProvider)?.bgColor != null &&
            (item as? ImageTextSnippetType32Data)?.shouldIgnoreDecoration != true) {
            // Without a context, or when the colour cannot be resolved, this gives null.
            return bottomSheet.context?.let {
                ViewUtils2.resolveColor(
                    it,
                    (getOrNull(position, bottomSheet.adapter?.items) as? BackgroundColorProvider)?.bgColor
                )
            }
        }
        // Items without a gradient get a transparent background
        return if ((item as? GradientColorHolder)?.gradientColorData == null) {
            ResourceUtils.getColor(R.color.color_transparent)
        } else {
            null
        }
    }

    /**
     * No height override for any position; this returns null every time.
     */
    override fun getBackgroundHeightProvider(position: Int): Float? {
        return null
    }

    override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup {
        // A new margin lookup is created on each call and reads the same bottom sheet.
        return BottomSheetSpacingProvider(bottomSheet)
    }

    /**
     * The radius comes only from items that implement Measurable; any other item yields null.
     */
    override fun getBottomCornerRadius(position: Int): Float? {
        return (getOrNull(position, bottomSheet.adapter?.items) as? Measurable)?.bottomRadius
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientBackground(position: Int): GradientColorHolder? {
        return getOrNull(position, bottomSheet.adapter?.items) as? GradientColorHolder
    }

    override fun getSnippetHighlightAlignment(position: Int): String? {
        return (getOrNull(position, bottomSheet.adapter?.items) as? ItemDecorator)
            ?.highlightData
            ?.highlightAlignment
    }

    override fun getSnippetHighlightColor(position: Int): Int? {
        // The highlight colour is resolved only when there is a context; without one, this returns
        // null even if the item has a highlight colour.
        return (getOrNull(position, bottomSheet.adapter?.items) as? ItemDecorator)
            ?.highlightData
            ?.highlightColor
            ?.let { color -> bottomSheet.context?.let { ViewUtils2.resolveColor(it, color) } }
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return (getOrNull(position, bottomSheet.adapter?.items) as? Measurable)?.topRadius
    }

    /**
     * Shadow and decoration toggles are always null here and are not taken from the items.
     */
    override fun shouldAddShadow(position: Int): Boolean? {
        return null
    }

    override fun shouldUseDecoration(position: Int): BorderDecorationToggle? {
        return null
    }
}
