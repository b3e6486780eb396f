package com.application.services.partner.order.ui.fragments.customerdelight

import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.order.models.delightcustomer.DelightCustomerResponse
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.jvm.internal.SharedKitHelpers

/**
 * Coroutine function that transforms a [DelightCustomerResponse] into a list of renderable items
 * for the "More Recommended Items" page within the delight customer selection screen.
 *
 * This function performs the following:
 *  - Extracts recommended items from [DelightCustomerResponse.moreRecommendedItem.items]
 *  - Converts each item into a [TextWithRightRadioModel] with title, subtitle, and image
 *  - Adds separators between each item as [LineSeparatorData]
 *
 * @param delightSelectionModel The source [DelightCustomerResponse] containing an optional "moreRecommendedItems" node.
 * @param viewModel Shared [DelightSelectionViewModel] for markdown parsing.
 *
 * @return A list of [ListItem] objects representing the UI structure.
 */
suspend fun curateMoreItemListPageCoroutine(
    delightSelectionModel: DelightCustomerResponse,
    viewModel: DelightSelectionViewModel
): List<ListItem> {

    /** List to accumulate generated UI items */
    val listItems = mutableListOf<ListItem>()

    // Fetch the list of more recommended items; return early if not available
    val moreRecommendedItems =
        delightSelectionModel.moreRecommendedItem?.items
            ?: return listItems

    // Iterate through all recommended items, skipping null entries
    for (item in moreRecommendedItems) {
        // Null entries are dropped without output, so the result can hold fewer rows than the
        // source list and has no row for a null entry.
        if (item == null) continue

        // Convert the item's title into styled TextData using the markdown parser
        val header = item.title?.toTextData(viewModel.markdownParser)?.apply {
            // Add left padding to text view
            this.layoutConfigData =
                SharedKitHelpers.buildLayoutConfigData {
                    // Title and subtitle share the same start padding, so their text lines up
                    // under each other.
                    it.paddingStart = R.dimen.sushi_spacing_base
                }
        }

        // Retrieve item ID and selection state
        val id = item.itemId
        // isSelected may be null; only an explicit true marks the radio as selected, and null
        // counts as unselected.
        val selected = item.isSelected

        // Define layout configuration for the radio view
        val layoutDataConfig =
            LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_micro,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base,
                paddingTop = R.dimen.sushi_spacing_base,
                paddingBottom = R.dimen.sushi_spacing_base
            )

        // Create and apply image data if the image configuration exists
        val image =
            item.image?.toImageData()?.run {
                // The size is read in pixels at call time from the application context, so the
                // result follows the current display density.
                val size =
                    AppContextHolder.mContext
                        .resources
                        .getDimensionPixelOffset(R.dimen.normal_imageview_size)

                // The image keeps its other fields and gets a fixed square of
                // normal_imageview_size pixels on each side, cropped to fill, with corners rounded
                // by the background config.
                copy(
                    shouldApplyBgConfig = true,
                    scaleType = ImageView.ScaleType.CENTER_CROP,
                    imageWidth = size,
                    imageHeight = size,
                    bgConfigData =
                        BgConfigData(
                            cornerRadius = R.dimen.sushi_spacing_macro
                        )
                )
            }

        // Convert the subtitle text into TextData
        val subTitle = item.subtitle?.toTextData(viewModel.markdownParser)?.apply {
            // When the subtitle is absent, the model gets a null subtitle and no padding block is
            // built.
            this.layoutConfigData =
                SharedKitHelpers.buildLayoutConfigData {
                    it.paddingStart = R.dimen.sushi_spacing_base
                }
        }

        // Create the radio UI item for this recommended item
        val header2 = TextWithRightRadioModel(
            id = id,
            title = header,
            subtitle = subTitle,
            isSelected = selected == true,
            buttonId = "${header?.text}",
            isDisabled = false,
            layoutConfigData = layoutDataConfig,
            itemImageData = image,
            isMoreItemsLayout = true
        )

        // Add the item to the result list
        listItems.add(header2)

        // Insert a small line separator after each item for visual separation
        listItems.add(
            LineSeparatorData(
                separatorHeight = 1,
                layoutConfigData =
                    SharedKitHelpers.buildLayoutConfigData {
                        // The separator is inset on both sides by the same spacing as the row
                        // padding, and one is added after every row, including the last.
                        it.marginStart = R.dimen.sushi_spacing_base
                        it.marginEnd = R.dimen.sushi_spacing_base
                    }
            )
        )
    }

    // Return the fully populated list of recommended items
    return listItems
}
