/*
 * Supplies per-position styling to a snippet background decoration by reading the items of a
 * RecyclerView item adapter. Only corner radii, background color and top margin come from the
 * items, and every other hook returns null. Each item is found by adapter position and cast to
 * Measurable or BackgroundColorProvider, so an item that implements neither gets no radius or
 * color of its own.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.toFloatValue
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import java.lang.ref.WeakReference

/**
 * The context is held weakly, and once it is gone every color lookup returns null.
 */
class SnippetBackgroundProvider2(
    private val contextRef: WeakReference<Context>,
    private val adapter: ItemAdapter?,
) : SnippetBackgroundDecoration.SnippetDataProvider {
    override fun getBackgroundHeightProvider(pos: Int): Float? = null

    /**
     * A Measurable item's topRadius is converted through toFloatValue and then to Float. A null
     * adapter or an item that is not Measurable gives null.
     */
    override fun getTopCornerRadius(pos: Int): Float? =
        (adapter?.items?.let { getOrNull(pos, it) } as? Measurable)?.topRadius?.toFloatValue()?.toFloat()

    override fun getBottomCornerRadius(pos: Int): Float? =
        (getOrNull(pos, adapter?.items) as? Measurable)?.bottomRadius?.toFloatValue()?.toFloat()

    override fun getCornerRadiusData(pos: Int): CornerRadiusData? = null

    /**
     * The item's own color wins when the context can resolve it. Otherwise the color falls back to
     * sushi_white, and with no context left the result is null.
     */
    override fun getBackgroundColor(position: Int): Int? {
        val colorData = (getOrNull(position, adapter?.items) as? BackgroundColorProvider)?.bgColor
        if (colorData != null) {
            contextRef.get()?.resolveColor(colorData)?.let { return it }
        }
        // Falls back to white when the item has no resolvable background color
        return contextRef.get()?.let { ContextCompat.getColor(it, R.color.sushi_white) }
    }

    override fun getGradientBackground(position: Int): GradientColorHolder? = null

    override fun shouldAddShadow(pos: Int): Boolean? = null

    override fun getSnippetHighlightColor(pos: Int): Int? = null

    override fun getSnippetHighlightAlignment(pos: Int): String? = null

    override fun shouldUseDecoration(pos: Int): BorderDecorationToggle? = null

    override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup =
        object : SnippetBackgroundDecoration.MarginLookup {
            override fun getBottomMargin(position: Int): Int? = null

            override fun getLeftMargin(position: Int): Int? = null

            // An icon-text snippet placed right after an item selection gets a larger gap
            override fun getTopMargin(position: Int): Int? {
                val item = getOrNull(position, adapter?.items)
                // The previous position is read to find the neighbour, and any pairing other than
                // the one described above gets sushi_spacing_femto.
                val previousItem = getOrNull(position - 1, adapter?.items)
                return if (item is ZIconTextSnippetType1Data && previousItem is ItemSelectionV2Data) {
                    ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                } else {
                    ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_femto)
                }
            }

            override fun getRightMargin(position: Int): Int? = null
        }
}
