/*
 * Sets spacing between form list items by passing SpacingConfigurationHelper six lambdas, each
 * looking up the adapter item at a position and deciding by its type. The last lambda picks a size
 * per position. A ZCarouselGalleryRvData directly after a HorizontalPillRvData gets size_28, so a
 * carousel at position 3 with pills at 2 gets size_28. An ImageTextSnippetDataType43 gets
 * sushi_spacing_alone, and everything else gets sushi_spacing_extra.
 */
package com.zomato.android.zcommons.genericForm

import com.application.services.partner.R
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ZUtilKotlin as UtilsKt
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data

/**
 * spacing defaults to the sushi_spacing_base dimension, and the first lambda returns it for every
 * position.
 */
class SpacingItemDecoration(
    spacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
    adapter: ItemAdapter
) : SpacingConfigurationHelper(
    { spacing },
    {
        val item = UtilsKt.getItemSafely(it, adapter.items)
        item is TextSnippetType19Data
                || item is ZCarouselGalleryRvData
                || item is ImageTextSnippetDataType13
                || item is CheckBoxSnippetType4Data
    },
    {
        // The carousel matches this check as well as the one above.
        val item = UtilsKt.getItemSafely(it, adapter.items)
        item is HorizontalPillRvData
                || item is ZCarouselGalleryRvData
                || item is ImageTextSnippetDataType43
    },
    {
        // Both types here also match the first type check.
        val item = UtilsKt.getItemSafely(it, adapter.items)
        item is CheckBoxSnippetType4Data
                || item is TextSnippetType19Data
    },
    {
        // Checkbox type 4 items get sushi_spacing_extra, and every other position falls back to
        // the constructor's spacing.
        when (UtilsKt.getItemSafely(it, adapter.items)) {
            is CheckBoxSnippetType4Data -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            else -> spacing
        }
    },
    { position ->
        when (UtilsKt.getItemSafely(position, adapter.items)) {
            is ZCarouselGalleryRvData -> when (UtilsKt.getItemSafely(position - 1, adapter.items)) {
                is HorizontalPillRvData ->  ResourceUtils.getDimensionPixelSize(R.dimen.size_28)
                else -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }
            is ImageTextSnippetDataType43 -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
            else -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        }
    },
)
