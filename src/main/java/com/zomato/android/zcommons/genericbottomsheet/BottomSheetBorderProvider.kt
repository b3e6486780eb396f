/*
 * Answers border queries for the generic bottom sheet's list, position by position, by reading the
 * adapter item at that position as a BackgroundItem and using its border data. Colours are
 * resolved against the sheet's context, and radius and width go through toPixels. The nested
 * MarginLookup gives horizontal insets chosen by the snippet's data type, with zero top and
 * bottom. No path effect or decoration toggle is supplied.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.graphics.PathEffect
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.toPixels
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration.BorderLookup
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration.BorderMarginLookup
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetDataType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data2

class BottomSheetBorderProvider(val sheet: BaseGenericBottomSheet) : BorderLookup {
    override fun getBorderColors(pos: Int): List<Int>? {
        val colors = (getOrNull(pos, sheet.adapter?.items) as? BackgroundItem)?.border?.colors
        // A list is returned only for borders with two or more colours; one colour or none gives
        // null, and the first colour is served by getBorderColor instead. Without a context every
        // entry is dropped by mapNotNull, leaving an empty list.
        return if ((colors?.size ?: 0) > 1) {
            colors
                ?.mapNotNull { colorData ->
                    sheet.context?.let { context ->
                        resolveColor(
                            context,
                            colorData,
                        )
                    }
                }?.toList()
        } else {
            null
        }
    }

    override fun getBorderRadius(pos: Int): Float? {
        val cornerRadius = (getOrNull(pos, sheet.adapter?.items) as? BackgroundItem)?.border?.cornerRadius
        // Null whenever the item has no border or no radius.
        return cornerRadius?.let { toPixels(cornerRadius).toFloat() }
    }

    override fun getBorderWidth(pos: Int): Float? {
        val width = (getOrNull(pos, sheet.adapter?.items) as? BackgroundItem)?.border?.width
        return width?.let { toPixels(it).toFloat() }
    }

    /**
     * No path effect is supplied for any position.
     */
    override fun getBorderPathEffect(pos: Int): PathEffect? = null

    override fun getBorderMarginLookup(): BorderMarginLookup = MarginLookup(sheet)

    /**
     * Resolves only the first border colour. With no context, the transparent colour resource is
     * used.
     */
    override fun getBorderColor(pos: Int): Int =
          sheet.context?.let {
              resolveColor(
                  it,
                  getOrNull(0, (getOrNull(pos, sheet.adapter?.items) as? BackgroundItem)?.border?.colors),
              )
          } ?: ResourceUtils.getColor(R.color.color_transparent)

    /**
     * The border's config is passed through unchanged.
     */
    override fun getBorderConfig(pos: Int): Border.Config? = (getOrNull(pos, sheet.adapter?.items) as? BackgroundItem)?.border?.config

    /**
     * Top and bottom margins are always zero, and only the horizontal sides vary by data type.
     */
    class MarginLookup(val sheet: BaseGenericBottomSheet) : BorderMarginLookup {
        override fun getTopMargin(pos: Int): Int = 0

        override fun getBottomMargin(pos: Int): Int = 0

        /**
         * Types 63, V3ImageTextSnippetData and multiline type 12 get base spacing. Type 22 and
         * TextSnippetType5Data2 use their own horizontalMargin, or zero when it is unset. Unlisted
         * types get zero.
         */
        override fun getLeftMargin(pos: Int): Int =
            when (val data = sheet.adapter?.getItem(pos) as SnippetItem?) {
                is V3ImageTextSnippetDataType63 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is V3ImageTextSnippetData -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is V3ImageTextSnippetDataType22 ->
                    data.horizontalMargin?.let {
                        toPixels(it)
                    } ?: 0
                is ZMultilineTextSnippetDataType12 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is TextSnippetType5Data2 ->
                    data.horizontalMargin?.let {
                        toPixels(it)
                    } ?: 0
                is V2ImageTextSnippetDataType19 -> {
                    // Every grid item except the first gets a small gap on its left
                    if ((data as? GridItemProvider)?.gridItemPosition != 1) {
                        // Items that are not GridItemProviders have a null position, which is not
                        // 1, so they also get the gap.
                        sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    } else {
                        0
                    }
                }
                else -> 0
            }

        /**
         * Uses the same per-type rules as getLeftMargin, except for the grid case.
         */
        override fun getRightMargin(pos: Int): Int =
            when (val data = sheet.adapter?.getItem(pos) as SnippetItem?) {
                is V3ImageTextSnippetDataType63 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is V3ImageTextSnippetData -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is V3ImageTextSnippetDataType22 ->
                    data.horizontalMargin?.let {
                        toPixels(it)
                    } ?: 0
                is ZMultilineTextSnippetDataType12 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is TextSnippetType5Data2 ->
                    data.horizontalMargin?.let {
                        toPixels(it)
                    } ?: 0
                is V2ImageTextSnippetDataType19 -> {
                    // Every grid item except the last gets a small gap on its right
                    if ((data as? GridItemProvider)?.gridItemPosition != (data as? GridItemProvider)?.totalGridItems) {
                        // With three grid items at positions 1, 2 and 3, the right gaps fall on 1
                        // and 2 and the left gaps on 2 and 3. Each pair of neighbours is therefore
                        // split by two mini spacings. A non-GridItemProvider compares null with
                        // null, so it gets no right gap.
                        sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    } else {
                        0
                    }
                }
                else -> 0
            }
    }

    /**
     * No decoration toggle is given for any position.
     */
    override fun shouldUseBorderDecoration(pos: Int): BorderDecorationToggle? = null
}
