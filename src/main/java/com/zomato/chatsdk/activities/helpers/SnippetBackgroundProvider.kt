/*
 * Feeds a snippet background decoration with per-position data taken from the adapter's items.
 * Border toggles, background colour and top and bottom corner radii come from items that implement
 * the matching interface, and every other query returns null. Each lookup uses getOrNull and a
 * safe cast, so a missing adapter, an out-of-range position or an item of another type gives null.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Context
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import java.lang.ref.WeakReference

/**
 * The context is held weakly, so this provider does not keep it alive; once it is collected,
 * background colours resolve to null.
 */
internal class SnippetBackgroundProvider(
    val context: WeakReference<Context>,
    val adapter: ItemAdapter?
) : SnippetBackgroundDecoration.SnippetDataProvider {

    override fun getGradientBackground(adapterPosition: Int): GradientColorHolder? = null
    override fun getSnippetHighlightColor(adapterPosition: Int): Int? = null
    override fun getSnippetHighlightAlignment(adapterPosition: Int): String? = null
    override fun shouldUseDecoration(adapterPosition: Int): BorderDecorationToggle? {
        return adapter?.items?.getOrNull(adapterPosition) as? BorderDecorationToggle
    }
    override fun getBackgroundHeightProvider(adapterPosition: Int): Float? = null
    /**
     * A colour needs three things: an item implementing BackgroundColorProvider, a non-null
     * bgColor on it, and a live context to turn that colour data into an int.
     */
    override fun getBackgroundColor(adapterPosition: Int): Int? {
        val colorProvider = adapter?.items?.getOrNull(adapterPosition) as? BackgroundColorProvider
        val colorData = colorProvider?.bgColor
        return colorData?.let {
            context.get()?.let { context ->
                ViewUtils2.getColorFromData(context = context, colorData = it)
            }
        }
    }

    override fun shouldAddShadow(adapterPosition: Int): Boolean? = null
    /**
     * Radii are read in dp and converted to pixels here; an item with a null radius gives null.
     */
    override fun getTopCornerRadius(adapterPosition: Int): Float? {
        val dataProvider = adapter?.items?.getOrNull(adapterPosition) as? Measurable
        return dataProvider?.topRadius?.let { ViewUtils2.dpToPxFloat(it) }
    }

    override fun getBottomCornerRadius(adapterPosition: Int): Float? {
        val dataProvider = adapter?.items?.getOrNull(adapterPosition) as? Measurable
        return dataProvider?.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) }
    }

    override fun getCornerRadiusData(adapterPosition: Int): CornerRadiusData? = null
    override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup? = null

}
