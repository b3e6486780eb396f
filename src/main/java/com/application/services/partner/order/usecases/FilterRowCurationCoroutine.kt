/*
 * Turns a reviews response into a horizontal filter row: an optional detailed-filter title chip,
 * followed by one chip per rail filter. curateFilterRow returns null only when the response has no
 * filter items; otherwise it returns a row, which may hold no chips. The title appears only when
 * detailed filtering is enabled, and its label counts the applied detailed options. Each rail chip
 * carries the rail key and the item's post value.
 */
package com.application.services.partner.order.usecases

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.Item
import com.application.services.partner.order.models.reviews.ReviewResponse
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.FiltersRowData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getDimenInt
import com.application.services.uikit.utils.AppContextHolder.getDimenOffset
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import kotlin.jvm.internal.SharedKitHelpers

class FilterRowCurationCoroutine(
    private val reviewsWrapper: ReviewResponse
) {

    fun curateFilterRow(): FiltersRowData? {
        // No filter items means no row at all, rather than an empty one.
        val filterData = reviewsWrapper.filterItems ?: return null
        val detailedFilters = filterData.detailedFilters
        val filterGroups = detailedFilters?.items
        // Flattens the options of every group into one list, treating null groups as empty. An
        // empty result becomes null, so the count below falls back to 0.
        val detailedItems = filterGroups?.flatMap {
            (it?.items) ?: emptyList()
        }?.takeIf { it.isNotEmpty() }
        // Counts options whose applied flag is exactly true; null entries and null flags are not
        // counted.
        val appliedCount = detailedItems?.count {
            it?.applied == true
        } ?: 0
        // Only an explicit true enables the title. Null or false skips it, and item0 below is then
        // null.
        val filterTitle = if (filterData.detailedFilterEnabled == true) {
            // A blank or missing server title falls back to the localized filters string.
            val title = filterData.detailedFilters?.title?.takeIf { it.isNotBlank() }
                ?: AppContextHolder.mContext.resources.getString(R.string.filters)
            // The count is added only when it is above zero: title Filters with 3 applied options
            // reads Filters (3), and with none it reads Filters.
            val titleText = buildString {
                append(title)
                if (appliedCount > 0) {
                    append(" (${appliedCount})")
                }
            }
            TextData(
                text = titleText,
                color = getColor(R.color.textColorPrimaryVariant),
                fontStyle = 600,
                iconData = IconData(
                    textSize = getDimenInt(R.dimen.sushi_spacing_extra),
                    textColor = getColor(R.color.textColorPrimary),
                    iconText = getString(R.string.iconfont_icon_filter)
                ),
                drawableEnd = IconData(
                    textSize = getDimenInt(R.dimen.sushi_spacing_extra),
                    textColor = getColor(R.color.textColorPrimary),
                    iconText = getString(R.string.iconfont_down_arrow_filled)
                ),
                drawablePadding = getDimenOffset(R.dimen.sushi_spacing_micro),
                isDetailedFilter = true
            ).apply {
                layoutConfigData = SharedKitHelpers.buildLayoutConfigData { layout: LayoutConfigData ->
                    layout.paddingStart = R.dimen.sushi_spacing_macro
                    layout.paddingEnd = R.dimen.sushi_spacing_macro
                    layout.paddingTop = R.dimen.sushi_spacing_macro
                    layout.paddingBottom = R.dimen.sushi_spacing_macro
                    layout.marginStart = R.dimen.sushi_spacing_base
                    layout.marginEnd = R.dimen.sushi_spacing_mini
                    layout.gravity = Gravity.CENTER
                }
                bgConfigData = BgConfigData(
                    borderColor = getColor(R.color.sushi_blue_500),
                    cornerRadius = R.dimen.sushi_spacing_pico
                )
            }
        } else {
            null
        }
        // miniIcon is the layout given to the title chip wrapper; it sets the height and centers
        // the wrapper.
        val miniIcon = SharedKitHelpers.buildLayoutConfigData { layout: LayoutConfigData ->
            layout.height = -2
            layout.gravity = Gravity.CENTER
        }
        val item0 = filterTitle?.let {
            TitleData(
                titleData = it,
                layoutId = "type_filter_reviews"
            ).apply {
                layoutConfigData = miniIcon
            }
        }
        // One chip per rail item, in server order. A null item still yields a chip with null text
        // and id, because nulls are not filtered out.
        val filterRV = filterData.railFilters?.items?.map { item: Item? ->
            FilterRVData(
                text = item?.title?.value,
                isSelected = item?.applied == true,
                filterKey = filterData.railFilters?.key,
                null,
                0,
                0,
                false,
                filterValue = filterData.railFilters?.key to item?.postValue,
                filterId = item?.postValue
            ).apply {
                layoutConfigData = SharedKitHelpers.buildLayoutConfigData { layout: LayoutConfigData ->
                    layout.marginStart = R.dimen.sushi_spacing_mini
                    layout.marginEnd = R.dimen.sushi_spacing_mini
                }
            }
        }
        // The title chip, when present, comes first, followed by the rail chips. With neither, the
        // list is empty but the row is still returned.
        val stringArray = listOfNotNull<Any>(item0) + (filterRV ?: emptyList())

        val verticalSpirit = SharedKitHelpers.buildLayoutConfigData { layout: LayoutConfigData ->
            layout.paddingTop = R.dimen.sushi_spacing_base
            layout.paddingBottom = R.dimen.sushi_spacing_base
        }

        // The row gets base vertical padding, a femto corner radius, the secondary background
        // color and the fixed list id key_filter_row.
        return FiltersRowData(
            items = stringArray,
            listId = "key_filter_row",
            layoutConfigData = verticalSpirit,
            bgConfigData = BgConfigData(
                cornerRadius = R.dimen.sushi_spacing_femto,
                bgColor = AppContextHolder.mContext.resources.getColor(
                    R.color.colorSecondary,
                    AppContextHolder.mContext.theme
                )
            ),
            forceUpdateRV = true
        )
    }

}
