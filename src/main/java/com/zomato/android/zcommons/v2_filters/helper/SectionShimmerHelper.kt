package com.zomato.android.zcommons.v2_filters.helper

import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * [itemCount] placeholder cells of the section's filter type, shown shimmering while the rest of
 * a row loads. A count of zero or less, or a filter type without placeholders, gives an empty list.
 */
fun getShimmerSnippetViews(
    sectionConfig: SectionConfig?,
    sectionData: SectionData?,
    itemCount: Int
): List<SnippetItem> =
    createFilterItems(sectionConfig, sectionData, itemCount).onEach {
        (it as? FilterBaseData)?.showShimmer = true
    }

/**
 * The section's bottom button shown as loading, in place of the "see all" button while the
 * section's next page loads; null when the section has no bottom button.
 */
fun getBottomShimmerSnippet(sectionConfig: SectionConfig?, sectionData: SectionData?): SnippetItem? =
    createButton(sectionConfig, sectionData)?.let { button ->
        ZButtonItemRendererData(
            zButtonItemData = button.zButtonItemData,
            bgColor = button.bgColor,
            shouldShowLoader = true,
            bottomRadius = button.bottomRadius
        )
    }

/**
 * The empty strip that closes a section without a bottom button: [bottomPadding] px high in the
 * section's colour, its bottom corners rounded by [cornerRadius] px.
 */
fun getFooterMarginSection(bottomPadding: Int, bgColor: ColorData?, cornerRadius: Number): SnippetItem =
    createEmptySnippet(bottomPadding, bgColor, cornerRadius.toFloat())
