/*
 * Answers the background decoration's per-position style queries for the form list. Corner radii
 * come from items that implement Measurable and are read through the activity's adapter.
 * Background colour is read from the adapter passed to the constructor, so both adapters must hold
 * the same list for the two to line up. Every other hook returns null.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration

class GenericFormSnippetStyleProvider(private val adapter: ItemAdapter, private val activity: BaseGenericFormActivity) : SnippetBackgroundDecoration.SnippetDataProvider {
    override fun getTopCornerRadius(position: Int): Float? {
        // A missing adapter, a non-SnippetItem or a non-Measurable item at the position gives a
        // null radius.
        val data = activity.adapter?.items?.let { ListUtils2.getItemAt(position, it) } as? SnippetItem
        return (data as? Measurable)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        val data = activity.adapter?.items?.let { ListUtils2.getItemAt(position, it) } as? SnippetItem
        return (data as? Measurable)?.bottomRadius
    }

    /**
     * Null when no SnippetItem sits at the position; otherwise a colour is always returned,
     * falling back to the white 500 surface-primary token.
     */
    override fun getBackgroundColor(position: Int): Int? {
        val data = ListUtils2.getItemAt(position, adapter.items) as? SnippetItem
        return if (data != null) {
            // Pill rows keep their colour in backgroundColor and resolve it with resolveColor; for
            // example, a pill with a null backgroundColor gets the white fallback.
            if (data is HorizontalPillRvData) {
                data.backgroundColor?.let {
                    ViewUtils2.resolveColor(activity, it)
                } ?: ViewUtils2.getColorFromData(activity, ColorData("white", "500",
                        bucket = BucketData(tokenData = ColorToken.COLOR_SURFACE_PRIMARY)))
            } else {
                (data as? BackgroundColorProvider)?.bgColor?.let {
                    // Other snippets give bgColor only if they implement BackgroundColorProvider,
                    // so a plain snippet still gets the white fallback.
                    ViewUtils2.getColorFromData(activity, it)
                } ?: ViewUtils2.getColorFromData(activity, ColorData("white", "500", bucket =
                    BucketData(tokenData = ColorToken.COLOR_SURFACE_PRIMARY)))
            }
        } else null
    }

    /**
     * The remaining hooks supply nothing for gradients, borders, corner data, highlights, height,
     * shadow and margins.
     */
    override fun getGradientBackground(position: Int): GradientColorHolder? {
        return null
    }

    override fun shouldUseDecoration(position: Int): BorderDecorationToggle? {
       return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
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

    override fun shouldAddShadow(position: Int): Boolean? {
        return null
    }

    override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup? {
        return null
    }
}
